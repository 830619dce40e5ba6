package com.cylerex.skradio.activities.alarm;

import O7.q_2;

import androidx.lifecycle.ViewModelStore;

import c.j_2;

/**
 * Lazy producer that supplies the activity's ViewModelStore, so the ad view model is scoped to
 * this activity.
 */
public final class ActivityViewModelStoreProvider extends q_2 implements N7.a_2 {
    public ActivityViewModelStoreProvider(j_2 activity) {
        this.activity = activity;
        super(0);
    }

    final j_2 activity;

    @Override
    public final ViewModelStore c() {
        return activity.p();
    }
}
