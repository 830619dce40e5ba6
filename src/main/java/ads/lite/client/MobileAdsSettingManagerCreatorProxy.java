/*
 * Client for the IMobileAdsSettingManagerCreator interface that asks the remote side, under code
 * 1, for a setting-manager binder.
 */
package ads.lite.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.dynamic.ObjectWrapper;

public final class MobileAdsSettingManagerCreatorProxy extends com.google.android.gms.internal.ads.a_2 implements IInterface
{
    MobileAdsSettingManagerCreatorProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
    
    public final IBinder createSettingManager(final ObjectWrapper wrapper, final int n) {
        final Parcel data = this.V();
        com.google.android.gms.internal.ads.c_2.f(data, wrapper);
        // The int written after the wrapper is the fixed constant the ad creators in this package
        // also send.
        data.writeInt(250505300);
        final Parcel reply = this.i0(1, data);
        // Returns the raw binder; turning it into a MobileAdsSettingManager is left to the caller.
        final IBinder strongBinder = reply.readStrongBinder();
        reply.recycle();
        return strongBinder;
    }
}
