/*
 * Parcelable wrapper for one int, written as SafeParcelable field id 2 and decoded by
 * ErrorCodeParcelCreator.
 */
package ads.lite.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ErrorCodeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ErrorCodeParcel> CREATOR = new ErrorCodeParcelCreator();
    public final int value;

    public ErrorCodeParcel(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int value = this.value;
        // beginObjectHeader returns the header position that finishObjectHeader uses to fill in
        // the written length, so the two calls must surround the field writes.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, value);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
