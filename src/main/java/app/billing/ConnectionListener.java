package app.billing;

import app.reporting.CrashReporter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import u4.d_2;

// Runs the pending billing task once the connection is set up; otherwise notifies the callback.
public final class ConnectionListener implements d_2 {
    final Runnable runnable;
    final Function0 callback;
    final Context context;

    ConnectionListener(final Runnable runnable, final Function0 callback, final Context context) {
        this.runnable = runnable;
        this.callback = callback;
        this.context = context;
    }

    /**
     * A response code of 0 means setup succeeded; only then does the waiting task run.
     */
    @Override
    public void a(final com.android.billingclient.api.d_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.c() == 0) {
            this.runnable.run();
        }
        else {
            // On failure the task is dropped, not retried; callback may be null.
            final Function0 callback = this.callback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    @Override
    public void b() {
        new CrashReporter().init(this.context).log(this.context, "billing_service_disconnected");
        final Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
