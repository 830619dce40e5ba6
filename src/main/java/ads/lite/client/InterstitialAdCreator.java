/*
 * Gives RemoteObjectLoader three ways to obtain an interstitial ad manager: a remote
 * createInterstitialAdManager call, the shared local factory from the ResourceIdProvider, or a
 * LiteAdManager fallback recorded under "interstitial". Every path uses the same context,
 * listener, ad unit id and adapter creator captured at construction.
 */
package ads.lite.client;

import android.content.Context;

import app.dynamic.ObjectWrappers;

final class InterstitialAdCreator extends RemoteObjectLoader
{
    final ResourceIdProvider manager;
    final Context context;
    final String adUnitId;
    final AdSpec listener;
    final com.google.android.gms.internal.ads.y1_2 adapterCreator;
    
    InterstitialAdCreator(final ResourceIdProvider manager, final Context context, final AdSpec listener, final String adUnitId, final com.google.android.gms.internal.ads.y1_2 adapterCreator) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }
    
    @Override
    public final Object getFallback() {
        ResourceIdProvider.recordFallback(this.context, "interstitial");
        return new LiteAdManager();
    }
    
    @Override
    public final Object loadRemote(final RemoteAdApi api) {
        return api.createInterstitialAdManager(ObjectWrappers.wrap(this.context), this.listener, this.adUnitId, this.adapterCreator, 250505300);
    }
    
    @Override
    public final Object loadLocal() {
        // Kind 2 marks an interstitial in the shared local factory call.
        return ResourceIdProvider.getLocalFactory(this.manager).createAdManager(this.context, this.listener, this.adUnitId, this.adapterCreator, 2);
    }
}
