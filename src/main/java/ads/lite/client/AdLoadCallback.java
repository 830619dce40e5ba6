/*
 * Binder callback that reports whether an ad load succeeded or failed, with an error parcel on
 * failure.
 */
package ads.lite.client;

import android.os.IInterface;

public interface AdLoadCallback extends IInterface {
    void onAdFailedToLoad(AdErrorParcel adErrorParcel);

    void onAdLoaded();
}
