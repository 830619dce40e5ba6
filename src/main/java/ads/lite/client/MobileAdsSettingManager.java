/*
 * Binder interface for SDK-wide ad settings: app id, volume and mute state, plugin version, ad
 * inspector, adapter creator and adapter status queries. MobileAdsSettingManagerProxy implements
 * it by sending numbered codes and MobileAdsSettingManagerStub decodes those codes back into these
 * methods, so a method added here needs a matching code on both sides.
 */
package ads.lite.client;

import android.os.IInterface;

import app.dynamic.ObjectWrapper;

import java.util.List;

public interface MobileAdsSettingManager extends IInterface
{
    void setVolume(final float volume);
    
    void setAppId(final String appId);
    
    void setPlayStoreId(final String playStoreId);
    
    void setAdSize(final AdSize adSize);
    
    void setMuted(final boolean muted);
    
    void setAdapterCreator(final com.google.android.gms.internal.ads.y1_2 adapterCreator);
    
    void setAdInspectorClosedListener(final AdInspectorClosedListener listener);
    
    float getVolume();
    
    String getVersion();
    
    List getAdapterStatuses();
    
    void sendAppEvent(final String eventName, final ObjectWrapper eventWrapper);
    
    void openAdInspector();
    
    void setAdListener(final com.google.android.gms.internal.ads.f1_2 listener);
    
    void initialize();
    
    void setAppMuted(final boolean muted);
    
    void setPluginVersion(final String version);
    
    boolean isMuted();
    
    void setAppPackage(final ObjectWrapper packageWrapper, final String packageName);
}
