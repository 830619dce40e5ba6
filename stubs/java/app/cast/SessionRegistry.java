// Stand-in for a Cast framework internal (the registry of sessions behind SessionStoreAdapter), under the name
// app/cast's copy gives it.
package app.cast;

public abstract class SessionRegistry {
    public abstract String getCurrentSessionId();

    public abstract boolean isConnected();

    public abstract CastSession getSessionById(String sessionId);
}
