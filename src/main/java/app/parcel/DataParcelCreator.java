package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Fields are matched by id 1 to 4. An id that is absent leaves its value at 0 or null, and the
 * constructor takes the values in id order.
 */
public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        int firstValue = 0;
        Uri uri = null;
        int fourthValue = 0;
        int thirdValue = 0;
        // Reading stops at the end position taken from the header, not at the end of the parcel.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            int fieldId = SafeParcelReader.m(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // An unknown field id is skipped rather than failing, so extra fields
                            // from other writers are tolerated.
                            SafeParcelReader.A(parcel, header);
                        } else {
                            fourthValue = SafeParcelReader.v(parcel, header);
                        }
                    } else {
                        thirdValue = SafeParcelReader.v(parcel, header);
                    }
                } else {
                    uri = (Uri) SafeParcelReader.f(parcel, header, Uri.CREATOR);
                }
            } else {
                firstValue = SafeParcelReader.v(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        return new ParcelData(firstValue, uri, thirdValue, fourthValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
