// Stand-in for Play Billing's BillingClient (no billing service here): it connects, answers product details for the
// ids asked, and answers unpaid: no purchases, and a purchase flow ends cancelled. Only a test's own call
// (setPurchaseForTest) sets a purchase, which then reaches the app as Play delivers a completed purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    // The purchases of each app, by application context.
    private static final Map<Context, List<Purchase>> PURCHASES = new WeakHashMap<>();
    private static final List<WeakReference<BillingClient>> CLIENTS = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            BillingClient client = new BillingClient(context, listener);
            synchronized (CLIENTS) {
                CLIENTS.add(new WeakReference<>(client));
            }
            return client;
        }
    }

    private static List<Purchase> purchasesOf(Context context) {
        synchronized (PURCHASES) {
            return PURCHASES.computeIfAbsent(context.getApplicationContext(), key -> new ArrayList<>());
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Unlike Play Billing, every asked id gets details here, known or not; id coins in an app
     * labelled Demo is titled "coins (Demo)".
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener responseListener) {
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, product.productId + " (" + appName + ")"));
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(new BillingResult(OK),
                new QueryProductDetailsResult(details)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = "inapp".equals(params.productType) ? new ArrayList<>(purchasesOf(context))
                : new ArrayList<>();
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(OK), purchases));
    }

    /**
     * Shows no purchase screen, unlike Play Billing: returns OK, then posts USER_CANCELED (1) with
     * null purchases to the listener, if one is set.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (listener != null) {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null));
        }
        return new BillingResult(OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : purchasesOf(context)) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
            }
        }
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(OK)));
    }

    // For tests only: a purchase of productId completes for the app of context; its connected clients are told.
    public static Purchase setPurchaseForTest(Context context, String productId) {
        Purchase purchase = new Purchase(productId, UUID.randomUUID().toString());
        purchasesOf(context).add(purchase);
        synchronized (CLIENTS) {
            for (Iterator<WeakReference<BillingClient>> it = CLIENTS.iterator(); it.hasNext(); ) {
                BillingClient client = it.next().get();
                if (client == null) {
                    it.remove();
                } else if (client.ready && client.listener != null
                        && client.context == context.getApplicationContext()) {
                    client.mainHandler.post(() -> client.listener.onPurchasesUpdated(new BillingResult(OK),
                            Collections.singletonList(purchase)));
                }
            }
        }
        return purchase;
    }
}
