// Stand-in for the Google Mobile Ads SDK's binder interface of the custom-format ad listener of IAdLoaderBuilder
// (obfuscated name kept, as ads/lite/client names it); G0_2.i0 turns a binder into it.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface H0_2 extends IInterface {
}
