// Stand-in for Play services measurement's internal client (obfuscated name kept, as the Firebase connector copy
// calls it): one per process, handing out the AppMeasurementSdk.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class t1_2 {
    private static t1_2 instance;
    private final AppMeasurementSdk sdk = new AppMeasurementSdk();

    public static synchronized t1_2 q(Context context, Bundle bundle) {
        if (instance == null) {
            instance = new t1_2();
        }
        return instance;
    }

    public AppMeasurementSdk r() {
        return sdk;
    }
}
