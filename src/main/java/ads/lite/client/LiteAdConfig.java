package ads.lite.client;

import adapi.AdSettings;

/**
 * Configuration stub that always reports itself as enabled. It ignores the settings passed to it
 * and any initialization listener.
 */
public final class LiteAdConfig extends ConfigStub
{
    public LiteAdConfig(final AdSettings settings) {
    }
    
    @Override
    public final boolean isEnabled() {
        return true;
    }
    
    @Override
    public final void setInitializationListener(final InitializationListener listener) {
    }
}
