/*
 * Client side of the ILiteSdkInfo interface, sending code 1 for the version and code 2 for the
 * adapter creator and decoding each reply; the codes match those LiteSdkInfoStub dispatches on.
 */
package ads.lite.client;

import android.os.IBinder;
import android.os.Parcel;

public final class LiteSdkInfoProxy extends com.google.android.gms.internal.ads.a_2 implements LiteSdkInfo
{
    LiteSdkInfoProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public final LiteSdkVersion getLiteSdkVersion() {
        final Parcel reply = this.i0(1, this.V());
        // Decoded with LiteSdkVersion.CREATOR; the reply is recycled only after decoding because
        // the result is read out of it.
        final LiteSdkVersion version = com.google.android.gms.internal.ads.c_2.a(reply, LiteSdkVersion.CREATOR);
        reply.recycle();
        return version;
    }

    @Override
    public final com.google.android.gms.internal.ads.y1_2 getAdapterCreator() {
        final Parcel reply = this.i0(2, this.V());
        final com.google.android.gms.internal.ads.y1_2 adapterCreator =
                com.google.android.gms.internal.ads.x1_2.i0(reply.readStrongBinder());
        reply.recycle();
        return adapterCreator;
    }
}
