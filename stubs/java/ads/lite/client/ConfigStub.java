// Stand-in for the Google Mobile Ads SDK's lite-config base, under the name ads/lite/client gives it.
package ads.lite.client;

abstract class ConfigStub {
    public abstract boolean isEnabled();

    public abstract void setInitializationListener(InitializationListener listener);
}
