// Stand-in for the Google Mobile Ads SDK's binder stub base (obfuscated name kept, as ads/lite/client calls it):
// checks the interface token of each call and dispatches it to V.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class b_2 extends Binder implements IInterface {
    protected b_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return V(code, data, reply, flags);
    }

    protected boolean V(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
