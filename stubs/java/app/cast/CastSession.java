// Stand-in for the Cast framework's Session, under the name app/cast's copy gives it: a session hands itself out
// wrapped in an IObjectWrapper.
package app.cast;

import app.dynamic.ObjectWrapper;
import app.dynamic.ObjectWrappers;

public abstract class CastSession {
    public ObjectWrapper getWrapper() {
        return ObjectWrappers.wrap(this);
    }
}
