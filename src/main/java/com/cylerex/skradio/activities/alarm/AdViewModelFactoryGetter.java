/*
 * Returns the activity's default view model factory on each call, so the lazy purchase view model
 * in AlarmSettingsActivity is built with it.
 */
package com.cylerex.skradio.activities.alarm;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

public final class AdViewModelFactoryGetter extends Lambda implements Function0 {
    public AdViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
