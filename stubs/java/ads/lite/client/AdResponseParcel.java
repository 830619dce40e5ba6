// Stand-in for the Google Mobile Ads SDK's adapter response parcel, under the name ads/lite/client gives it: written
// with field ids 1 to 8, as AdResponseParcelCreator reads them.
package ads.lite.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdResponseParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new AdResponseParcelCreator();

    private final String adapterClassName;
    private final long latencyMillis;
    private final AdErrorParcel adError;
    private final Bundle credentials;
    private final String adSourceName;
    private final String adSourceId;
    private final String adSourceInstanceName;
    private final String adSourceInstanceId;

    AdResponseParcel(String adapterClassName, long latencyMillis, AdErrorParcel adError, Bundle credentials,
            String adSourceName, String adSourceId, String adSourceInstanceName, String adSourceInstanceId) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
        this.adError = adError;
        this.credentials = credentials;
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, adapterClassName, false);
        SafeParcelWriter.writeLong(parcel, 2, latencyMillis);
        SafeParcelWriter.writeParcelable(parcel, 3, adError, flags, false);
        SafeParcelWriter.writeBundle(parcel, 4, credentials, false);
        SafeParcelWriter.writeString(parcel, 5, adSourceName, false);
        SafeParcelWriter.writeString(parcel, 6, adSourceId, false);
        SafeParcelWriter.writeString(parcel, 7, adSourceInstanceName, false);
        SafeParcelWriter.writeString(parcel, 8, adSourceInstanceId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
