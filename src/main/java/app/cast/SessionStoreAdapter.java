/*
 * Exposes a SessionRegistry through the SessionStore interface by delegating each call to it. The
 * config argument is accepted but not stored.
 */
package app.cast;

import app.dynamic.ObjectWrapper;

final class SessionStoreAdapter extends SessionStore {
    final SessionRegistry registry;

    SessionStoreAdapter(SessionRegistry sessionRegistry, SessionRegistryConfig sessionRegistryConfig) {
        this.registry = sessionRegistry;
    }

    @Override // app.cast.SessionStore
    public final String getSessionId() {
        return this.registry.getCurrentSessionId();
    }

    @Override // app.cast.SessionStore
    public final boolean isConnected() {
        return this.registry.isConnected();
    }

    @Override // app.cast.SessionStore
    public final ObjectWrapper getSessionById(String sessionId) {
        CastSession sessionById = this.registry.getSessionById(sessionId);
        // An unknown id yields null rather than a wrapper, so callers must check before use.
        if (sessionById == null) {
            return null;
        }
        return sessionById.getWrapper();
    }
}
