// Stand-in for the Google Mobile Ads SDK's offline-utilities creator stub (IOfflineUtilsCreator.Stub; obfuscated
// names kept, as ads/lite/client calls them): i0 is asInterface; call 1 is z4.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.dynamic.ObjectWrapper;

public abstract class E2_2 extends b_2 implements F2_2 {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator";

    protected E2_2() {
        super(DESCRIPTOR);
    }

    public static F2_2 i0(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof F2_2 ? (F2_2) local : new Proxy(binder);
    }

    @Override
    protected boolean V(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        ObjectWrapper context = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
        y1_2 adapterCreator = x1_2.i0(data.readStrongBinder());
        int clientVersion = data.readInt();
        c_2.c(data);
        IBinder utils = z4(context, adapterCreator, clientVersion);
        reply.writeNoException();
        reply.writeStrongBinder(utils);
        return true;
    }

    static final class Proxy extends a_2 implements F2_2 {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        @Override
        public IBinder z4(ObjectWrapper context, y1_2 adapterCreator, int clientVersion) {
            Parcel data = V();
            c_2.f(data, context);
            c_2.f(data, adapterCreator);
            data.writeInt(clientVersion);
            Parcel reply = i0(1, data);
            IBinder utils = reply.readStrongBinder();
            reply.recycle();
            return utils;
        }
    }
}
