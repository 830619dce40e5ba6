/*
 * Adapts a typed SessionCallback to the wrapper-based SessionEventListener interface. Each event
 * handler unwraps the incoming ObjectWrapper to a CastSession, checks it against the class given
 * at construction, and passes it with the event's extra argument to the matching callback only
 * when it is an instance of that class and a listener is present. Sessions of any other class, and
 * all events when the listener is null, are dropped without notice. getWrappedObject hands out the
 * listener wrapped, not this forwarder.
 */
package app.cast;

import app.dynamic.ObjectWrapper;
import app.dynamic.ObjectWrappers;

public final class SessionEventForwarder extends SessionEventListener {
    /**
     * Acts as a filter: one forwarder serves only sessions that are instances of this class.
     */
    private final Class targetType;
    /**
     * May be null; every handler checks it before calling.
     */
    private final SessionCallback listener;

    public SessionEventForwarder(SessionCallback listener, Class targetType) {
        this.listener = listener;
        this.targetType = targetType;
    }

    @Override // app.cast.SessionEventListener
    public final void onSessionStartFailed(ObjectWrapper wrapper, int statusCode) {
        // The cast to CastSession runs before the type check, so an unwrapped object that is not a
        // CastSession throws ClassCastException here instead of being skipped.
        CastSession session = (CastSession) ObjectWrappers.unwrap(wrapper);
        Class targetType = this.targetType;
        // isInstance is false for null, so a null unwrapped session is never forwarded.
        if (targetType.isInstance(session) && this.listener != null) {
            // With a raw Class, cast returns Object, hence the second cast back to CastSession.
            this.listener.onStartFailed((CastSession) targetType.cast(session), statusCode);
        }
    }

    @Override // app.cast.SessionEventListener
    public final void onSessionStarted(ObjectWrapper wrapper, String sessionId) {
        CastSession session = (CastSession) ObjectWrappers.unwrap(wrapper);
        Class targetType = this.targetType;
        if (targetType.isInstance(session) && this.listener != null) {
            // The session id is passed through unchanged.
            this.listener.onStarted((CastSession) targetType.cast(session), sessionId);
        }
    }

    @Override // app.cast.SessionEventListener
    public final void onSessionEnding(ObjectWrapper wrapper) {
        CastSession session = (CastSession) ObjectWrappers.unwrap(wrapper);
        Class targetType = this.targetType;
        if (targetType.isInstance(session) && this.listener != null) {
            this.listener.onEnding((CastSession) targetType.cast(session));
        }
    }

    @Override // app.cast.SessionEventListener
    public final void onSessionResuming(ObjectWrapper wrapper, String sessionId) {
        CastSession session = (CastSession) ObjectWrappers.unwrap(wrapper);
        Class targetType = this.targetType;
        if (targetType.isInstance(session) && this.listener != null) {
            this.listener.onResuming((CastSession) targetType.cast(session), sessionId);
        }
    }

    @Override // app.cast.SessionEventListener
    public final ObjectWrapper getWrappedObject() {
        // Wraps the listener itself, not this forwarder.
        return ObjectWrappers.wrap(this.listener);
    }

    @Override // app.cast.SessionEventListener
    public final void onSessionEnded(ObjectWrapper wrapper) {
        CastSession session = (CastSession) ObjectWrappers.unwrap(wrapper);
        Class targetType = this.targetType;
        if (targetType.isInstance(session) && this.listener != null) {
            this.listener.onEnded((CastSession) targetType.cast(session));
        }
    }

    @Override // app.cast.SessionEventListener
    public final void onSessionResumeFailed(ObjectWrapper wrapper, int statusCode) {
        CastSession session = (CastSession) ObjectWrappers.unwrap(wrapper);
        Class targetType = this.targetType;
        if (targetType.isInstance(session) && this.listener != null) {
            this.listener.onResumeFailed((CastSession) targetType.cast(session), statusCode);
        }
    }

    @Override // app.cast.SessionEventListener
    public final void onSessionSuspended(ObjectWrapper wrapper, int statusCode) {
        CastSession session = (CastSession) ObjectWrappers.unwrap(wrapper);
        Class targetType = this.targetType;
        if (targetType.isInstance(session) && this.listener != null) {
            this.listener.onSuspended((CastSession) targetType.cast(session), statusCode);
        }
    }

    @Override // app.cast.SessionEventListener
    public final void onSessionResumed(ObjectWrapper wrapper, boolean resumeFlag) {
        CastSession session = (CastSession) ObjectWrappers.unwrap(wrapper);
        Class targetType = this.targetType;
        if (targetType.isInstance(session) && this.listener != null) {
            this.listener.onResumed((CastSession) targetType.cast(session), resumeFlag);
        }
    }

    @Override // app.cast.SessionEventListener
    public final void onSessionEndFailed(ObjectWrapper wrapper, int statusCode) {
        CastSession session = (CastSession) ObjectWrappers.unwrap(wrapper);
        Class targetType = this.targetType;
        if (targetType.isInstance(session) && this.listener != null) {
            // Same unwrap, filter and forward steps as the other handlers, with the status code
            // passed through.
            this.listener.onEndFailed((CastSession) targetType.cast(session), statusCode);
        }
    }
}
