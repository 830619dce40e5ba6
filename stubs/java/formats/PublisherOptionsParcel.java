// Stand-in for the Google Mobile Ads SDK's PublisherAdViewOptions parcel, under the name ads/lite/client gives it:
// carries no fields here, so it writes and reads nothing.
package formats;

import android.os.Parcel;
import android.os.Parcelable;

public final class PublisherOptionsParcel implements Parcelable {
    public static final Parcelable.Creator<PublisherOptionsParcel> CREATOR =
            new Parcelable.Creator<PublisherOptionsParcel>() {
        @Override
        public PublisherOptionsParcel createFromParcel(Parcel parcel) {
            return new PublisherOptionsParcel();
        }

        @Override
        public PublisherOptionsParcel[] newArray(int size) {
            return new PublisherOptionsParcel[size];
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
