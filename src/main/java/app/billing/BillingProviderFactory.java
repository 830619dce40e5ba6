package app.billing;

import app.core.RadioUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class BillingProviderFactory {
    // Returns null when Play billing can't be used on this device.
    public final BillingProvider createProvider(final Context ctx) {
        // With Play services present this always returns a new instance, so each call creates its
        // own client.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        return RadioUtils.INSTANCE.isPlayServicesAvailable(ctx) ? (BillingProvider)new PlayStoreBilling() : null;
    }
}
