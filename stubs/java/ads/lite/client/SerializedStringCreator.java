// Stand-in for the Google Mobile Ads SDK's creator of a one-string safe parcel, under the name ads/lite/client gives
// it: reads back field 15, as SerializedString writes it.
package ads.lite.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class SerializedStringCreator implements Parcelable.Creator<SerializedString> {
    @Override
    public SerializedString createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 15) {
                text = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SerializedString(text);
    }

    @Override
    public SerializedString[] newArray(int size) {
        return new SerializedString[size];
    }
}
