// Stand-in for the Google Mobile Ads SDK's OnPaidEventListener binder interface (obfuscated name kept, as
// ads/lite/client names it).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface P2_2 extends IInterface {
}
