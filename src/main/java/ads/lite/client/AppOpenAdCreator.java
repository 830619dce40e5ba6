/*
 * Gives RemoteObjectLoader three ways to obtain an app-open ad manager: a remote call through
 * RemoteAdApi, a local factory taken from the ResourceIdProvider, or a LiteAdManager fallback that
 * first records the "app_open" kind. The fields are set once at construction and feed all three
 * paths.
 */
package ads.lite.client;

import android.content.Context;

import app.dynamic.ObjectWrappers;

final class AppOpenAdCreator extends RemoteObjectLoader
{
    final ResourceIdProvider manager;
    final Context context;
    final String adUnitId;
    final AdSpec listener;
    final com.google.android.gms.internal.ads.y1_2 adapterCreator;
    
    AppOpenAdCreator(final ResourceIdProvider manager, final Context context, final AdSpec listener, final String adUnitId, final com.google.android.gms.internal.ads.y1_2 adapterCreator) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }
    
    @Override
    public final Object getFallback() {
        ResourceIdProvider.recordFallback(this.context, "app_open");
        return new LiteAdManager();
    }
    
    @Override
    public final Object loadRemote(final RemoteAdApi api) {
        // The context crosses the interface wrapped by ObjectWrappers; the trailing constant is
        // the same one the other creators in this package send.
        return api.createAppOpenAdManager(ObjectWrappers.wrap(this.context), this.listener, this.adUnitId, this.adapterCreator, 250505300);
    }
    
    @Override
    public final Object loadLocal() {
        // The final 4 distinguishes this call from the banner (1), interstitial (2) and search (3)
        // calls to the same createAdManager.
        return ResourceIdProvider.getLocalFactory(this.manager).createAdManager(this.context, this.listener, this.adUnitId, this.adapterCreator, 4);
    }
}
