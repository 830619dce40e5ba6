// Stand-in for the Google Mobile Ads SDK's initialization listener, under the name ads/lite/client gives it.
package ads.lite.client;

interface InitializationListener {
}
