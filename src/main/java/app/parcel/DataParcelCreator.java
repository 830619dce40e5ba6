package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Fields are matched by id 1 to 4. An id that is absent leaves its value at 0 or null, and the
 * constructor takes the values in id order.
 */
public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstValue = 0;
        Uri uri = null;
        int fourthValue = 0;
        int thirdValue = 0;
        // Reading stops at the end position taken from the header, not at the end of the parcel.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // An unknown field id is skipped rather than failing, so extra fields
                            // from other writers are tolerated.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            fourthValue = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        thirdValue = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                }
            } else {
                firstValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WebImage(firstValue, uri, thirdValue, fourthValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebImage[size];
    }
}
