/*
 * Declares a contract for logging named analytics events tagged with an origin and for registering
 * an event listener for an origin.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsConnector {

    /**
     * Marker type with no members; callers can only hold it.
     */
    public static interface ListenerHandle {
    }

    public static interface EventListener {
        public void onEvent(int id, Bundle bundle);
    }

    public void logEvent(String origin, String name, android.os.Bundle bundle);

    public ListenerHandle registerListener(String origin, EventListener eventListener);

}
