// Stand-in for Google Mobile Ads' AdRequest: the stand-in SDK serves placeholder ads for any request.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
