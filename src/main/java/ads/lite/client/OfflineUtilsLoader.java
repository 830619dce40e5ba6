/*
 * Gives RemoteObjectLoader an offline utilities object either through RemoteAdApi or by loading
 * DynamiteOfflineUtilsCreatorImpl with DynamiteLoader and calling its creator. Unlike the ad
 * creators it has no LiteAdManager fallback: getFallback returns null, and a failing local load
 * also yields null.
 */
package ads.lite.client;

import adutil.DynamiteLoader;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.internal.ads.E2_2;
import com.google.android.gms.internal.ads.F2_2;

import app.dynamic.ObjectWrapper;
import app.dynamic.ObjectWrappers;

final class OfflineUtilsLoader extends RemoteObjectLoader
{
    final Context context;
    final com.google.android.gms.internal.ads.y1_2 adapterCreator;
    
    OfflineUtilsLoader(final ResourceIdProvider resourceIdProvider, final Context context, final com.google.android.gms.internal.ads.y1_2 adapterCreator) {
        this.context = context;
        this.adapterCreator = adapterCreator;
    }
    
    @Override
    protected final Object getFallback() {
        return null;
    }
    
    @Override
    public final Object loadRemote(final RemoteAdApi api) {
        // Passes the same fixed constant as the ad creators, but no listener or ad unit id.
        return api.createOfflineUtils(ObjectWrappers.wrap(this.context), this.adapterCreator, 250505300);
    }
    
    @Override
    public final Object loadLocal() {
        final ObjectWrapper wrappedContext = ObjectWrappers.wrap(this.context);
        try {
            // keeps the RemoteException catch valid
            if (false) {
                throw (RemoteException) null;
            }
            // The loaded binder is converted with E2_2.i0 and cast to F2_2, whose z4 receives the
            // wrapped context, the adapter creator and the same constant the remote path sends.
            return ((F2_2) DynamiteLoader.load(this.context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl",
                    binder -> E2_2.i0((IBinder) binder))).z4(wrappedContext, this.adapterCreator, 250505300);
        }
        catch (zzr | RemoteException | NullPointerException ex) {
            // A loader failure (zzr), a remote failure, or a null result dereferenced here all end
            // as null, the same value getFallback gives.
            return null;
        }
    }
}
