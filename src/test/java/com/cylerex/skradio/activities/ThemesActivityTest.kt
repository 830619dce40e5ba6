package com.cylerex.skradio.activities

import alarm.KeyValueStore
import android.app.Activity
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.core.PurchaseStore
import app.core.ThemeManager
import com.cylerex.skradio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemesActivityTest {

    @Before
    fun blueAndNothingBought() {
        // Each test starts with nothing bought and theme id 1, whose primary colour is
        // BLUE_primary_regular_color.
        PurchaseStore.clearInAppPurchases()
        ThemeManager.INSTANCE.setThemeId(1)
    }

    private fun onPage(page: Int): ThemesActivity {
        val activity = Robolectric.buildActivity(ThemesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Page 1 applies theme id 2 (green). Passing false for smooth scroll avoids an animation
        // that would need more looper time.
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(page, false)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    // The primary colour of the theme a newly started screen takes.
    private fun primaryOfANewScreen(): Int {
        // Any new activity takes the stored theme when it is created, so its resolved colorPrimary
        // shows which theme is applied.
        val activity: Activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val value = TypedValue()
        activity.theme.resolveAttribute(R.attr.colorPrimary, value, true)
        return value.data
    }

    @Test
    fun anOwnedThemeIsAppliedAndTheAppRestartsWithIt() {
        // Marks the green theme as owned, so page 1 offers purchaseButton to apply it.
        KeyValueStore("key_inapp_green_theme", "1").save()
        val activity = onPage(1)
        activity.findViewById<View>(R.id.purchaseButton).performClick()
        assertEquals("2", KeyValueStore("key_theme_id").getValue())
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(ContextCompat.getColor(activity, R.color.GREEN_primary_regular_color), primaryOfANewScreen())
    }

    @Test
    fun aLockedThemeCannotBeApplied() {
        val activity = onPage(1)
        // With nothing bought, purchaseButton is hidden. actionButton must leave the stored id at
        // "1" and keep the screen open.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.purchaseButton).visibility)
        activity.findViewById<View>(R.id.actionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", KeyValueStore("key_theme_id").getValue())
        assertFalse(activity.isFinishing)

        // Even when set, a theme that is not bought falls back to the default.
        ThemeManager.INSTANCE.setThemeId(2)
        assertEquals(ContextCompat.getColor(activity, R.color.BLUE_primary_regular_color), primaryOfANewScreen())
    }
}
