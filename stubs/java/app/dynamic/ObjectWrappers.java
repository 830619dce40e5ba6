// Stand-in for Play services basement's com.google.android.gms.dynamic.ObjectWrapper (wrap/unwrap), under the name
// the app's copies use; app.dynamic.ObjectWrapper is the IObjectWrapper it implements.
package app.dynamic;

public final class ObjectWrappers extends ObjectWrapper.Stub {
    private final Object wrapped;

    private ObjectWrappers(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrappers(object);
    }

    // Only a wrapper made in this process can be unwrapped.
    public static Object unwrap(ObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper.asBinder() instanceof ObjectWrappers) {
            return ((ObjectWrappers) wrapper.asBinder()).wrapped;
        }
        throw new IllegalArgumentException("The wrapper was not made in this process");
    }
}
