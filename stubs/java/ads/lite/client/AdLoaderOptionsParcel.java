// Stand-in for the Google Mobile Ads SDK's ad-loader options parcel, under the name ads/lite/client gives it: carries
// no fields here, so it writes and reads nothing.
package ads.lite.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdLoaderOptionsParcel implements Parcelable {
    public static final Parcelable.Creator<AdLoaderOptionsParcel> CREATOR =
            new Parcelable.Creator<AdLoaderOptionsParcel>() {
        @Override
        public AdLoaderOptionsParcel createFromParcel(Parcel parcel) {
            return new AdLoaderOptionsParcel();
        }

        @Override
        public AdLoaderOptionsParcel[] newArray(int size) {
            return new AdLoaderOptionsParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
