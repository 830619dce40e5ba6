/*
 * Rebuilds WebImage objects from a SafeParcel-encoded Parcel by reading tagged fields until the
 * object's end position. Field 1 is the version code, 2 the image Uri, 3 the width and 4 the
 * height; fields with other ids are skipped, and absent fields keep 0 or null.
 */
package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Uri uri = null;
        int height = 0;
        int width = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Dispatches on the field id; fields may arrive in any order, and a repeated id keeps
            // the last value read.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            height = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        width = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading went past the end position computed from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes width before height, though width is field 3 and height field 4.
        return new WebImage(versionCode, uri, width, height);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebImage[size];
    }
}
