// Stand-in for the Google Mobile Ads SDK's ad options of an ad manager, under the name ads/lite/client gives it.
package ads.lite.client;

final class AdOptions {
}
