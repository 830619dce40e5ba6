// Stand-in for the Google Mobile Ads SDK's client API (IClientApi), under the name ads/lite/client gives it: creates
// ad managers and the offline utilities in Play services, returning their binders.
package ads.lite.client;

import android.os.IBinder;
import android.os.IInterface;

import app.dynamic.ObjectWrapper;

import com.google.android.gms.internal.ads.y1_2;

interface RemoteAdApi extends IInterface {
    IBinder createBannerAdManager(ObjectWrapper context, AdSpec spec, String adUnitId, y1_2 adapterCreator,
            int version);

    IBinder createInterstitialAdManager(ObjectWrapper context, AdSpec spec, String adUnitId, y1_2 adapterCreator,
            int version);

    IBinder createAppOpenAdManager(ObjectWrapper context, AdSpec spec, String adUnitId, y1_2 adapterCreator,
            int version);

    IBinder createSearchAdManager(ObjectWrapper context, AdSpec spec, String adUnitId, int version);

    IBinder createOfflineUtils(ObjectWrapper context, y1_2 adapterCreator, int version);
}
