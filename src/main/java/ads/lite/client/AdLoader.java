/*
 * Binder interface for starting one ad load or several, and for asking whether a load is in
 * progress and which mediation adapter served it.
 */
package ads.lite.client;

import android.os.IInterface;

public interface AdLoader extends IInterface {
    String getMediationAdapterClassName();

    String getMediationAdapterVersion();

    boolean isLoading();

    void loadAd(AdRequestParcel adRequestParcel);

    void loadAds(AdRequestParcel adRequestParcel, int count);
}
