/*
 * Binder interface for a wrapped object, identified by a fixed descriptor string. Stub.asInterface
 * turns an IBinder into an ObjectWrapper.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    public static abstract class Stub extends com.google.android.gms.internal.common.zzb implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder iBinder) {
            // A null binder gives a null wrapper.
            if (iBinder == null) {
                return null;
            }
            // In the same process the local implementation is returned directly; otherwise calls
            // go through a Proxy over the binder.
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterfaceQueryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) iInterfaceQueryLocalInterface;
            }
            return new Proxy(iBinder);
        }
    }
}
