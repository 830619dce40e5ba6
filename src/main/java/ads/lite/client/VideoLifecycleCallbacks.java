/*
 * Binder interface for video lifecycle callbacks that declares no methods of its own.
 */
package ads.lite.client;

import android.os.IInterface;

public interface VideoLifecycleCallbacks extends IInterface {
}
