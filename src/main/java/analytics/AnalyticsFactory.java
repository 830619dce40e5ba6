package analytics;

import android.content.Context;

/**
 * Gives the app's analytics logger for a context.
 */
public final class AnalyticsFactory {
    /**
     * Builds a new Analytics on each call; FirebaseAnalytics.getInstance hands back the SDK's
     * shared instance.
     */
    public final Analytics create(Context context) {
        return new Analytics(context);
    }
}
