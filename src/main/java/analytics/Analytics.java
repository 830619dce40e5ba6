package analytics;

import android.content.Context;
import android.os.Bundle;

import app.core.ConsentChecker;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;
import java.util.Map;

/**
 * The app's analytics events, sent through Firebase Analytics.
 */
public final class Analytics {
    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * Package-private, so instances come from AnalyticsFactory.
     */
    Analytics(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The event is sent with a null bundle, meaning no parameters.
     */
    public final void logEvent(Context context, String name) {
        firebaseAnalytics.logEvent(name, null);
    }

    /**
     * Each event carries exactly one parameter.
     */
    public final void logEvent(Context context, String name, String key, int value) {
        Bundle params = new Bundle();
        params.putInt(key, value);
        firebaseAnalytics.logEvent(name, params);
    }

    public final void logEventWithParam(Context context, String name, String key, String value) {
        Bundle params = new Bundle();
        params.putString(key, value);
        firebaseAnalytics.logEvent(name, params);
    }

    // Grants or denies every consent type as the stored ad consent (ConsentChecker) says.
    public final void updateConsent(Context context) {
        // One stored flag decides every consent type; no type can be chosen on its own.
        FirebaseAnalytics.ConsentStatus status = ConsentChecker.INSTANCE.hasAdConsent(context)
                ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED;
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consent =
                new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        // Looping over values() covers every type the SDK defines, so none is left out of the map.
        for (FirebaseAnalytics.ConsentType type : FirebaseAnalytics.ConsentType.values()) {
            consent.put(type, status);
        }
        // Nothing here watches the consent, so this has to be called again after the ad consent
        // changes.
        firebaseAnalytics.setConsent(consent);
    }
}
