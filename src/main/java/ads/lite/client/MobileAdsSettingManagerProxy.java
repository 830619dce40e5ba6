/*
 * Client side of IMobileAdsSettingManager: each method writes its arguments into a data parcel in
 * a fixed order and sends it under its own code, and MobileAdsSettingManagerStub reads the
 * arguments back in that same order. Setters and actions go through D0 with no reply read, while
 * getVolume, isMuted, getVersion and getAdapterStatuses go through i0 and decode the returned
 * parcel. The codes 1 to 18 are the contract with the stub; changing one side alone would send
 * calls to the wrong method.
 */
package ads.lite.client;

import android.os.IBinder;
import android.os.Parcel;

import app.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManagerProxy extends com.google.android.gms.internal.ads.a_2 implements MobileAdsSettingManager
{
    MobileAdsSettingManagerProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }
    
    @Override
    public final void setAppId(final String appId) {
        final Parcel data = this.V();
        data.writeString(appId);
        // Code 18 is the highest number the stub's switch handles.
        this.D0(18, data);
    }
    
    @Override
    public final void setAdSize(final AdSize adSize) {
        final Parcel data = this.V();
        // Written as a parcelable so the stub can rebuild it with AdSize.CREATOR under code 14.
        com.google.android.gms.internal.ads.c_2.d(data, adSize);
        this.D0(14, data);
    }
    
    @Override
    public final void setAdapterCreator(final com.google.android.gms.internal.ads.y1_2 adapterCreator) {
        final Parcel data = this.V();
        com.google.android.gms.internal.ads.c_2.f(data, adapterCreator);
        this.D0(11, data);
    }
    
    @Override
    public final List getAdapterStatuses() {
        final Parcel reply = this.i0(13, this.V());
        // Each element is rebuilt with the given CREATOR, and the list is built before the reply
        // is recycled since it reads from that parcel.
        final ArrayList typedArrayList = reply.createTypedArrayList(com.google.android.gms.internal.ads.Y0_2.CREATOR);
        reply.recycle();
        return typedArrayList;
    }
    
    @Override
    public final void sendAppEvent(final String eventName, final ObjectWrapper wrapper) {
        final Parcel data = this.V();
        data.writeString(eventName);
        // Event name first, then the wrapper; the stub reads code 6 in this order.
        com.google.android.gms.internal.ads.c_2.f(data, wrapper);
        this.D0(6, data);
    }
    
    @Override
    public final void setAdListener(final com.google.android.gms.internal.ads.f1_2 listener) {
        final Parcel data = this.V();
        com.google.android.gms.internal.ads.c_2.f(data, listener);
        this.D0(12, data);
    }
    
    @Override
    public final void initialize() {
        this.D0(1, this.V());
    }

    @Override
    public final void setVolume(final float volume) {
        final Parcel data = this.V();
        data.writeFloat(volume);
        this.D0(2, data);
    }

    @Override
    public final void setPluginVersion(final String version) {
        final Parcel data = this.V();
        data.writeString(version);
        this.D0(3, data);
    }

    @Override
    public final void setAppMuted(final boolean muted) {
        final Parcel data = this.V();
        // Booleans travel as an int, 1 for true and 0 for false.
        data.writeInt(muted ? 1 : 0);
        this.D0(4, data);
    }

    @Override
    public final void setAppPackage(final ObjectWrapper wrapper, final String packageName) {
        final Parcel data = this.V();
        com.google.android.gms.internal.ads.c_2.f(data, wrapper);
        // Unlike sendAppEvent, the wrapper precedes the string here, and the stub reads code 5 the
        // same way round.
        data.writeString(packageName);
        this.D0(5, data);
    }

    @Override
    public final float getVolume() {
        final Parcel reply = this.i0(7, this.V());
        // The float written by the stub after its no-exception marker is the whole payload.
        final float volume = reply.readFloat();
        reply.recycle();
        return volume;
    }

    @Override
    public final boolean isMuted() {
        final Parcel reply = this.i0(8, this.V());
        // Decodes the 1 or 0 int the stub writes for code 8.
        final boolean muted = com.google.android.gms.internal.ads.c_2.g(reply);
        reply.recycle();
        return muted;
    }

    @Override
    public final String getVersion() {
        final Parcel reply = this.i0(9, this.V());
        final String version = reply.readString();
        reply.recycle();
        return version;
    }

    @Override
    public final void setPlayStoreId(final String playStoreId) {
        final Parcel data = this.V();
        data.writeString(playStoreId);
        this.D0(10, data);
    }

    @Override
    public final void openAdInspector() {
        this.D0(15, this.V());
    }

    @Override
    public final void setAdInspectorClosedListener(final AdInspectorClosedListener listener) {
        final Parcel data = this.V();
        com.google.android.gms.internal.ads.c_2.f(data, listener);
        this.D0(16, data);
    }

    @Override
    public final void setMuted(final boolean muted) {
        final Parcel data = this.V();
        data.writeInt(muted ? 1 : 0);
        // Same 1 or 0 encoding as setAppMuted but under code 17, so the stub routes it to setMuted
        // rather than setAppMuted.
        this.D0(17, data);
    }
}
