/*
 * Supplies the Cast framework's configuration, which is a fixed receiver application id and no
 * extra session providers.
 */
package com.cylerex.skradio.services.cast;

import android.content.Context;

import java.util.List;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

/**
 * Class responsible for providing the Cast options.
 */
public final class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // The receiver id is a literal, so pointing Cast at a different receiver application means
        // changing this string.
        return new CastOptions.Builder().setReceiverApplicationId("CC1AD845").build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
