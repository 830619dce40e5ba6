/*
 * Defines the contract for an in-app billing backend, with every result delivered through Kotlin
 * function callbacks instead of return values, so an implementation can answer asynchronously
 * after connecting to its store.
 */
package app.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import android.content.Context;

import java.util.List;

public abstract class BillingProvider {
    /**
     * Empty companion holder that carries no state or helpers.
     */
    public static final BillingProviderCompanion Companion = new BillingProviderCompanion();

    public static final class BillingProviderCompanion {
        public BillingProviderCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private BillingProviderCompanion() {
        }
    }

    public abstract void checkIapReady(Activity activity, Function1 onIsIAPReady);


    public abstract void checkLoginSuccess(ActivityResult activityResult, Function1 onIsLoginSuccessful);

    /**
     * Releases the backend's connection; in PlayStoreBilling any later call builds and connects a
     * new client on demand.
     */
    public abstract void endConnection();

    public abstract void queryPurchases(Context context, Function1 onRetrieved, Function1 onPurchased);


    public abstract void refreshInappPurchases(Context context, Function0 onRefreshInappPurchases);


    public abstract void retrieveProducts(Activity activity, List skuList, Function1 onRetrieved, Function1 onPurchased);


    public abstract void startPurchase(Activity activity, ActivityResult activityResult, Function1 onPurchaseSuccessful);


}
