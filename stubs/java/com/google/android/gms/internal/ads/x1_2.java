// Stand-in for the Google Mobile Ads SDK's stub of the mediation adapter creator (IAdapterCreator) (obfuscated name
// kept, as ads/lite/client calls it): i0 is asInterface, giving the local object or a proxy for a remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class x1_2 extends b_2 implements y1_2 {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator";

    protected x1_2() {
        super(DESCRIPTOR);
    }

    public static y1_2 i0(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof y1_2 ? (y1_2) local : new Proxy(binder);
    }

    static final class Proxy extends a_2 implements y1_2 {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
