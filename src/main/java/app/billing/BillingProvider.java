package app.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import android.content.Context;

import java.util.List;

/**
 * Store-agnostic billing operations; callbacks receive results asynchronously.
 */
public abstract class BillingProvider {
    public static final BillingProviderCompanion companion2 = new BillingProviderCompanion();

    public static final class BillingProviderCompanion {
        public BillingProviderCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private BillingProviderCompanion() {
        }
    }

    /**
     * The callback receives a string, not a boolean, in the Play implementation.
     */
    public abstract void checkIapReady(Activity p1, Function1 p2);


    public abstract void checkLoginSuccess(ActivityResult p1, Function1 p2);

    public abstract void endConnection();

    /**
     * The first callback receives owned product ids; the second receives later purchase updates.
     */
    public abstract void queryPurchases(Context p1, Function1 p2, Function1 p3);


    /**
     * The callback runs after the local purchase flags have been rebuilt.
     */
    public abstract void refreshInappPurchases(Context p1, Function0 p2);


    public abstract void retrieveProducts(Activity p1, List p2, Function1 p3, Function1 p4);


    public abstract void startPurchase(Activity p1, ActivityResult p2, Function1 p3);


}
