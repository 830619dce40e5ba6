/*
 * Implements the billing contract over the Google Play Billing client for one-time ("inapp")
 * products. Each public operation wraps its work in a runnable and hands it to runWhenConnected,
 * which lazily builds the single shared BillingClient and then runs the task either at once or
 * after a connection succeeds through ConnectionListener. Results come back asynchronously:
 * product queries become Product objects whose action launches the purchase flow, purchase queries
 * yield lists of owned product ids, and the refresh path rewrites the stored per-product flags.
 * Purchases that are in the purchased state but not yet acknowledged get acknowledged on the
 * refresh and purchase-update paths. endConnection discards the client, so the next call builds a
 * new one.
 */
package app.billing;

import app.core.PurchaseStore;
import app.core.ResourceStrings;

import com.google.common.collect.ImmutableList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.text.StringsKt;

import alarm.KeyValueStore;
import alarm.Product;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayStoreBilling extends BillingProvider {
    public static final class PlayStoreBillingCompanion {
        public PlayStoreBillingCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private PlayStoreBillingCompanion() {
        }

        // Drops everything from the first "(" on and trims the whitespace around the rest.
        private final String stripParenthesizedSuffix(String str) {
            // For example, "Gold Pack (Extra)" has "(" at index 10, so the substring is "Gold Pack
            // " and the trim below yields "Gold Pack"; a title with no "(" is returned as is,
            // untrimmed.
            int parenIndex = StringsKt.indexOf((CharSequence) str, "(", 0, false);
            if (parenIndex < 0) {
                return str;
            }
            String substring = str.substring(0, parenIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            int start = 0;
            int end = substring.length() - 1;
            boolean startFound = false;
            while (start <= end) {
                // A character counts as blank when its code is 32 or less, the same test
                // String.trim uses; the loop first advances start past leading blanks, then moves
                // end back past trailing ones.
                boolean isBlank = Intrinsics.compare((int) substring.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    }
                    else {
                        start++;
                    }
                }
                else if (!isBlank) {
                    break;
                }
                else {
                    end--;
                }
            }
            // If the part before "(" is all blank, start passes end and the result is an empty
            // substring.
            return substring.subSequence(start, end + 1).toString();
        }

        /**
         * Static entry point that the product-details handler uses to clean each product title.
         */
        public static final String formatTitle(final PlayStoreBillingCompanion companion, String str) {
            return companion.stripParenthesizedSuffix(str);
        }
    }

    public static final int RETRY_LIMIT = 8;
    public static final PlayStoreBillingCompanion Companion = new PlayStoreBillingCompanion(null);
    /**
     * The one client shared by all operations: it is null until runWhenConnected first needs it
     * and again after endConnection, and the do* helpers assume it is set, failing the not-null
     * check otherwise.
     */
    private BillingClient billingClient;

    /**
     * Turns a purchases query into the product ids the user owns. Only purchases in the PURCHASED
     * state (1) are kept, and their product lists are flattened, so one purchased entry with
     * products a and b plus one pending entry yields [a, b]. On a non-OK response onResult is
     * never called.
     */
    private static final void handlePurchasesResult(final Function1 onResult, final BillingResult billingResult, final List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchasesList");
        if (billingResult.getResponseCode() == 0) {
            final List<Purchase> purchased = new ArrayList<Purchase>();
            final Iterator<Purchase> iterator = list.iterator();
            while (iterator.hasNext()) {
                final Purchase next = iterator.next();
                if (next.getPurchaseState() != 1) {
                    continue;
                }
                purchased.add(next);
            }
            final List<String> list3 = new ArrayList<String>();
            final Iterator<Purchase> iterator2 = purchased.iterator();
            while (iterator2.hasNext()) {
                CollectionsKt.addAll(list3, iterator2.next().getProducts());
            }
            onResult.invoke(list3);
        }
    }

    /**
     * Queues the product-details query behind the connection; onPurchased only matters if this
     * call ends up creating the client.
     */
    private final void queryProductDetailsWhenReady(final Context context, final List<QueryProductDetailsParams.Product> list, final Function1 onPurchased, final ProductDetailsResponseListener productQueryCallback) {
        runWhenConnected(context, () -> doQueryProductDetails(list, this, productQueryCallback), null, onPurchased);
    }

    private static final void doQueryProductDetails(final List list, final PlayStoreBilling playStoreBilling, final ProductDetailsResponseListener productQueryCallback) {
        final QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList((List)list).build();
        Intrinsics.checkNotNullExpressionValue((Object)params, "build(...)");
        final BillingClient billingClient = playStoreBilling.billingClient;
        Intrinsics.checkNotNull((Object)billingClient);
        billingClient.queryProductDetailsAsync(params, productQueryCallback);
    }

    /**
     * Asks for all owned one-time ("inapp") purchases and hands the answer to
     * handleRefreshedPurchases.
     */
    private static final void queryPurchasesAndRefresh(final PlayStoreBilling playStoreBilling, final Function0 onRefreshed, final Context context) {
        final BillingClient billingClient = playStoreBilling.billingClient;
        Intrinsics.checkNotNull((Object)billingClient);
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (result, purchases) -> handleRefreshedPurchases(onRefreshed, playStoreBilling, context, result, purchases));
    }

    /**
     * Rebuilds the locally stored purchase flags from the store's answer and then notifies the
     * caller; on a non-OK response nothing is cleared and onRefreshed is not called.
     */
    private static final void handleRefreshedPurchases(final Function0 onRefreshed, final PlayStoreBilling playStoreBilling, final Context context, final BillingResult billingResult, final List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchasesList");
        if (billingResult.getResponseCode() == 0) {
            // Clearing first means products that are no longer owned lose their flag; only the
            // ones saved below remain.
            PurchaseStore.clearInAppPurchases();
            final List<Purchase> purchased = new ArrayList<Purchase>();
            for (final Purchase next : list) {
                final boolean isPurchased = next.getPurchaseState() == 1;
                if (!isPurchased) {
                    continue;
                }
                purchased.add(next);
            }
            for (final Purchase value : purchased) {
                final Iterator<String> iterator2 = value.getProducts().iterator();
                while (iterator2.hasNext()) {
                    // Each owned product id gets its own key; for example, product gold gives
                    // key_inapp_gold with the value "1".
                    new KeyValueStore("key_inapp_" + iterator2.next(), "1").save();
                }
                // Unacknowledged purchases are acknowledged in the background; the refresh
                // callback below does not wait for that to finish.
                if (!value.isAcknowledged()) {
                    playStoreBilling.acknowledgePurchaseWhenReady(context, value, null);
                }
            }
            onRefreshed.invoke();
        }
    }

    private final void launchPurchaseFlow(final Activity activity, final ProductDetails details, final Function1 onPurchased) {
        this.runWhenConnected((Context)activity, () -> doLaunchPurchaseFlow(details, this, activity), null, onPurchased);
    }

    /**
     * Builds a flow for exactly one product and starts the Play purchase screen on the given
     * activity; the outcome arrives later in onPurchasesUpdated through the client's listener.
     */
    private static final void doLaunchPurchaseFlow(final ProductDetails details, final PlayStoreBilling playStoreBilling, final Activity activity) {
        final BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList((List)ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())).build();
        Intrinsics.checkNotNullExpressionValue((Object)params, "build(...)");
        final BillingClient billingClient = playStoreBilling.billingClient;
        Intrinsics.checkNotNull((Object)billingClient);
        billingClient.launchBillingFlow(activity, params);
    }

    // Runs the task once the client is connected, creating the client first if there is none.
    private final void runWhenConnected(final Context context, final Runnable runnable, final Function0 callback, final Function1 onPurchased) {
        // The client, and with it the purchase-update listener holding onPurchased, is built only
        // once; the onPurchased values of later calls are ignored until endConnection resets the
        // field.
        if (this.billingClient == null) {
            this.connectBillingClient(context, onPurchased);
        }
        final BillingClient billingClient = this.billingClient;
        Intrinsics.checkNotNull((Object)billingClient);
        // A ready client runs the task synchronously on the caller's thread.
        if (billingClient.isReady()) {
            runnable.run();
            return;
        }
        final BillingClient billingClient2 = this.billingClient;
        Intrinsics.checkNotNull((Object)billingClient2);
        // Otherwise a connection attempt starts and the task waits for its result. The callback,
        // which is null for every caller except the refresh path, is what hears about a failed
        // setup or a disconnect.
        billingClient2.startConnection(new ConnectionListener(runnable, callback, context));
    }

    /**
     * Acknowledges one purchase once connected; onPurchased is only used if the client has to be
     * created here.
     */
    private final void acknowledgePurchaseWhenReady(final Context context, final Purchase purchase, final Function1 onPurchased) {
        runWhenConnected(context, () -> doAcknowledgePurchase(purchase, this), null, onPurchased);
    }

    private static final void doAcknowledgePurchase(final Purchase purchase, final PlayStoreBilling playStoreBilling) {
        final AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        Intrinsics.checkNotNullExpressionValue((Object)params, "build(...)");
        final BillingClient billingClient = playStoreBilling.billingClient;
        Intrinsics.checkNotNull((Object)billingClient);
        billingClient.acknowledgePurchase(params, result -> onPurchaseAcknowledged(result));
    }

    // The acknowledgement result is ignored.
    private static final void onPurchaseAcknowledged(final BillingResult result) {
    }

    private final void connectBillingClient(final Context context, final Function1 onPurchased) {
        // Pending purchases are enabled for one-time products, and every purchase update from the
        // store is routed to onPurchasesUpdated along with the onPurchased given to this call.
        this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener((result, purchases) -> onPurchasesUpdated(onPurchased, this, context, result, purchases)).build();
    }

    /**
     * Handles purchases made through the purchase flow. On an OK response with a non-null list, it
     * collects the product ids of PURCHASED entries, starts acknowledging those not yet
     * acknowledged, and reports the ids to onPurchased if one was given. Error responses and a
     * null list produce no callback.
     */
    private static final void onPurchasesUpdated(final Function1 onPurchased, final PlayStoreBilling playStoreBilling, final Context context, final BillingResult billingResult, final List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            if (list != null) {
                final List<Purchase> purchased = new ArrayList<Purchase>();
                final Iterator<Purchase> iterator = list.iterator();
                while (iterator.hasNext()) {
                    final Purchase next = iterator.next();
                    if (next.getPurchaseState() != 1) {
                        continue;
                    }
                    purchased.add(next);
                }
                final List<String> list4 = new ArrayList<String>();
                final Iterator<Purchase> iterator2 = purchased.iterator();
                while (iterator2.hasNext()) {
                    CollectionsKt.addAll(list4, iterator2.next().getProducts());
                }
                final List<Purchase> unacknowledged = new ArrayList<Purchase>();
                final Iterator<Purchase> iterator3 = list.iterator();
                while (iterator3.hasNext()) {
                    final Purchase purchase = iterator3.next();
                    // Pending purchases, whose state is other than 1, are neither reported nor
                    // acknowledged.
                    final boolean needsAcknowledge = purchase.getPurchaseState() == 1 && !purchase.isAcknowledged();
                    if (!needsAcknowledge) {
                        continue;
                    }
                    unacknowledged.add(purchase);
                }
                final Iterator<Purchase> iterator4 = unacknowledged.iterator();
                while (iterator4.hasNext()) {
                    playStoreBilling.acknowledgePurchaseWhenReady(context, iterator4.next(), onPurchased);
                }
                if (onPurchased != null) {
                    // Called right after the acknowledgements are queued, without waiting for
                    // their results.
                    onPurchased.invoke(list4);
                }
            }
        }
    }

    /**
     * Maps the product-details answer to Product objects and always calls onRetrieved, passing an
     * empty list when the response is not OK.
     */
    private static final void onProductDetailsResponse(final Function1 onRetrieved, final PlayStoreBilling playStoreBilling, final Activity activity, final Function1 onPurchased, final BillingResult billingResult, final QueryProductDetailsResult detailsResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(detailsResult, "queryProductDetailsResult");
        final List<Product> list = new ArrayList<Product>();
        if (billingResult.getResponseCode() == 0) {
            final Iterator<ProductDetails> iterator = ((List<ProductDetails>) detailsResult.getProductDetailsList()).iterator();
            while (iterator.hasNext()) {
                final ProductDetails details = iterator.next();
                final ProductDetails.OneTimePurchaseOfferDetails offerDetails = details.getOneTimePurchaseOfferDetails();
                String price;
                // Products without offer details get the empty string as their price.
                if (offerDetails != null) {
                    price = offerDetails.getFormattedPrice();
                }
                else {
                    price = ResourceStrings.INSTANCE.empty(StringCompanionObject.INSTANCE);
                }
                Intrinsics.checkNotNull((Object)price);
                final String productId = details.getProductId();
                Intrinsics.checkNotNullExpressionValue((Object)productId, "getProductId(...)");
                // Play titles are cut at the first "(" and trimmed, as in
                // stripParenthesizedSuffix.
                final String title = PlayStoreBillingCompanion.formatTitle(PlayStoreBilling.Companion, details.getTitle());
                final String description = details.getDescription();
                Intrinsics.checkNotNullExpressionValue((Object)description, "getDescription(...)");
                // Each product carries an action that, when run, launches the purchase flow for
                // these details with the same activity and onPurchased.
                list.add(new Product(productId, title, description, price, "inapp", false, () -> onProductSelected(playStoreBilling, activity, details, onPurchased)));
            }
        }
        onRetrieved.invoke(list);
    }

    /**
     * Returns Unit so that the lambda stored in Product can yield the Kotlin Unit value.
     */
    private static final Unit onProductSelected(final PlayStoreBilling playStoreBilling, final Activity activity, final ProductDetails details, final Function1 onPurchased) {
        Intrinsics.checkNotNull((Object)details);
        playStoreBilling.launchPurchaseFlow(activity, details, onPurchased);
        return Unit.INSTANCE;
    }

    /**
     * Runs only once connected; the purchases answer passes through handlePurchasesResult to
     * onRetrieved.
     */
    private static final void queryExistingPurchases(final PlayStoreBilling playStoreBilling, final Function1 onRetrieved) {
        final BillingClient billingClient = playStoreBilling.billingClient;
        Intrinsics.checkNotNull((Object)billingClient);
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (result, purchases) -> handlePurchasesResult(onRetrieved, result, purchases));
    }

    /**
     * Setting the field to null makes the next operation build a fresh client with a new listener.
     */
    @Override
    public void endConnection() {
        final BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.endConnection();
        }
        this.billingClient = null;
    }

    @Override
    public void checkIapReady(final Activity activity, final Function1 onIsIAPReady) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onIsIAPReady, "onIsIAPReady");
        onIsIAPReady.invoke("true");
    }

    @Override
    public void checkLoginSuccess(final ActivityResult activityResult, final Function1 onIsLoginSuccessful) {
        Intrinsics.checkNotNullParameter(activityResult, "activityResult");
        Intrinsics.checkNotNullParameter(onIsLoginSuccessful, "onIsLoginSuccessful");
        onIsLoginSuccessful.invoke(true);
    }

    @Override
    public void startPurchase(final Activity activity, final ActivityResult activityResult, final Function1 onPurchaseSuccessful) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activityResult, "activityResult");
        Intrinsics.checkNotNullParameter(onPurchaseSuccessful, "onPurchaseSuccessful");
    }

    @Override
    public void retrieveProducts(final Activity activity, final List skuList, final Function1 onRetrieved, final Function1 onPurchased) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuList, "skuList");
        Intrinsics.checkNotNullParameter(onRetrieved, "onRetrieved");
        // Creates one product-details entry per id, all typed "inapp"; the list is presized to the
        // size of skuList.
        final List<QueryProductDetailsParams.Product> list2 = new ArrayList<QueryProductDetailsParams.Product>(CollectionsKt.collectionSizeOrDefault(skuList, 10));
        final Iterator<String> iterator = skuList.iterator();
        while (iterator.hasNext()) {
            list2.add(QueryProductDetailsParams.Product.newBuilder().setProductId(iterator.next()).setProductType("inapp").build());
        }
        // The lambda captures activity and onPurchased so that each resulting Product can start
        // its own purchase.
        this.queryProductDetailsWhenReady((Context)activity, list2, onPurchased, (result, detailsResult) -> onProductDetailsResponse(onRetrieved, this, activity, onPurchased, result, detailsResult));
    }

    @Override
    public void queryPurchases(final Context context, final Function1 onRetrieved, final Function1 onPurchased) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(onRetrieved, "onRetrieved");
        this.runWhenConnected(context, () -> queryExistingPurchases(this, onRetrieved), null, onPurchased);
    }

    @Override
    public void refreshInappPurchases(final Context context, final Function0 onRefreshInappPurchases) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(onRefreshInappPurchases, "onRefreshInappPurchases");
        // onRefreshInappPurchases is passed both as the task's final step and as the connection
        // failure callback, so it also runs when setup fails or the service disconnects, but not
        // when the purchases query itself returns an error.
        this.runWhenConnected(context, () -> queryPurchasesAndRefresh(this, onRefreshInappPurchases, context), onRefreshInappPurchases, null);
    }
}
