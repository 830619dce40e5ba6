// Stand-in for the Google Mobile Ads SDK's error logger, under the name ads/lite/client imports.
package adutil;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void log(String message) {
        Log.e("Ads", message);
    }
}
