// Stand-in for a Cast framework internal parcelable (an optional boolean of CastOptions), under the name app/cast's
// copy gives it: one boolean, written as a safe-parcel object.
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class OptionalBoolean extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OptionalBoolean> CREATOR = new Parcelable.Creator<OptionalBoolean>() {
        @Override
        public OptionalBoolean createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean value = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    value = SafeParcelReader.readBoolean(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new OptionalBoolean(value);
        }

        @Override
        public OptionalBoolean[] newArray(int size) {
            return new OptionalBoolean[size];
        }
    };

    private final boolean value;

    public OptionalBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
