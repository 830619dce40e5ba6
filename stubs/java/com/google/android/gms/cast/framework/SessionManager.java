// Stand-in for the Cast framework's SessionManager: no receiver is ever found, so there is no current session and
// no session event reaches a listener.
package com.google.android.gms.cast.framework;

public class SessionManager {
    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return null;
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener,
            Class<T> sessionClass) {
    }
}
