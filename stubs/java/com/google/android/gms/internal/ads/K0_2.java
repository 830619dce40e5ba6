// Stand-in for the Google Mobile Ads SDK's binder interface of the Ad Manager view listener of IAdLoaderBuilder
// (obfuscated name kept, as ads/lite/client names it); J0_2.i0 turns a binder into it.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface K0_2 extends IInterface {
}
