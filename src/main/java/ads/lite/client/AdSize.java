package ads.lite.client;

import adapi.SizeSpec;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelWriter;
import parcels.ParcelableBase;

/**
 * Width and height pair that is written to a parcel as a safe-parcel object.
 */
public final class AdSize extends ParcelableBase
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
        final int start = ParcelWriter.beginObject(parcel);
        // Field ids 1 for width and 2 for height must match the cases in AdSizeCreator. Changing
        // them breaks the encoding on both sides.
        ParcelWriter.writeInt(parcel, 1, this.width);
        ParcelWriter.writeInt(parcel, 2, this.height);
        ParcelWriter.finishObject(parcel, start);
    }
    
    static {
        CREATOR = new AdSizeCreator();
    }
}
