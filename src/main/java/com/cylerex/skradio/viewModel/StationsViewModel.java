package com.cylerex.skradio.viewModel;

import alarm.Alarm;
import kotlin.collections.CollectionsKt;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;

public final class StationsViewModel extends AndroidViewModel {

    public StationsViewModel(Application application) {
        super(application);
    }

    /**
     * This holds a copy of all alarms taken at construction. Later changes appear only after
     * reloadStations is called.
     */
    private List stations = CollectionsKt.toList(Alarm.Companion.getAllAlarms());

    public final List getStations() {
        return this.stations;
    }

    public final void reloadStations() {
        this.stations = CollectionsKt.toList(Alarm.Companion.getAllAlarms());
    }
}
