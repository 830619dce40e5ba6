// Stand-in for the Google Mobile Ads SDK's dynamite load failure (its own obfuscated name, as ads/lite/client
// catches it).
package com.google.android.gms.ads.internal.util.client;

public class zzr extends Exception {
    public zzr(Throwable cause) {
        super(cause);
    }
}
