// Stand-in for Google Mobile Ads' MobileAds: the placeholder ads need nothing started.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
