/*
 * Receiving side of AdLoader. V maps codes 1 to 5 onto loadAd, getMediationAdapterClassName,
 * isLoading, getMediationAdapterVersion and loadAds, matching what AdLoaderProxy sends. It returns
 * false for any other code.
 */
package ads.lite.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.b_2;
import com.google.android.gms.internal.ads.c_2;

public abstract class AdLoaderStub extends b_2 implements AdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    protected final boolean V(int code, Parcel parcel, Parcel reply, int flags) {
        if (code == 1) {
            AdRequestParcel adRequestParcel = (AdRequestParcel) c_2.a(parcel, AdRequestParcel.CREATOR);
            c_2.c(parcel);
            loadAd(adRequestParcel);
            reply.writeNoException();
        } else if (code == 2) {
            String mediationAdapterClassName = getMediationAdapterClassName();
            // The exception header goes before the string because the caller reads the header
            // first.
            reply.writeNoException();
            reply.writeString(mediationAdapterClassName);
        } else if (code == 3) {
            // The boolean travels as an int: true becomes 1 and false becomes 0.
            int isLoading = isLoading() ? 1 : 0;
            reply.writeNoException();
            int ignored = c_2.b;
            reply.writeInt(isLoading);
        } else if (code == 4) {
            String mediationAdapterVersion = getMediationAdapterVersion();
            reply.writeNoException();
            reply.writeString(mediationAdapterVersion);
        } else if (code != 5) {
            return false;
        } else {
            AdRequestParcel requestParcel = (AdRequestParcel) c_2.a(parcel, AdRequestParcel.CREATOR);
            // The count is read after the request, mirroring AdLoaderProxy.loadAds, which writes
            // it second.
            int count = parcel.readInt();
            c_2.c(parcel);
            loadAds(requestParcel, count);
            reply.writeNoException();
        }
        return true;
    }
}
