package com.cylerex.skradio.activities.alarm;

import O7.q_2;

import androidx.lifecycle.ViewModelProvider;

import c.j_2;

/**
 * Lazy producer that supplies the activity's ViewModel factory to the ad view model.
 */
public final class ActivityViewModelStoreGetter extends q_2 implements N7.a_2 {
    public ActivityViewModelStoreGetter(j_2 activity) {
        this.activity = activity;
        super(0);
    }

    final j_2 activity;

    @Override
    public final ViewModelProvider.Factory c() {
        return activity.k();
    }
}
