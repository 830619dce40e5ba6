// Stand-in for the Firebase analytics connector's in-app-messaging listener registration (obfuscated name kept, as
// the connector copy names it): holds the measurement SDK and the listener.
package com.google.firebase.analytics.connector.internal;

import app.analytics.AnalyticsConnector;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class d_2 {
    private final AppMeasurementSdk sdk;
    private final AnalyticsConnector.EventListener listener;

    public d_2(AppMeasurementSdk sdk, AnalyticsConnector.EventListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
