// Stand-in for Google Mobile Ads' synthetic constructor marker of NativeAdOptions (obfuscated name kept, as
// nativead/NativeAdOptions names it; always passed as null).
package com.google.android.gms.ads.nativead;

final class c_2 {
}
