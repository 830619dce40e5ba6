/*
 * Forwards analytics events to a measurement SDK object and tracks listener registrations per
 * origin. One process-wide instance is created lazily in getInstance with double-checked locking,
 * so later calls return that first instance whatever arguments they pass. logEvent drops events
 * that fail any of three checks and marks one origin and name pair before logging.
 * registerListener accepts one registration per origin, and only for the origins "fiam" and "clx";
 * other cases return null.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.t1_2;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;

import com.google.firebase.events.Subscriber;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    /**
     * volatile lets the unlocked first check see a fully built instance written by another thread.
     */
    private static volatile AnalyticsConnector instance;


    final AppMeasurementSdk measurement;

    /**
     * Maps origin to its registration object; a ConcurrentHashMap, so it accepts no null keys or
     * values.
     */
    final Map listeners;

    AnalyticsConnectorImpl(AppMeasurementSdk api) {
        Preconditions.checkNotNull(api);
        measurement = api;
        listeners = new ConcurrentHashMap();
    }

    public static AnalyticsConnector getInstance(FirebaseApp firebaseApp, Context context, Subscriber deferredIn) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(deferredIn);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Checked again inside the lock so that two threads racing here build only one instance.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.isDefaultApp()) {
                        deferredIn.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                            throw null;
                        });
                        // The data-collection flag is added only for the default app; for other
                        // apps the bundle passed on is empty.
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(t1_2.q(context, bundle).r());
                }
            }
        }
        return instance;
    }

    private final boolean hasListener(String origin) {
        // An empty origin is treated as having no listener without touching the map.
        return !origin.isEmpty() && listeners.containsKey(origin) && listeners.get(origin) != null;
    }


    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        if (bundle == null) {
            // A null bundle is replaced so the checks and the SDK always receive one.
            bundle = new Bundle();
        }
        if (com.google.firebase.analytics.connector.internal.b_2.a(origin) && com.google.firebase.analytics.connector.internal.b_2.b(name, bundle) && com.google.firebase.analytics.connector.internal.b_2.d(origin, name, bundle)) {
            if ("clx".equals(origin) && "_ae".equals(name)) {
                // Only the origin "clx" with event "_ae" gets the extra "_r" value before logging.
                bundle.putLong("_r", 1);
            }
            measurement.logEvent(origin, name, bundle);
        }
    }

    @Override
    public AnalyticsConnector.ListenerHandle registerListener(String origin, AnalyticsConnector.EventListener eventListener) {
        Object registration;
        Preconditions.checkNotNull(eventListener);
        // The same null is returned for a rejected origin and for one already registered, so
        // callers cannot tell them apart.
        if (!com.google.firebase.analytics.connector.internal.b_2.a(origin) || hasListener(origin)) {
            return null;
        }
        if ("fiam".equals(origin)) {
            registration = new com.google.firebase.analytics.connector.internal.d_2(measurement, eventListener);
        } else if ("clx".equals(origin)) {
            registration = new com.google.firebase.analytics.connector.internal.f_2(measurement, eventListener);
        } else {
            registration = null;
        }
        // Origins other than "fiam" and "clx" reach here with no registration and get null;
        // nothing is stored.
        if (registration == null) {
            return null;
        }
        listeners.put(origin, registration);
        // The handle has no methods; its initializer only checks the outer instance.
        return new AnalyticsConnector.ListenerHandle() {
            {
                Objects.requireNonNull(AnalyticsConnectorImpl.this);
            }
        };
    }
}
