// Stand-in for the Google Mobile Ads SDK's adapter-status parcel that IMobileAdsSettingManager returns (obfuscated name
// kept): carries no fields here, so it writes and reads nothing.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class Y0_2 implements Parcelable {
    public static final Parcelable.Creator<Y0_2> CREATOR = new Parcelable.Creator<Y0_2>() {
        @Override
        public Y0_2 createFromParcel(Parcel parcel) {
            return new Y0_2();
        }

        @Override
        public Y0_2[] newArray(int size) {
            return new Y0_2[size];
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
