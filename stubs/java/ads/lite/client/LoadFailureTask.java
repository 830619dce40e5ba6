// Stand-in for the Google Mobile Ads SDK's posted load failure of the lite placeholder (LiteAdManager), under the
// name ads/lite/client gives it: reports error 1 (invalid request) to the manager's callback, if one is set.
package ads.lite.client;

final class LoadFailureTask implements Runnable {
    private final LiteAdManager manager;

    LoadFailureTask(LiteAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AdCallback callback = LiteAdManager.getCallback(manager);
        if (callback != null) {
            callback.onAdFailedToLoad(1);
        }
    }
}
