/*
 * Server side of the ILiteSdkInfo interface: asInterface hands callers either a same-process
 * implementation or a LiteSdkInfoProxy, and V dispatches incoming codes 1 and 2 to the subclass's
 * getLiteSdkVersion and getAdapterCreator. These codes are the ones LiteSdkInfoProxy sends, so
 * renumbering either side alone would route calls to the wrong method.
 */
package ads.lite.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b_2;

public abstract class LiteSdkInfoStub extends b_2 implements LiteSdkInfo
{
    public LiteSdkInfoStub() {
        super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }
    
    /**
     * Returns null for a null binder; a local object under the ILiteSdkInfo descriptor is used
     * directly, skipping the proxy.
     */
    public static LiteSdkInfo asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        if (queryLocalInterface instanceof LiteSdkInfo) {
            return (LiteSdkInfo)queryLocalInterface;
        }
        return new LiteSdkInfoProxy(binder);
    }
    
    @Override
    protected final boolean V(final int code, final Parcel data, final Parcel reply, final int flags) {
        // Any code other than 1 or 2 returns false, leaving it unhandled by this class.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            final com.google.android.gms.internal.ads.y1_2 adapterCreator = this.getAdapterCreator();
            // The no-exception marker goes before the result, matching the standard AIDL reply
            // layout.
            reply.writeNoException();
            com.google.android.gms.internal.ads.c_2.f(reply, adapterCreator);
        }
        else {
            final LiteSdkVersion liteSdkVersion = this.getLiteSdkVersion();
            reply.writeNoException();
            com.google.android.gms.internal.ads.c_2.e(reply, liteSdkVersion);
        }
        return true;
    }
}
