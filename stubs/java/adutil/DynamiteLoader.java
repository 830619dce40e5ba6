// Stand-in for the Google Mobile Ads SDK's dynamite loader, under the name ads/lite/client imports: Play services'
// ads module is not here, so the class is looked up in the app itself; a class that is not there fails the load.
package adutil;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.ads.internal.util.client.zzr;

public final class DynamiteLoader {
    private DynamiteLoader() {
    }

    public static Object load(Context context, String className, BinderConverter converter) throws zzr {
        try {
            IBinder binder =
                    (IBinder) context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
            return converter.convert(binder);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new zzr(e);
        }
    }
}
