package ads.lite.client;

import dynamic.WrappedObject;

/**
 * Listener whose methods all do nothing. The only value it returns is null, from v.
 */
public final class NoOpAdsListener extends com.google.android.gms.internal.ads.l0_2
{
    @Override
    public final synchronized void S5(final WrappedObject wrapper) {
    }
    
    @Override
    public final void Y4(final WrappedObject wrapper) {
    }
    
    @Override
    public final void d() {
    }
    
    @Override
    public final void g0(final WrappedObject wrapper) {
    }
    
    @Override
    public final void j1(final String s, final WrappedObject wrapper) {
    }
    
    @Override
    public final void k0(final WrappedObject wrapper, final int n) {
    }
    
    @Override
    public final void m4(final WrappedObject wrapper) {
    }
    
    @Override
    public final void u4(final com.google.android.gms.internal.ads.f0_2 listener) {
    }
    
    @Override
    public final WrappedObject v(final String s) {
        return null;
    }
}
