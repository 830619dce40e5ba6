package com.cylerex.skradio.activities

import alarm.KeyValueStore
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.core.AppPrefs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cylerex.skradio.R
import com.cylerex.skradio.viewModel.PlayerSettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Before
    fun defaults() {
        // Stored settings outlive a test in Robolectric's sandbox, so every test starts from the
        // defaults. The export/import test also calls this between its halves, so its last
        // assertions can pass only if the import restores the values.
        PlayerSettingsViewModel(org.robolectric.RuntimeEnvironment.getApplication()).resetDefaults()
    }

    private fun open(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The switches take their stored values 100 ms after the screen opens.
        shadowOf(Looper.getMainLooper()).idle()
        // idle() runs only tasks that are already due. Moving the clock 200 ms passes the 100 ms
        // delay with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return activity
    }

    private fun SettingsActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Runs work the click posted to the main looper, so stores and captions are updated before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun changesPersistAndGoBackToTheMainScreen() {
        val activity = open()
        // the background-playback row's caption shows and follows its switch
        val caption = activity.findViewById<View>(R.id.backgroundPlaybackSwitch).findViewById<TextView>(R.id.caption)
        assertEquals(View.VISIBLE, caption.visibility)
        assertEquals(activity.getString(R.string.option_on_background), caption.text.toString())
        activity.click(R.id.backgroundPlaybackSwitch)
        assertEquals(activity.getString(R.string.option_off_background), caption.text.toString())
        // A second click toggles back, so the caption follows the switch both ways, not just once.
        activity.click(R.id.backgroundPlaybackSwitch)
        assertEquals(activity.getString(R.string.option_on_background), caption.text.toString())
        activity.click(R.id.autoplaySwitch)
        activity.click(R.id.wifiOnlySwitch)
        // Both flags are off after resetDefaults, so one click each must store "1".
        assertEquals("1", KeyValueStore("key_is_autoplay_enabled").getValue())
        assertEquals("1", KeyValueStore("key_is_wifi_only_enabled").getValue())

        activity.finish()
        // Finishing returns RESULT_OK with the quality flag and the buffer size. At the defaults
        // these are true and 5000.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertTrue(result.getBooleanExtra("extras_quality", false))
        assertEquals(5000, result.getIntExtra("extras_buffer_size", 0))
    }

    @Test
    fun resetRestoresTheDefaults() {
        // Non-default values, so the reset has something to undo. The defaults it must restore are
        // "0", "5000", "3" and high quality on.
        KeyValueStore("key_is_autoplay_enabled", "1").save()
        KeyValueStore("key_buffer_size", "12000").save()
        KeyValueStore("key_widget_transparency", "0").save()
        val activity = open()
        activity.click(R.id.resetSetting)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Lets delayed work posted by the reset run before the store is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("0", KeyValueStore("key_is_autoplay_enabled").getValue())
        assertEquals("5000", KeyValueStore("key_buffer_size").getValue())
        assertEquals("3", KeyValueStore("key_widget_transparency").getValue())
        assertTrue(AppPrefs.INSTANCE.isHighQuality(activity))
    }

    @Test
    fun exportThenImportRestoresChangedSettings() {
        KeyValueStore("key_is_autoplay_enabled", "1").save()
        KeyValueStore("key_buffer_size", "12000").save()
        val file = Uri.parse("content://documents/export.json")
        val written = ByteArrayOutputStream()
        val exporting = open()
        // Everything the export writes lands in `written`, which is later served back as the file
        // to import.
        shadowOf(exporting.contentResolver).registerOutputStream(file, written)
        exporting.click(R.id.exportSetting)
        val create = shadowOf(exporting).nextStartedActivityForResult
        assertEquals("SK Radio Export.json", create.intent.getStringExtra(Intent.EXTRA_TITLE))
        // Stands in for the system's create-document screen by returning RESULT_OK with the target
        // Uri.
        shadowOf(exporting).receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(file))
        shadowOf(Looper.getMainLooper()).idle()

        // Clears the exported values, so the import is the only way they can come back.
        defaults()
        val importing = open()
        shadowOf(importing.contentResolver).registerInputStream(file, ByteArrayInputStream(written.toByteArray()))
        importing.click(R.id.importSetting)
        val pick = shadowOf(importing).nextStartedActivityForResult
        shadowOf(importing).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(file))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", KeyValueStore("key_is_autoplay_enabled").getValue())
        assertEquals("12000", KeyValueStore("key_buffer_size").getValue())
        // The app starts again with the imported settings.
        assertEquals(SplashActivity::class.java.name, shadowOf(importing).nextStartedActivity.component!!.className)
    }
}
