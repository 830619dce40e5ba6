/*
 * Wraps a single string as a safe-parcel object, writing it under field id 15 and reading it back
 * through SerializedStringCreator.
 */
package ads.lite.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SerializedString extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<SerializedString> CREATOR;
    public final String text;
    
    SerializedString(final String text) {
        this.text = text;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final String text = this.text;
        final int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the false flag a null text is left out entirely rather than written, so a reader
        // must cope with field 15 being absent.
        SafeParcelWriter.writeString(parcel, 15, text, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
    
    static {
        CREATOR = new SerializedStringCreator();
    }
}
