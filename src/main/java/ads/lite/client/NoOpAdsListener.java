/*
 * Each overridden method of its base type does nothing, and v, the only one with a result, returns
 * null for any string, so callers get no reaction and no object back.
 */
package ads.lite.client;

import app.dynamic.ObjectWrapper;

public final class NoOpAdsListener extends com.google.android.gms.internal.ads.l0_2
{
    @Override
    public final synchronized void S5(final ObjectWrapper wrapper) {
    }
    
    @Override
    public final void Y4(final ObjectWrapper wrapper) {
    }
    
    @Override
    public final void d() {
    }
    
    @Override
    public final void g0(final ObjectWrapper wrapper) {
    }
    
    @Override
    public final void j1(final String s, final ObjectWrapper wrapper) {
    }
    
    @Override
    public final void k0(final ObjectWrapper wrapper, final int n) {
    }
    
    @Override
    public final void m4(final ObjectWrapper wrapper) {
    }
    
    @Override
    public final void u4(final com.google.android.gms.internal.ads.f0_2 listener) {
    }
    
    @Override
    public final ObjectWrapper v(final String s) {
        return null;
    }
}
