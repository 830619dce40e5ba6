/*
 * Gives RemoteObjectLoader a search ad manager by remote call, by the shared local factory, or by
 * a LiteAdManager fallback recorded under "search". Unlike the other ad creators it holds no
 * adapter creator, so neither the remote nor the local call carries one.
 */
package ads.lite.client;

import android.content.Context;

import app.dynamic.ObjectWrappers;

final class SearchAdCreator extends RemoteObjectLoader
{
    final ResourceIdProvider manager;
    final Context context;
    final String adUnitId;
    final AdSpec listener;
    
    SearchAdCreator(final ResourceIdProvider manager, final Context context, final AdSpec listener, final String adUnitId) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
        this.adUnitId = adUnitId;
    }
    
    @Override
    public final Object getFallback() {
        ResourceIdProvider.recordFallback(this.context, "search");
        return new LiteAdManager();
    }
    
    @Override
    public final Object loadRemote(final RemoteAdApi api) {
        // The remote search call takes one argument fewer than the other creators' calls, yet
        // keeps the same trailing constant.
        return api.createSearchAdManager(ObjectWrappers.wrap(this.context), this.listener, this.adUnitId, 250505300);
    }
    
    @Override
    public final Object loadLocal() {
        // Null fills the adapter creator slot of the shared local factory, and kind 3 separates
        // search from app-open, banner and interstitial.
        return ResourceIdProvider.getLocalFactory(this.manager).createAdManager(this.context, this.listener, this.adUnitId, null, 3);
    }
}
