/*
 * ObjectWrapper for a remote binder, registered under the same descriptor that Stub checks.
 */
package app.dynamic;

import android.os.IBinder;

final class Proxy extends com.google.android.gms.internal.common.zza implements ObjectWrapper {
    Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
