// Stand-in for the Google Mobile Ads SDK's binder interface of the custom-format click listener of IAdLoaderBuilder
// (obfuscated name kept, as ads/lite/client names it); D0_2.i0 turns a binder into it.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface E0_2 extends IInterface {
}
