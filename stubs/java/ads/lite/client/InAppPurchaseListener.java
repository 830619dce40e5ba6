// Stand-in for the Google Mobile Ads SDK's in-app-purchase listener binder interface, under the name ads/lite/client
// gives it.
package ads.lite.client;

import android.os.IInterface;

interface InAppPurchaseListener extends IInterface {
}
