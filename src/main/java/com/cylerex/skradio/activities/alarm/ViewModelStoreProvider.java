package com.cylerex.skradio.activities.alarm;

import O7.q_2;

import androidx.lifecycle.ViewModelStore;

import c.j_2;

/**
 * Lazy producer that supplies the activity's ViewModelStore to the alarm view model.
 */
public final class ViewModelStoreProvider extends q_2 implements N7.a_2 {
    public ViewModelStoreProvider(j_2 activity) {
        this.activity = activity;
        super(0);
    }

    final j_2 activity;

    @Override
    public final ViewModelStore c() {
        return activity.p();
    }
}
