// Stand-in for the Google Mobile Ads SDK's binder interface of the mediation adapter creator (IAdapterCreator)
// (obfuscated name kept, as ads/lite/client names it); x1_2.i0 turns a binder into it.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface y1_2 extends IInterface {
}
