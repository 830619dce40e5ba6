package app.dynamic;

import android.os.IBinder;

/**
 * Wrapper created by Stub.asInterface for binders that have no local object.
 */
final class Proxy extends S5.a_2 implements ObjectWrapper {
    Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
