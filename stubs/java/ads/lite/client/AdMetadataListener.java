// Stand-in for the Google Mobile Ads SDK's ad-metadata listener binder interface, under the name ads/lite/client gives
// it.
package ads.lite.client;

import android.os.IInterface;

interface AdMetadataListener extends IInterface {
}
