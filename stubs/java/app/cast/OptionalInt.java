// Stand-in for a Cast framework internal parcelable (an optional int of CastOptions), under the name app/cast's
// copy gives it: one int, written as a safe-parcel object.
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class OptionalInt extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OptionalInt> CREATOR = new Parcelable.Creator<OptionalInt>() {
        @Override
        public OptionalInt createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int value = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    value = SafeParcelReader.readInt(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new OptionalInt(value);
        }

        @Override
        public OptionalInt[] newArray(int size) {
            return new OptionalInt[size];
        }
    };

    private final int value;

    public OptionalInt(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
