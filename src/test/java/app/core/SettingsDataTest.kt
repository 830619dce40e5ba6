package app.core

import alarm.KeyValueStore
import alarm.Radio
import android.app.Activity
import android.util.TypedValue
import com.cylerex.skradio.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsDataTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun purchaseFlagsAndPremiumCoverAll() {
        val store = PurchaseStore.INSTANCE
        // PurchaseStore is a single shared instance, so flags saved by other tests are cleared
        // first.
        PurchaseStore.clearInAppPurchases()
        assertFalse(store.isPurchased("key_inapp_full_widget"))
        KeyValueStore("key_inapp_full_widget", "1").save()
        assertTrue(store.isPurchased("key_inapp_full_widget"))
        assertFalse(store.isPurchased("key_inapp_green_theme"))
        // The premium flag alone makes every product count as purchased.
        KeyValueStore("key_inapp_premium", "1").save()
        assertTrue(store.isPurchased("key_inapp_green_theme"))

        PurchaseStore.clearInAppPurchases()
        // Clearing removes the premium key as well, not only the per-product flags.
        assertFalse(KeyValueStore.hasKey("key_inapp_premium"))
        assertFalse(store.isPurchased("key_inapp_full_widget"))
    }

    @Test
    fun paidThemeFallsBackToBlueUnlessOwned() {
        val themes = ThemeManager.INSTANCE
        // A new activity for each read, so the colour comes from the theme applied now, not from
        // an earlier one.
        fun primaryColor(): Int {
            val activity = Robolectric.buildActivity(Activity::class.java).get()
            themes.applyTheme(activity)
            return TypedValue().also { activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true) }.data
        }
        PurchaseStore.clearInAppPurchases()
        // Theme 2 is the green theme; while it is not owned, the blue colours and the plain notify
        // icon apply.
        themes.setThemeId(2)
        assertEquals(app.getColor(R.color.BLUE_primary_regular_color), primaryColor())
        assertEquals(R.drawable.ic_notify, themes.getThemeIconId())

        KeyValueStore("key_inapp_green_theme", "1").save()
        themes.setThemeId(2)
        assertEquals(app.getColor(R.color.GREEN_primary_regular_color), primaryColor())
    }

    @Test
    fun eachAppStartAddsOneLaunch() {
        fun launches() = KeyValueStore("key_total_app_launches").getValue().toInt()
        val before = launches()
        // Calling onCreate again stands for one more app start.
        app.onCreate()
        assertEquals(before + 1, launches())
    }

    @Test
    fun exportThenImportRestoresTheSettings() {
        val prefs = AppPrefs.INSTANCE
        prefs.setHighQuality(app, false)
        prefs.setSleepTimerMinutes(app, 30)
        ThemeManager.INSTANCE.setThemeId(5)
        KeyValueStore("key_is_autoplay_enabled", "1").save()
        KeyValueStore("key_buffer_size", "8000").save()
        val own = Radio("My FM", "http://my.fm/live", "http://my.fm/live", "", true).apply { insert() }
        val jazz = Radio("u-jazz").apply { name = "Jazz"; favourite = true; insert() }
        // The backup goes through JSON, as an exported file would. Read back into a Map, Gson
        // turns every number into a Double, and importSettings has to accept that.
        val backup = Gson().toJson(SettingsBackup.exportSettings(app))

        // Every value is changed after the export, so each assert below can only pass if the
        // import restored it.
        prefs.setHighQuality(app, true)
        prefs.setSleepTimerMinutes(app, 0)
        ThemeManager.INSTANCE.setThemeId(1)
        KeyValueStore("key_is_autoplay_enabled", "0").save()
        KeyValueStore("key_buffer_size", "5000").save()
        own.apply { url = "http://other"; update() }
        jazz.apply { favourite = false; update() }

        @Suppress("UNCHECKED_CAST")
        SettingsBackup.importSettings(app, Gson().fromJson(backup, Map::class.java) as Map<String, Any?>)
        assertFalse(prefs.isHighQuality(app))
        assertEquals(30, prefs.getSleepTimerMinutes(app))
        assertEquals("5", KeyValueStore("key_theme_id").getValue())
        assertTrue(KeyValueStore.getBoolean("key_is_autoplay_enabled"))
        assertEquals("8000", KeyValueStore("key_buffer_size").getValue())
        assertEquals("http://my.fm/live", Radio(own.getId()).url)
        assertTrue(Radio(jazz.getId()).favourite)
    }
}
