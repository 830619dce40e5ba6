// Stand-in for the Google Mobile Ads SDK's ad listener binder interface (IAdListener), under the name ads/lite/client
// gives it.
package ads.lite.client;

import android.os.IInterface;

public interface AdListener extends IInterface {
}
