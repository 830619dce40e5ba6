// Stand-in for the Google Mobile Ads SDK's settings singleton behind MobileAds, under the name ads/lite/client gives
// it: holds the request configuration (the default one here).
package ads.lite.client;

import com.google.android.gms.ads.RequestConfiguration;

final class AdsSettingsManager {
    private static final AdsSettingsManager INSTANCE = new AdsSettingsManager();
    private final RequestConfiguration requestConfig = new RequestConfiguration.Builder().build();

    static AdsSettingsManager getInstance() {
        return INSTANCE;
    }

    RequestConfiguration getRequestConfig() {
        return requestConfig;
    }
}
