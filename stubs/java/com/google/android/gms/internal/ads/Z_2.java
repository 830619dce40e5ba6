// Stand-in for the Google Mobile Ads SDK's ad-size parcel that IAdLoaderBuilder.setAdSize takes (obfuscated name kept):
// carries no fields here, so it writes and reads nothing.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class Z_2 implements Parcelable {
    public static final Parcelable.Creator<Z_2> CREATOR = new Parcelable.Creator<Z_2>() {
        @Override
        public Z_2 createFromParcel(Parcel parcel) {
            return new Z_2();
        }

        @Override
        public Z_2[] newArray(int size) {
            return new Z_2[size];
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
