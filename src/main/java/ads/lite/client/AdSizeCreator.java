/*
 * Rebuilds an AdSize from a safe-parcel object by reading fields until the recorded end position,
 * taking field 1 as width and field 2 as height.
 */
package ads.lite.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdSizeCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields stay 0, so an object carrying only field 1 with value 320 yields an AdSize
        // of 320 by 0.
        int height = 0;
        int width = 0;
        // Fields may arrive in any order; unknown ids are skipped rather than failing, and a
        // repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 2: {
                    height = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 1: {
                    width = SafeParcelReader.readInt(parcel, header);
                    break;
                }
            }
        }
        // Fails if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdSize(width, height);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new AdSize[n];
    }
}
