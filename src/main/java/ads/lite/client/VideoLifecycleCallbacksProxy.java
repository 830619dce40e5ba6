/*
 * Wraps a remote binder as VideoLifecycleCallbacks under the IVideoLifecycleCallbacks descriptor,
 * adding no calls of its own.
 */
package ads.lite.client;

import android.os.IBinder;

public final class VideoLifecycleCallbacksProxy extends com.google.android.gms.internal.ads.a_2 implements VideoLifecycleCallbacks {
    VideoLifecycleCallbacksProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }
}
