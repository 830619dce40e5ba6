// Stand-in for the Google Mobile Ads SDK's ad-load listener that an ad manager reports to, under the name
// ads/lite/client gives it.
package ads.lite.client;

interface AdCallback {
    void onAdFailedToLoad(int errorCode);
}
