// Stand-in for the Google Mobile Ads SDK's ad-request argument of IAdManager.setAdRequest (obfuscated name kept, as
// ads/lite/client names it).
package com.google.android.gms.internal.ads;

public final class S2_2 {
}
