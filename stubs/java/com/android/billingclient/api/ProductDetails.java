// Stand-in for Play Billing's ProductDetails: a product of the store stand-in. There is no product catalogue here,
// so a product is its id, titled "<id> (<app name>)" as Play titles products; it has no price (no one-time offer).
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String title;

    ProductDetails(String productId, String title) {
        this.productId = productId;
        this.title = title;
    }

    public static final class OneTimePurchaseOfferDetails {
        private OneTimePurchaseOfferDetails() {
        }

        public String getFormattedPrice() {
            return "";
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return "";
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return null;
    }
}
