// Stand-in for the Google Mobile Ads SDK's IOnAdInspectorClosedListener, under the name ads/lite/client gives it.
package ads.lite.client;

import android.os.IInterface;

interface AdInspectorClosedListener extends IInterface {
}
