/*
 * Caller-side AdLoader that packs each call into a parcel and sends it under the IAdLoader
 * descriptor. It uses codes 1 to 5, the same codes AdLoaderStub dispatches on.
 */
package ads.lite.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.c_2;

public final class AdLoaderProxy extends com.google.android.gms.internal.ads.a_2 implements AdLoader {
    AdLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final void loadAd(AdRequestParcel adRequestParcel) {
        Parcel data = V();
        c_2.d(data, adRequestParcel);
        D0(1, data);
    }

    @Override
    public final String getMediationAdapterClassName() {
        Parcel reply = i0(2, V());
        String className = reply.readString();
        // The value is read out before recycle returns the parcel to the pool. Reading afterwards
        // could see reused data.
        reply.recycle();
        return className;
    }

    @Override
    public final boolean isLoading() {
        Parcel reply = i0(3, V());
        boolean isLoading = c_2.g(reply);
        reply.recycle();
        return isLoading;
    }

    @Override
    public final String getMediationAdapterVersion() {
        Parcel reply = i0(4, V());
        String version = reply.readString();
        reply.recycle();
        return version;
    }

    @Override
    public final void loadAds(AdRequestParcel adRequestParcel, int count) {
        Parcel data = V();
        c_2.d(data, adRequestParcel);
        // The count is written after the request, which is the order AdLoaderStub reads for code
        // 5.
        data.writeInt(count);
        D0(5, data);
    }
}
