/*
 * Returns the activity's ViewModelStore, so the lazy alarm list view model is kept in that
 * activity's own store rather than a new one.
 */
package com.cylerex.skradio.activities.alarm;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

public final class AlarmViewModelStoreProvider extends Lambda implements Function0 {
    public AlarmViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
