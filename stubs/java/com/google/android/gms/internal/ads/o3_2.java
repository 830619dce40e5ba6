// Stand-in for the Google Mobile Ads SDK's search-ad request (obfuscated name kept, as ads/lite/client names it).
package com.google.android.gms.internal.ads;

public final class o3_2 {
}
