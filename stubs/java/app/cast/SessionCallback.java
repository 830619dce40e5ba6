// Stand-in for the Cast framework's SessionManagerListener in the form app/cast's copy calls it
// (SessionEventForwarder).
package app.cast;

public interface SessionCallback {
    void onStarted(CastSession session, String sessionId);

    void onStartFailed(CastSession session, int statusCode);

    void onEnding(CastSession session);

    void onEnded(CastSession session);

    void onEndFailed(CastSession session, int statusCode);

    void onResuming(CastSession session, String sessionId);

    void onResumed(CastSession session, boolean resumeFlag);

    void onResumeFailed(CastSession session, int statusCode);

    void onSuspended(CastSession session, int statusCode);
}
