/*
 * Receiving side of AdLoaderBuilder. V turns each transaction code into one setter call or a build
 * call. Listener arguments arrive as binders and are turned into interface objects before the
 * setter runs. Sizes and options arrive as parcelables. Build is the only code that writes a
 * result, the AdLoader, into the reply.
 */
package ads.lite.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.A0_2;
import com.google.android.gms.internal.ads.B0_2;
import com.google.android.gms.internal.ads.D0_2;
import com.google.android.gms.internal.ads.E0_2;
import com.google.android.gms.internal.ads.G0_2;
import com.google.android.gms.internal.ads.H0_2;
import com.google.android.gms.internal.ads.J0_2;
import com.google.android.gms.internal.ads.K0_2;
import com.google.android.gms.internal.ads.M0_2;
import com.google.android.gms.internal.ads.N0_2;
import com.google.android.gms.internal.ads.Z_2;
import com.google.android.gms.internal.ads.b_2;
import com.google.android.gms.internal.ads.c_2;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.n1_2;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.internal.ads.y0_2;

import formats.NativeAdOptionsParcel;
import formats.PublisherOptionsParcel;

public abstract class AdLoaderBuilderStub extends b_2 implements AdLoaderBuilder {
    public AdLoaderBuilderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    /**
     * Handles one incoming transaction. It reads the arguments in the order the caller wrote them,
     * calls the matching AdLoaderBuilder method, and then writes the no-exception header the
     * caller reads first. Codes without a case, such as 11 and 12, reach default.
     */
    @Override
    protected final boolean V(int code, Parcel parcel, Parcel reply, int flags) {
        // These stay null when the caller sends a null binder, so the setter then receives null.
        AdListener adListener = null;
        CorrelationIdProvider correlationIdProvider = null;
        switch (code) {
            case 1:
                AdLoader adLoader = build();
                // The exception header must come before the AdLoader, because the caller reads the
                // header first and the result after it.
                reply.writeNoException();
                c_2.f(reply, adLoader);
                return true;
            case 2:
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    // When caller and builder share a process, queryLocalInterface returns the
                    // listener object itself, so no proxy is needed. Across processes the raw
                    // binder is wrapped in an AdListenerProxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
                    if (localInterface instanceof AdListener) {
                        adListener = (AdListener) localInterface;
                    } else {
                        adListener = new AdListenerProxy(binder);
                    }
                }
                c_2.c(parcel);
                setAdListener(adListener);
                reply.writeNoException();
                return true;
            case 3:
                y0_2 contentAdListener = x0_2.i0(parcel.readStrongBinder());
                c_2.c(parcel);
                setContentAdListener(contentAdListener);
                reply.writeNoException();
                return true;
            case 4:
                B0_2 appEventListener = A0_2.i0(parcel.readStrongBinder());
                c_2.c(parcel);
                setAppEventListener(appEventListener);
                reply.writeNoException();
                return true;
            case 5:
                // The reads follow the write order exactly: the name string, then the listener
                // binder, then the callbacks binder. Reordering them would misread the parcel.
                String name = parcel.readString();
                H0_2 listener = G0_2.i0(parcel.readStrongBinder());
                E0_2 callbacks = D0_2.i0(parcel.readStrongBinder());
                c_2.c(parcel);
                loadAdWithVideoCallbacks(name, listener, callbacks);
                reply.writeNoException();
                return true;
            case 6:
                Z_2 adSize = (Z_2) c_2.a(parcel, Z_2.CREATOR);
                c_2.c(parcel);
                setAdSize(adSize);
                reply.writeNoException();
                return true;
            case 7:
                IBinder providerBinder = parcel.readStrongBinder();
                if (providerBinder != null) {
                    // Resolves local or remote the same way as code 2, but under the
                    // ICorrelationIdProvider descriptor. In the remote case a
                    // CorrelationIdProvider is built directly around the binder.
                    IInterface providerInterface = providerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                    if (providerInterface instanceof CorrelationIdProvider) {
                        correlationIdProvider = (CorrelationIdProvider) providerInterface;
                    } else {
                        correlationIdProvider = new CorrelationIdProvider(providerBinder);
                    }
                }
                c_2.c(parcel);
                setCorrelationIdProvider(correlationIdProvider);
                reply.writeNoException();
                return true;
            case 8:
                // The binder is read first and the options parcel second, matching
                // setRequestOptions' parameter order.
                K0_2 requestCallback = J0_2.i0(parcel.readStrongBinder());
                AdLoaderOptionsParcel adLoaderOptionsParcel = (AdLoaderOptionsParcel) c_2.a(parcel, AdLoaderOptionsParcel.CREATOR);
                c_2.c(parcel);
                setRequestOptions(requestCallback, adLoaderOptionsParcel);
                reply.writeNoException();
                return true;
            case 9:
                NativeAdOptionsParcel nativeAdOptionsParcel = (NativeAdOptionsParcel) c_2.a(parcel, NativeAdOptionsParcel.CREATOR);
                c_2.c(parcel);
                setNativeAdOptions(nativeAdOptionsParcel);
                reply.writeNoException();
                return true;
            case 10:
                N0_2 appInstallAdListener = M0_2.i0(parcel.readStrongBinder());
                c_2.c(parcel);
                setAppInstallAdListener(appInstallAdListener);
                reply.writeNoException();
                return true;
            // The codes jump from 10 to 13, so 11 and 12 fall through to default.
            case 13:
                k1_2 unifiedOptions = (k1_2) c_2.a(parcel, k1_2.CREATOR);
                c_2.c(parcel);
                setUnifiedOptions(unifiedOptions);
                reply.writeNoException();
                return true;
            case 14:
                o1_2 nativeAdListener = n1_2.i0(parcel.readStrongBinder());
                c_2.c(parcel);
                setNativeAdListener(nativeAdListener);
                reply.writeNoException();
                return true;
            case 15:
                PublisherOptionsParcel publisherOptionsParcel = (PublisherOptionsParcel) c_2.a(parcel, PublisherOptionsParcel.CREATOR);
                c_2.c(parcel);
                setPublisherOptions(publisherOptionsParcel);
                reply.writeNoException();
                return true;
            default:
                // Returning false reports the code as unhandled, and no reply is written.
                return false;
        }
    }
}
