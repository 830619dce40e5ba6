// Stand-in for the Google Mobile Ads SDK's IAdManager stub, under the name ads/lite/client gives it: the ad-manager
// calls that LiteAdManager answers. Its binder transaction codes are not known here, so it dispatches none.
package ads.lite.client;

import android.os.Bundle;

import app.dynamic.ObjectWrapper;

import com.google.android.gms.internal.ads.K_2;
import com.google.android.gms.internal.ads.P2_2;
import com.google.android.gms.internal.ads.S2_2;
import com.google.android.gms.internal.ads.Z2_2;
import com.google.android.gms.internal.ads.l_2;

public abstract class AdManagerStub extends com.google.android.gms.internal.ads.b_2 {
    protected AdManagerStub() {
        super("com.google.android.gms.ads.internal.client.IAdManager");
    }

    public abstract void loadAd(AdRequestParcel request, AdLoadCallback loadCallback);

    public abstract void setAppEventListener(AppEventListener listener);

    public abstract boolean isReady();

    public abstract String getMediationAdapterClassName();

    public abstract void setOnPaidEventListener(P2_2 listener);

    public abstract void destroy();

    public abstract void setAdMetadataListener(AdMetadataListener listener);

    public abstract void pause();

    public abstract void setCorrelator(Correlator correlator);

    public abstract void setCallback(AdCallback callback);

    public abstract void resume();

    public abstract void setUserId(String s);

    public abstract void setAdClickListener(AdClickListener listener);

    public abstract void setImmersiveMode(boolean b);

    public abstract void showAd();

    public abstract void setAdListener(AdListener listener);

    public abstract void setAdRequest(S2_2 request, String s);

    public abstract void setFullScreenListener(K_2 listener);

    public abstract AdSpec getVideoController();

    public abstract AdCallback getAdCallback();

    public abstract void setRewardListener(RewardListener listener);

    public abstract Bundle getAdInfo();

    public abstract void setActivity(ObjectWrapper wrapper);

    public abstract AdOptions getAdOptions();

    public abstract MediationInfo getMediationInfo();

    public abstract AdListener getAppEventListenerOrNull();

    public abstract boolean initializeOrFail(AdRequestParcel request);

    public abstract void setAutoPlay(boolean b);

    public abstract String getAdUnitId();

    public abstract ObjectWrapper getContextWrapper();

    public abstract void setAdInspectorListener(AdInspectorListener listener);

    public abstract void setVideoOptions(l_2 options);

    public abstract void recycle();

    public abstract void setInAppPurchaseListener(InAppPurchaseListener listener);

    public abstract void setAdRequestListener(Z2_2 listener);

    public abstract void setAdConfig(AdConfig config);

    public abstract boolean isLoading();

    public abstract void setCustomData(String s);

    public abstract void setAdListenerCompat(AdSpec spec);

    public abstract boolean isPaused();

    public abstract String getAdUnitName();
}
