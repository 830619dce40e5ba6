package ads.lite.client;

import android.os.IBinder;

/**
 * Client-side proxy that sends calls for the ILiteSdkInfo interface across the given binder.
 */
public final class LiteSdkInfoProxy extends com.google.android.gms.internal.ads.a_2 implements LiteSdkInfo
{
    LiteSdkInfoProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }
}
