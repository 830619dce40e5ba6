// Stand-in for Google Mobile Ads' VideoOptions (native ad video settings; the placeholder ads have no video).
package com.google.android.gms.ads;

public final class VideoOptions {
}
