package ads.lite.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.c_2;

public final class AdLoaderProxy extends com.google.android.gms.internal.ads.a_2 implements AdLoader {
    AdLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    /**
     * Sent as transaction 1, which AdLoaderStub dispatches to loadAd. The codes on both sides must
     * stay in step.
     */
    @Override
    public final void loadAd(AdRequestParcel adRequestParcel) {
        Parcel data = V();
        c_2.d(data, adRequestParcel);
        D0(1, data);
    }
}
