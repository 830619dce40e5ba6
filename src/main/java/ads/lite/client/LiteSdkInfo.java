/*
 * Binder interface exposing the lite SDK's version and its adapter creator.
 */
package ads.lite.client;

import android.os.IInterface;

public interface LiteSdkInfo extends IInterface
{
    com.google.android.gms.internal.ads.y1_2 getAdapterCreator();
    
    LiteSdkVersion getLiteSdkVersion();
}
