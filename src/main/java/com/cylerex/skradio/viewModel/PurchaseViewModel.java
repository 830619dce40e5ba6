/*
 * Decides whether ads should show from two stored purchase flags, and holds billing availability
 * and an observable ad-consent value. The flag stores are created on first use by shouldShowAds
 * and kept until resetPreferenceCache clears them.
 */
package com.cylerex.skradio.viewModel;

import app.core.ConsentChecker;
import app.billing.BillingProviderFactory;
import app.billing.PlayStoreBilling;
import alarm.KeyValueStore;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

public final class PurchaseViewModel extends AndroidViewModel {

    public PurchaseViewModel(Application application) {
        super(application);
    }

    private boolean billingAvailable;

    /**
     * The ad consent begins as null: not asked yet.
     */
    private final MutableLiveData<Boolean> consentStatus = new MutableLiveData<>(null);

    private KeyValueStore adsRemovalFlag;
    private KeyValueStore premiumFlag;

    // Ads are shown unless the ads removal or the premium purchase is stored as "1".
    public final boolean shouldShowAds() {
        KeyValueStore keyValueStore = this.adsRemovalFlag;
        // Each store is built only when its field is null, so later calls reuse the same objects
        // until resetPreferenceCache.
        this.adsRemovalFlag = keyValueStore == null ? new KeyValueStore("key_inapp_ads_removal") : keyValueStore;
        KeyValueStore keyValueStore2 = this.premiumFlag;
        this.premiumFlag = keyValueStore2 == null ? new KeyValueStore("key_inapp_premium") : keyValueStore2;

        // parseInt throws NumberFormatException if a stored value is not an integer. The premium
        // flag is checked only when ads removal is not 1; for example, ads removal "0" with
        // premium "1" returns false.
        if (Integer.parseInt(this.adsRemovalFlag.getValue()) != 1) {
            if (Integer.parseInt(this.premiumFlag.getValue()) != 1) {
                return true;
            }
        }
        return false;
    }

    // Billing is offered only with the Play billing client and without ad consent.
    public final void checkBillingAvailability(Context context) {
        // The && short-circuits, so the consent check runs only when the created provider is a
        // PlayStoreBilling.
        this.billingAvailable = new BillingProviderFactory().createProvider(context) instanceof PlayStoreBilling
                && !ConsentChecker.INSTANCE.hasAdConsent(context);
    }

    public final boolean getBillingAvailable() {
        return this.billingAvailable;
    }

    public final MutableLiveData<Boolean> getConsentStatus() {
        return this.consentStatus;
    }

    public final void resetPreferenceCache() {
        this.adsRemovalFlag = null;
        this.premiumFlag = null;
    }

    public final void setBillingAvailable(boolean billingAvailable) {
        this.billingAvailable = billingAvailable;
    }
}
