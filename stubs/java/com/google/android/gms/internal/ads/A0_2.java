// Stand-in for the Google Mobile Ads SDK's stub of the app-event listener of IAdLoaderBuilder (obfuscated name kept, as
// ads/lite/client calls it): i0 is asInterface, giving the local object or a proxy for a remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class A0_2 extends b_2 implements B0_2 {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";

    protected A0_2() {
        super(DESCRIPTOR);
    }

    public static B0_2 i0(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof B0_2 ? (B0_2) local : new Proxy(binder);
    }

    static final class Proxy extends a_2 implements B0_2 {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
