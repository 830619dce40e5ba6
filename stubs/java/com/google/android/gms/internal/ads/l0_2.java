// Stand-in for the Google Mobile Ads SDK's native-ad view delegate (obfuscated names kept, as ads/lite/client's
// NoOpAdsListener overrides them): asset views and the ad's click and impression hooks, each view wrapped in an
// IObjectWrapper.
package com.google.android.gms.internal.ads;

import app.dynamic.ObjectWrapper;

public abstract class l0_2 {
    public abstract void S5(ObjectWrapper view);

    public abstract void Y4(ObjectWrapper view);

    public abstract void d();

    public abstract void g0(ObjectWrapper view);

    public abstract void j1(String assetName, ObjectWrapper view);

    public abstract void k0(ObjectWrapper view, int value);

    public abstract void m4(ObjectWrapper view);

    public abstract void u4(f0_2 listener);

    public abstract ObjectWrapper v(String assetName);
}
