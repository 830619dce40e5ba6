// Stand-in for Play services basement's binder stub base (internal.common.zzb): a Binder that answers
// queryLocalInterface for its descriptor, as IObjectWrapper.Stub needs.
package com.google.android.gms.internal.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class zzb extends Binder implements IInterface {
    protected zzb(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
