/*
 * Returns the activity's ViewModelStore, so the lazy purchase view model is held in that
 * activity's own store rather than a new one.
 */
package com.cylerex.skradio.activities.alarm;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

public final class AdViewModelStoreProvider extends Lambda implements Function0 {
    public AdViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
