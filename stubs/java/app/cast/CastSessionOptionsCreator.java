// Stand-in for the Cast framework's CastOptions creator, under the name app/cast's copy (CastSessionOptions) gives
// it: reads back the fields CastSessionOptions.writeToParcel writes.
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

final class CastSessionOptionsCreator implements Parcelable.Creator<CastSessionOptions> {
    @Override
    public CastSessionOptions createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String applicationId = null;
        List<String> namespaces = null;
        List<String> additionalNamespaces = null;
        LaunchOptions launchOptions = null;
        CastMediaOptions mediaOptions = null;
        OptionalBoolean flag = null;
        OptionalInt retryCount = null;
        double volumeDelta = 0;
        int reserved = 0;
        boolean[] flags = new boolean[21];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            switch (id) {
                case 2: applicationId = SafeParcelReader.createString(parcel, header); break;
                case 3: namespaces = SafeParcelReader.createStringList(parcel, header); break;
                case 5:
                    launchOptions = SafeParcelReader.createParcelable(parcel, header, LaunchOptions.CREATOR);
                    break;
                case 7:
                    mediaOptions = SafeParcelReader.createParcelable(parcel, header, CastMediaOptions.CREATOR);
                    break;
                case 9: volumeDelta = SafeParcelReader.readDouble(parcel, header); break;
                case 13: additionalNamespaces = SafeParcelReader.createStringList(parcel, header); break;
                case 15: reserved = SafeParcelReader.readInt(parcel, header); break;
                case 17:
                    flag = SafeParcelReader.createParcelable(parcel, header, OptionalBoolean.CREATOR);
                    break;
                case 18:
                    retryCount = SafeParcelReader.createParcelable(parcel, header, OptionalInt.CREATOR);
                    break;
                case 4: case 6: case 8: case 10: case 11: case 12: case 14: case 16: case 19: case 20:
                    flags[id] = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CastSessionOptions(applicationId, namespaces, flags[4], launchOptions, flags[6], mediaOptions,
                flags[8], volumeDelta, flags[10], flags[11], flags[12], additionalNamespaces, flags[14], reserved,
                flags[16], flag, retryCount, flags[19], flags[20]);
    }

    @Override
    public CastSessionOptions[] newArray(int size) {
        return new CastSessionOptions[size];
    }
}
