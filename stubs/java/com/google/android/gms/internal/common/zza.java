// Stand-in for Play services basement's binder proxy base (internal.common.zza): holds the remote binder of a
// proxy such as IObjectWrapper's.
package com.google.android.gms.internal.common;

import android.os.IBinder;
import android.os.IInterface;

public class zza implements IInterface {
    private final IBinder remote;

    protected zza(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
