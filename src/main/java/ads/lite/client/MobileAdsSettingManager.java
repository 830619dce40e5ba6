package ads.lite.client;

import android.os.IInterface;

import app.dynamic.ObjectWrapper;

import java.util.List;

/**
 * Binder interface for global ad settings. Each method corresponds to one transaction code in
 * MobileAdsSettingManagerStub.V.
 */
public interface MobileAdsSettingManager extends IInterface
{
    void setVolume(final float p0);
    
    void setAppId(final String p0);
    
    void setPlayStoreId(final String p0);
    
    void setAdSize(final AdSize p0);
    
    void setMuted(final boolean p0);
    
    void setAdapterCreator(final com.google.android.gms.internal.ads.y1_2 p0);
    
    void setAdInspectorClosedListener(final AdInspectorClosedListener p0);
    
    float getVolume();
    
    String getVersion();
    
    List getAdapterStatuses();
    
    void sendAppEvent(final String p0, final ObjectWrapper p1);
    
    void openAdInspector();
    
    void setAdListener(final com.google.android.gms.internal.ads.f1_2 p0);
    
    void initialize();
    
    void setAppMuted(final boolean p0);
    
    void setPluginVersion(final String p0);
    
    boolean isMuted();
    
    /**
     * Transaction code 5. The wrapper is read before the string.
     */
    void setAppPackage(final ObjectWrapper p0, final String p1);
}
