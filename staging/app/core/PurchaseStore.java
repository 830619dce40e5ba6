// Forward declaration (../shared/DESIGN.md "Build"): the real app/core/PurchaseStore.java is still on the staged list.
package app.core;

public final class PurchaseStore {
    public static final void clearInAppPurchases() {
    }
}
