// Stand-in for the Google Mobile Ads SDK's ad size/spec argument of the ad-manager creators, under the name
// ads/lite/client gives it.
package ads.lite.client;

final class AdSpec {
}
