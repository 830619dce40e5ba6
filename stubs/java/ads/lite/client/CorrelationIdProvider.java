// Stand-in for the Google Mobile Ads SDK's ICorrelationIdProvider and its proxy, which ads/lite/client names as one
// class: the provider on the far side of a binder.
package ads.lite.client;

import android.os.IBinder;

final class CorrelationIdProvider extends com.google.android.gms.internal.ads.a_2 {
    CorrelationIdProvider(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
