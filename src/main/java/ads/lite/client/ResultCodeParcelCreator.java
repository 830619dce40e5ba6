/*
 * Decodes a ResultCodeParcel by scanning fields up to the object's end, keeping field id 2 as the
 * value and skipping all other ids.
 */
package ads.lite.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCodeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 if field 2 is missing, and a repeated field 2 overwrites the earlier one.
        // Example: new ResultCodeParcel(4) written and read back gives value 4.
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResultCodeParcel(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultCodeParcel[size];
    }
}
