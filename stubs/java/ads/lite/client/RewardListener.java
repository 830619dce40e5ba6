// Stand-in for the Google Mobile Ads SDK's reward listener binder interface, under the name ads/lite/client gives it.
package ads.lite.client;

import android.os.IInterface;

interface RewardListener extends IInterface {
}
