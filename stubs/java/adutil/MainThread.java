// Stand-in for the Google Mobile Ads SDK's main-thread handler, under the name ads/lite/client imports.
package adutil;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
