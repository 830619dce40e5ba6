// Stand-in for the Google Mobile Ads SDK's binder interface of the native-ad listener of IAdLoaderBuilder (obfuscated
// name kept, as ads/lite/client names it); n1_2.i0 turns a binder into it.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface o1_2 extends IInterface {
}
