package com.cylerex.skradio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import alarm.KeyValueStore;
import app.core.PurchaseStore;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MyApplication app = (MyApplication) activity.getApplication();

    // The app comes to the foreground: ProcessLifecycleOwner's ON_START, which this host never sends (Robolectric
    // creates no androidx.startup provider), so it is called as the process lifecycle calls it.
    private int adsShownAfterComingBack() {
        app.onStart(ProcessLifecycleOwner.get());
        shadowOf(Looper.getMainLooper()).idle();
        // getShownDialogs counts every dialog shown so far in the test, not only those from this
        // call.
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void showsAfterTheLaunchThresholdAndAtMostOnceAnHour() {
        PurchaseStore.clearInAppPurchases();
        // 14 launches is below the threshold: no return shows the ad.
        new KeyValueStore("key_total_app_launches", "14").save();
        assertEquals(0, adsShownAfterComingBack());
        assertEquals(0, adsShownAfterComingBack());

        new KeyValueStore("key_total_app_launches", "15").save();
        // The first return loads the ad, the next shows it.
        assertEquals(0, adsShownAfterComingBack());
        assertEquals(1, adsShownAfterComingBack());
        // Dismissed before the next return. The count stays 1 because an hour has not yet passed.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adsShownAfterComingBack());

        // The last check is moved back one hour, so the hourly limit allows another ad. commit
        // writes it before the next return reads it.
        app.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE).edit()
                .putLong(app.getString(R.string.prefs_key_last_check), System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1))
                .commit();
        assertEquals(2, adsShownAfterComingBack());
    }
}
