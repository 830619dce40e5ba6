/*
 * Gives RemoteObjectLoader three ways to obtain a banner ad manager: a remote
 * createBannerAdManager call, the shared local factory from the ResourceIdProvider, or a
 * LiteAdManager fallback recorded under "banner". Context, listener, ad unit id and adapter
 * creator are fixed at construction and shared by all three.
 */
package ads.lite.client;

import android.content.Context;

import app.dynamic.ObjectWrappers;

final class BannerAdCreator extends RemoteObjectLoader
{
    final ResourceIdProvider manager;
    final Context context;
    final String adUnitId;
    final AdSpec listener;
    final com.google.android.gms.internal.ads.y1_2 adapterCreator;
    
    BannerAdCreator(final ResourceIdProvider manager, final Context context, final AdSpec listener, final String adUnitId, final com.google.android.gms.internal.ads.y1_2 adapterCreator) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }
    
    @Override
    public final Object getFallback() {
        ResourceIdProvider.recordFallback(this.context, "banner");
        return new LiteAdManager();
    }
    
    @Override
    public final Object loadRemote(final RemoteAdApi api) {
        // Same argument order and trailing constant as the other ad creators, differing only in
        // the remote method called.
        return api.createBannerAdManager(ObjectWrappers.wrap(this.context), this.listener, this.adUnitId, this.adapterCreator, 250505300);
    }
    
    @Override
    public final Object loadLocal() {
        // Kind 1 marks a banner in the shared local factory call.
        return ResourceIdProvider.getLocalFactory(this.manager).createAdManager(this.context, this.listener, this.adUnitId, this.adapterCreator, 1);
    }
}
