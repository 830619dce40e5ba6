/*
 * Binder interface for configuring an ad loader before obtaining it. The set methods register
 * listeners, the ad size, native and publisher options, request options and a correlation id
 * provider, and build returns the AdLoader. AdLoaderBuilderStub maps each of these methods to a
 * transaction code.
 */
package ads.lite.client;

import android.os.IInterface;

import formats.NativeAdOptionsParcel;
import formats.PublisherOptionsParcel;

public interface AdLoaderBuilder extends IInterface {
    AdLoader build();

    void loadAdWithVideoCallbacks(String name, com.google.android.gms.internal.ads.H0_2 listener, com.google.android.gms.internal.ads.E0_2 callbacks);

    void setAdListener(AdListener adListener);

    void setAdSize(com.google.android.gms.internal.ads.Z_2 adSize);

    void setAppEventListener(com.google.android.gms.internal.ads.B0_2 appEventListener);

    void setAppInstallAdListener(com.google.android.gms.internal.ads.N0_2 appInstallAdListener);

    void setContentAdListener(com.google.android.gms.internal.ads.y0_2 contentAdListener);

    void setCorrelationIdProvider(CorrelationIdProvider correlationIdProvider);

    void setNativeAdListener(com.google.android.gms.internal.ads.o1_2 nativeAdListener);

    void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptionsParcel);

    void setPublisherOptions(PublisherOptionsParcel publisherOptionsParcel);

    /**
     * Takes the callback and the options parcel together, and the stub reads them in this same
     * order from one transaction.
     */
    void setRequestOptions(com.google.android.gms.internal.ads.K0_2 requestCallback, AdLoaderOptionsParcel adLoaderOptionsParcel);

    void setUnifiedOptions(com.google.android.gms.internal.ads.k1_2 unifiedOptions);
}
