// Stand-in for a Cast framework internal (the session store the framework's binder side asks), under the name
// app/cast's copy gives it.
package app.cast;

import app.dynamic.ObjectWrapper;

public abstract class SessionStore {
    public abstract String getSessionId();

    public abstract boolean isConnected();

    public abstract ObjectWrapper getSessionById(String sessionId);
}
