package ads.lite.client;

import adutil.AdLog;
import adutil.MainThread;

import android.os.Bundle;

import com.google.android.gms.internal.ads.P2_2;
import com.google.android.gms.internal.ads.S2_2;
import com.google.android.gms.internal.ads.Z2_2;

import app.dynamic.ObjectWrapper;

public final class LiteAdManager extends AdManagerStub
{
    /**
     * Written only by setCallback and null until then.
     */
    private AdCallback callback;
    
    public LiteAdManager() {
    }
    
    /**
     * Static accessor for the private callback; since getAdCallback returns null regardless,
     * package code holding a LiteAdManager can reach the stored callback only through this.
     */
    static AdCallback getCallback(final LiteAdManager liteAdManager) {
        return liteAdManager.callback;
    }
    
    @Override
    public final void loadAd(final AdRequestParcel request, final AdLoadCallback loadCallback) {
    }
    
    @Override
    public final void setAppEventListener(final AppEventListener listener) {
    }
    
    @Override
    public final boolean isReady() {
        return false;
    }
    
    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }
    
    @Override
    public final void setOnPaidEventListener(final P2_2 listener) {
    }
    
    @Override
    public final void destroy() {
    }
    
    @Override
    public final void setAdMetadataListener(final AdMetadataListener listener) {
    }
    
    @Override
    public final void pause() {
    }
    
    @Override
    public final void setCorrelator(final Correlator correlator) {
    }
    
    @Override
    public final void setCallback(final AdCallback callback) {
        // The only setter that keeps its argument; a later call replaces the earlier callback.
        this.callback = callback;
    }
    
    @Override
    public final void resume() {
    }
    
    @Override
    public final void setUserId(final String userId) {
    }
    
    @Override
    public final void setAdClickListener(final AdClickListener listener) {
    }
    
    @Override
    public final void setImmersiveMode(final boolean b) {
    }
    
    @Override
    public final void showAd() {
    }
    
    @Override
    public final void setAdListener(final AdListener listener) {
    }
    
    @Override
    public final void setAdRequest(final S2_2 request, final String s) {
    }
    
    @Override
    public final void setFullScreenListener(final com.google.android.gms.internal.ads.K_2 listener) {
    }
    
    @Override
    public final AdSpec getVideoController() {
        return null;
    }
    
    @Override
    public final AdCallback getAdCallback() {
        return null;
    }
    
    @Override
    public final void setRewardListener(final RewardListener listener) {
    }
    
    @Override
    public final Bundle getAdInfo() {
        // A fresh empty Bundle rather than null, so callers reading keys get defaults instead of a
        // NullPointerException.
        return new Bundle();
    }
    
    @Override
    public final void setActivity(final ObjectWrapper wrapper) {
    }
    
    @Override
    public final AdOptions getAdOptions() {
        return null;
    }
    
    @Override
    public final MediationInfo getMediationInfo() {
        return null;
    }
    
    @Override
    public final AdListener getAppEventListenerOrNull() {
        return null;
    }
    
    @Override
    public final boolean initializeOrFail(final AdRequestParcel request) {
        AdLog.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The failure is posted instead of run inline, so it reaches the main thread after
        // initializeOrFail has already returned false to its caller.
        MainThread.handler.post(new LoadFailureTask(this));
        return false;
    }
    
    @Override
    public final void setAutoPlay(final boolean b) {
    }
    
    @Override
    public final String getAdUnitId() {
        return null;
    }
    
    @Override
    public final ObjectWrapper getContextWrapper() {
        return null;
    }
    
    @Override
    public final void setAdInspectorListener(final AdInspectorListener listener) {
    }
    
    @Override
    public final void setVideoOptions(final com.google.android.gms.internal.ads.l_2 options) {
    }
    
    @Override
    public final void recycle() {
    }
    
    @Override
    public final void setInAppPurchaseListener(final InAppPurchaseListener listener) {
    }
    
    @Override
    public final void setAdRequestListener(final Z2_2 listener) {
    }
    
    @Override
    public final void setAdConfig(final AdConfig config) {
    }
    
    @Override
    public final boolean isLoading() {
        return false;
    }
    
    @Override
    public final void setCustomData(final String customData) {
    }
    
    @Override
    public final void setAdListenerCompat(final AdSpec spec) {
    }
    
    @Override
    public final boolean isPaused() {
        return false;
    }
    
    @Override
    public final String getAdUnitName() {
        return null;
    }
}
