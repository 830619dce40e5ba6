// Stand-in for the Google Mobile Ads SDK's client-API broker, under the name ads/lite/client gives it: logs when an
// ad kind falls back to the lite placeholder, and hands out the local ad-manager factory, which this lite build does
// not have (it makes no ad manager).
package ads.lite.client;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.y1_2;

final class ResourceIdProvider {
    private final LocalFactory localFactory = new LocalFactory();

    static void recordFallback(Context context, String kind) {
        Log.i("Ads", "Google Play services is missing: " + kind + " ads use the lite placeholder");
    }

    static LocalFactory getLocalFactory(ResourceIdProvider provider) {
        return provider.localFactory;
    }

    static final class LocalFactory {
        Object createAdManager(Context context, AdSpec spec, String adUnitId, y1_2 adapterCreator, int type) {
            return null;
        }
    }
}
