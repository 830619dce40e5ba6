/*
 * Keeps one in-memory string that is not persisted, and records purchases by storing "1" under
 * "key_inapp_" plus the SKU.
 */
package com.cylerex.skradio.viewModel;

import alarm.KeyValueStore;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class ProductsViewModel extends AndroidViewModel {
    public static final int $stable = 8;

    public ProductsViewModel(Application application) {
        super(application);
    }

    private String firstInappItem;

    public final String getFirstInappItem() {
        return this.firstInappItem;
    }

    public final void saveInappPurchase(String sku) {
        // For sku "premium" this writes key "key_inapp_premium", which
        // PurchaseViewModel.shouldShowAds reads.
        new KeyValueStore("key_inapp_" + sku, "1").save();
    }

    public final void setFirstInappItem(String firstInappItem) {
        this.firstInappItem = firstInappItem;
    }
}
