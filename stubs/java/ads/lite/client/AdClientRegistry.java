// Stand-in for the Google Mobile Ads SDK's client flag registry, under the name ads/lite/client gives it: there are
// no flags to load here.
package ads.lite.client;

final class AdClientRegistry {
    static void ensureLoaded() {
    }
}
