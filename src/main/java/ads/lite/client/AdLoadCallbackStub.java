/*
 * Receiving side of the load callback. V turns an incoming transaction code into a call to
 * onAdLoaded or onAdFailedToLoad, which subclasses implement.
 */
package ads.lite.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.b_2;

public abstract class AdLoadCallbackStub extends b_2 implements AdLoadCallback {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    protected final boolean V(int code, Parcel parcel, Parcel reply, int flags) {
        // Code 1 carries no arguments, and code 2 carries one AdErrorParcel. Any other code
        // returns false and leaves the reply unwritten.
        if (code == 1) {
            onAdLoaded();
        } else if (code != 2) {
            return false;
        } else {
            AdErrorParcel adErrorParcel = (AdErrorParcel) com.google.android.gms.internal.ads.c_2.a(parcel, AdErrorParcel.CREATOR);
            com.google.android.gms.internal.ads.c_2.c(parcel);
            onAdFailedToLoad(adErrorParcel);
        }
        reply.writeNoException();
        return true;
    }
}
