/*
 * Server side of IMobileAdsSettingManager: V maps each incoming code from 1 to 18 to one abstract
 * method, reading arguments from the data parcel in the order the proxy wrote them, then writing
 * the no-exception marker and any result to the reply. Subclasses supply the settings behaviour;
 * this class only decodes and dispatches. Unknown codes return false and each handled code returns
 * true.
 */
package ads.lite.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b_2;

import app.dynamic.ObjectWrapper;

import java.util.List;

public abstract class MobileAdsSettingManagerStub extends b_2 implements MobileAdsSettingManager
{
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }
    
    @Override
    protected final boolean V(final int code, final Parcel data, final Parcel reply, final int flags) {
        switch (code) {
            default: {
                // False marks the code as not handled here.
                return false;
            }
            case 18: {
                final String appId = data.readString();
                // In every case that reads arguments, c_2.c runs on the data parcel after the
                // reads and before the method is invoked.
                com.google.android.gms.internal.ads.c_2.c(data);
                this.setAppId(appId);
                reply.writeNoException();
                break;
            }
            case 17: {
                final boolean muted = com.google.android.gms.internal.ads.c_2.g(data);
                com.google.android.gms.internal.ads.c_2.c(data);
                this.setMuted(muted);
                reply.writeNoException();
                break;
            }
            case 16: {
                final IBinder strongBinder = data.readStrongBinder();
                AdInspectorClosedListener closedListener;
                // A null binder gives a null listener, passed on to setAdInspectorClosedListener
                // as is.
                if (strongBinder == null) {
                    closedListener = null;
                }
                else {
                    final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    // A same-process listener under the IOnAdInspectorClosedListener descriptor is
                    // used directly; any other binder is wrapped in an
                    // AdInspectorClosedListenerProxy.
                    if (queryLocalInterface instanceof AdInspectorClosedListener) {
                        closedListener = (AdInspectorClosedListener)queryLocalInterface;
                    }
                    else {
                        closedListener = new AdInspectorClosedListenerProxy(strongBinder);
                    }
                }
                com.google.android.gms.internal.ads.c_2.c(data);
                this.setAdInspectorClosedListener(closedListener);
                reply.writeNoException();
                break;
            }
            case 15: {
                // Codes 15, 13, 9, 8, 7 and 1 read nothing from the data parcel.
                this.openAdInspector();
                reply.writeNoException();
                break;
            }
            case 14: {
                // Rebuilt through AdSize.CREATOR, so fields 1 and 2 of the parcel become width and
                // height.
                final AdSize adSize = (AdSize)com.google.android.gms.internal.ads.c_2.a(data, AdSize.CREATOR);
                com.google.android.gms.internal.ads.c_2.c(data);
                this.setAdSize(adSize);
                reply.writeNoException();
                break;
            }
            case 13: {
                final List adapterStatuses = this.getAdapterStatuses();
                reply.writeNoException();
                // The list follows the no-exception marker, the order in which the proxy reads
                // code 13 with createTypedArrayList.
                reply.writeTypedList(adapterStatuses);
                break;
            }
            case 12: {
                final com.google.android.gms.internal.ads.f1_2 adListener = com.google.android.gms.internal.ads.e1_2.i0(data.readStrongBinder());
                com.google.android.gms.internal.ads.c_2.c(data);
                this.setAdListener(adListener);
                reply.writeNoException();
                break;
            }
            case 11: {
                final com.google.android.gms.internal.ads.y1_2 adapterCreator = com.google.android.gms.internal.ads.x1_2.i0(data.readStrongBinder());
                com.google.android.gms.internal.ads.c_2.c(data);
                this.setAdapterCreator(adapterCreator);
                reply.writeNoException();
                break;
            }
            case 10: {
                final String playStoreId = data.readString();
                com.google.android.gms.internal.ads.c_2.c(data);
                this.setPlayStoreId(playStoreId);
                reply.writeNoException();
                break;
            }
            case 9: {
                final String version = this.getVersion();
                reply.writeNoException();
                reply.writeString(version);
                break;
            }
            case 8: {
                // The result is sent as 1 or 0, the same int encoding the proxy uses for booleans
                // it sends.
                final int muted = this.isMuted() ? 1 : 0;
                reply.writeNoException();
                final int marker = com.google.android.gms.internal.ads.c_2.b;
                reply.writeInt(muted);
                break;
            }
            case 7: {
                final float volume = this.getVolume();
                reply.writeNoException();
                reply.writeFloat(volume);
                break;
            }
            case 6: {
                final String eventName = data.readString();
                // Name before wrapper, matching how the proxy writes sendAppEvent.
                final ObjectWrapper eventWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                com.google.android.gms.internal.ads.c_2.c(data);
                this.sendAppEvent(eventName, eventWrapper);
                reply.writeNoException();
                break;
            }
            case 5: {
                // Wrapper before name, the reverse of code 6, matching how the proxy writes
                // setAppPackage.
                final ObjectWrapper packageWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                final String packageName = data.readString();
                com.google.android.gms.internal.ads.c_2.c(data);
                this.setAppPackage(packageWrapper, packageName);
                reply.writeNoException();
                break;
            }
            case 4: {
                final boolean appMuted = com.google.android.gms.internal.ads.c_2.g(data);
                com.google.android.gms.internal.ads.c_2.c(data);
                this.setAppMuted(appMuted);
                reply.writeNoException();
                break;
            }
            case 3: {
                final String pluginVersion = data.readString();
                com.google.android.gms.internal.ads.c_2.c(data);
                this.setPluginVersion(pluginVersion);
                reply.writeNoException();
                break;
            }
            case 2: {
                // Reads the float the proxy wrote with writeFloat.
                final float volume = data.readFloat();
                com.google.android.gms.internal.ads.c_2.c(data);
                this.setVolume(volume);
                reply.writeNoException();
                break;
            }
            case 1: {
                this.initialize();
                reply.writeNoException();
                break;
            }
        }
        // Reached only through a break from a handled case.
        return true;
    }
}
