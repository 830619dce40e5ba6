// Stand-in for the Google Mobile Ads SDK's "remote, then local, then placeholder" loader base, under the name
// ads/lite/client gives it: the three ways a creator makes its object.
package ads.lite.client;

abstract class RemoteObjectLoader {
    protected abstract Object getFallback();

    public abstract Object loadRemote(RemoteAdApi api);

    public abstract Object loadLocal();
}
