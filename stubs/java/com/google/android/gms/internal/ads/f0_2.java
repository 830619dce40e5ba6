// Stand-in for the Google Mobile Ads SDK's native-ad view listener binder interface (obfuscated name kept, as
// ads/lite/client names it).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface f0_2 extends IInterface {
}
