/*
 * Rebuilds an AdResponseParcel from a SafeParcelable-encoded parcel by reading tagged fields up to
 * the object's end offset. Field 1 is a string, 2 a long, 3 an AdErrorParcel, 4 a Bundle, and 5 to
 * 8 are strings. Fields may arrive in any order, and absent ones keep null or 0.
 */
package ads.lite.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdResponseParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the offset where this object ends. That offset bounds the loop, so parcel data
        // after the object is not consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        AdErrorParcel adErrorParcel = null;
        Bundle bundle = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        long field2 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    adErrorParcel = (AdErrorParcel) SafeParcelReader.createParcelable(parcel, header, AdErrorParcel.CREATOR);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so a sender that writes
                    // extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere but end, which catches a field that ran past the
        // object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field id order, 1 to 8.
        return new AdResponseParcel(field1, field2, adErrorParcel, bundle, field5, field6, field7, field8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdResponseParcel[size];
    }
}
