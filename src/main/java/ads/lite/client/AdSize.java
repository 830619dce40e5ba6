/*
 * Holds a fixed width and height pair that can be written as a safe-parcel object, built either
 * from two ints or from a SizeSpec, with AdSizeCreator reading it back.
 */
package ads.lite.client;

import adapi.SizeSpec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdSize extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<AdSize> CREATOR;
    public final int width;
    public final int height;
    
    public AdSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
    
    public AdSize(final SizeSpec spec) {
        this.width = spec.getWidth();
        this.height = spec.getHeight();
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Field ids 1 for width and 2 for height must match the ids AdSizeCreator switches on; the
        // header opened here is closed last so a reader knows where the object ends.
        final int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.width);
        SafeParcelWriter.writeInt(parcel, 2, this.height);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
    
    static {
        CREATOR = new AdSizeCreator();
    }
}
