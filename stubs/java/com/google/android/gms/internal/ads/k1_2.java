// Stand-in for the Google Mobile Ads SDK's unified-options parcel that IAdLoaderBuilder takes (obfuscated name kept):
// carries no fields here, so it writes and reads nothing.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class k1_2 implements Parcelable {
    public static final Parcelable.Creator<k1_2> CREATOR = new Parcelable.Creator<k1_2>() {
        @Override
        public k1_2 createFromParcel(Parcel parcel) {
            return new k1_2();
        }

        @Override
        public k1_2[] newArray(int size) {
            return new k1_2[size];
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
