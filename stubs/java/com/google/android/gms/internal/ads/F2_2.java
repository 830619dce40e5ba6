// Stand-in for the Google Mobile Ads SDK's offline-utilities creator interface (IOfflineUtilsCreator; obfuscated
// names kept, as ads/lite/client calls them): z4 creates the offline utilities and returns their binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

import app.dynamic.ObjectWrapper;

public interface F2_2 extends IInterface {
    IBinder z4(ObjectWrapper context, y1_2 adapterCreator, int clientVersion);
}
