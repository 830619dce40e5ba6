// Stand-in for the Cast framework's session-listener stub (ISessionManagerListener), under the name app/cast's copy
// gives it: session events as the framework delivers them, each session wrapped in an IObjectWrapper.
package app.cast;

import app.dynamic.ObjectWrapper;

public abstract class SessionEventListener {
    public abstract ObjectWrapper getWrappedObject();

    public abstract void onSessionStarted(ObjectWrapper session, String sessionId);

    public abstract void onSessionStartFailed(ObjectWrapper session, int statusCode);

    public abstract void onSessionEnding(ObjectWrapper session);

    public abstract void onSessionEnded(ObjectWrapper session);

    public abstract void onSessionEndFailed(ObjectWrapper session, int statusCode);

    public abstract void onSessionResuming(ObjectWrapper session, String sessionId);

    public abstract void onSessionResumed(ObjectWrapper session, boolean resumeFlag);

    public abstract void onSessionResumeFailed(ObjectWrapper session, int statusCode);

    public abstract void onSessionSuspended(ObjectWrapper session, int statusCode);
}
