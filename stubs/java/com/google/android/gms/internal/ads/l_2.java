// Stand-in for the Google Mobile Ads SDK's video-options argument of IAdManager (obfuscated name kept, as
// ads/lite/client names it).
package com.google.android.gms.internal.ads;

public final class l_2 {
}
