/*
 * Bridges the billing client's asynchronous connection events to a task and an optional failure
 * callback, both captured at construction. PlayStoreBilling creates one for each connection
 * attempt, passing the work to run once connected and the context used for analytics.
 */
package app.billing;

import analytics.AnalyticsFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

// Runs the pending billing task once the connection is set up; otherwise notifies the callback.
public final class ConnectionListener implements BillingClientStateListener {
    final Runnable runnable;
    final Function0 callback;
    final Context context;

    ConnectionListener(final Runnable runnable, final Function0 callback, final Context context) {
        this.runnable = runnable;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the billing library's OK; any other setup result skips the task.
        if (billingResult.getResponseCode() == 0) {
            this.runnable.run();
        }
        else {
            final Function0 callback = this.callback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect is logged as an analytics event before the callback runs; the pending task
        // is neither run nor retried.
        new AnalyticsFactory().create(this.context).logEvent(this.context, "billing_service_disconnected");
        final Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
