package app.core;

import alarm.KeyValueStore;

import com.cylerex.skradio.MyApplication;

public final class PurchaseStore {
    public static final PurchaseStore INSTANCE = new PurchaseStore();

    private PurchaseStore() {}

    /**
     * Deletes every row whose key starts with key_inapp_, including the premium key that
     * isPurchased checks.
     */
    public static final void clearInAppPurchases() {
        MyApplication.Companion.getComponent().deleteTableRows(
                "preferences",
                "pref_key LIKE ?",
                new String[]{"key_inapp_%"}
        );
    }

    public final boolean isPurchased(String key) {
        KeyValueStore.Companion store = KeyValueStore.Companion;
        // The premium flag unlocks every key.
        return store.getBoolean(key) || store.getBoolean("key_inapp_premium");
    }
}
