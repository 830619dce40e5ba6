// Stand-in for Play services measurement's AppMeasurementSdk (no analytics server is rebuilt here): events are
// recorded to the log.
package com.google.android.gms.measurement.api;

import android.os.Bundle;
import android.util.Log;

public class AppMeasurementSdk {
    /**
     * Only logs, unlike the real SDK, which passes the event on to the measurement service.
     */
    public void logEvent(String origin, String name, Bundle params) {
        Log.i("AppMeasurementSdk", origin + " event " + name + " " + params);
    }
}
