// Stand-in for the Google Mobile Ads SDK's IAdListener proxy, under the name ads/lite/client gives it: the listener
// on the far side of a binder.
package ads.lite.client;

import android.os.IBinder;

final class AdListenerProxy extends com.google.android.gms.internal.ads.a_2 implements AdListener {
    AdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdListener");
    }
}
