package com.cylerex.skradio.viewModel;

import alarm.Alarm;
import kotlin.collections.CollectionsKt;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;

public final class AlarmListViewModel extends AndroidViewModel {

    public AlarmListViewModel(Application application) {
        super(application);
    }

    /**
     * This holds a copy of all alarms taken at construction. Later changes appear only after
     * reloadAlarms is called.
     */
    private List alarms = CollectionsKt.toList(Alarm.Companion.getAllAlarms());

    public final List getAlarms() {
        return this.alarms;
    }

    public final void reloadAlarms() {
        this.alarms = CollectionsKt.toList(Alarm.Companion.getAllAlarms());
    }
}
