// Stand-in for the Google Mobile Ads SDK's IAdLoaderBuilderCreator and its proxy, which ads/lite/client names as one
// class: the creator on the far side of a binder.
package ads.lite.client;

import android.os.IBinder;

final class AdLoaderBuilderCreator extends com.google.android.gms.internal.ads.a_2 {
    AdLoaderBuilderCreator(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }
}
