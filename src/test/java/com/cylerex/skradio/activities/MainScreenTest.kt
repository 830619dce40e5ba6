package com.cylerex.skradio.activities

import alarm.Alarm
import alarm.KeyValueStore
import alarm.Radio
import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.PurchaseStore
import app.productlist.RadioListAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cylerex.skradio.MyApplication.Companion as MyApp
import com.cylerex.skradio.PlaybackHost
import com.cylerex.skradio.R
import com.cylerex.skradio.activities.alarm.AlarmSettingsActivity
import com.cylerex.skradio.viewModel.RadioViewModel2
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.afollestad.materialdialogs.customview.getCustomView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The main screen over four stored stations, with the list measured by hand so every row has a
 * view.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView

    @Before
    fun seed() {
        // The database outlives each test's application.
        MyApp.getComponent().deleteTableRows("radios", null, null)
        // the bound MusicService would start playing (the dead stations) with autoplay left on
        KeyValueStore("key_is_autoplay_enabled", "0").save()
        for (name in listOf("Alpha Radio", "Jazz FM", "Rock One")) Radio(name, "http://127.0.0.1/$name", "http://127.0.0.1/$name", "", false).insert()
        // My Station is inserted with true as its last argument, unlike the other three. The
        // delete test works on it.
        Radio("My Station", "http://127.0.0.1/mine", "http://127.0.0.1/mine", "", true).insert()
    }

    private fun launch() {
        // The service is bound before the screen is built, so the screen's media browser connects
        // to it.
        PlaybackHost.bindMusicService(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        list = activity.findViewById(R.id.rv_radios)
        idle()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 2000)
    }

    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The adapter holds two items beyond the station rows: with four stations it holds six, and
     * only the first four are names.
     */
    private fun rowNames() = (0 until list.adapter!!.itemCount - 2).map { row(it).findViewById<TextView>(R.id.tv_station_name).text.toString() }

    private fun stored() = Radio.getAllRadios().associateBy { it.name }

    // The screen's own view model (its lazy delegate), as the screen uses it.
    private fun viewModel() =
        (MainActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(activity) as Lazy<*>).value as RadioViewModel2

    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    private fun fill(id: Int, text: String) = dialog().view.findViewById<TextView>(id).setText(text)

    private fun press(button: WhichButton) {
        dialog().getActionButton(button).performClick()
        idle()
    }

    // A wide screen shows the list beside the player.
    @Test
    @Config(qualifiers = "w960dp-h600dp")
    fun listShowsTheStoredStationsAndAPickSelectsTheStation() {
        launch()
        // The list is not in insert order: My Station, inserted last, is listed third.
        assertEquals(listOf("Alpha Radio", "Jazz FM", "My Station", "Rock One"), rowNames())
        row(1).performClick()
        idle()
        assertEquals("Jazz FM", viewModel().getCurrentRadio().value!!.name)
    }

    // A wide screen lets a row pick its station.
    @Test
    @Config(qualifiers = "w960dp-h600dp")
    fun addingAStationChecksItsFieldsAndItsName() {
        launch()
        // With four stations, row 5 is the last adapter item. Confirming the empty form must store
        // nothing.
        row(5).performClick()
        press(WhichButton.POSITIVE)
        assertEquals(activity.getString(R.string.field_required), dialog().view.findViewById<TextInputLayout>(R.id.met_name_layout).error)
        assertEquals(4, stored().size)

        fill(R.id.met_name, "New Station")
        fill(R.id.met_url, "http://127.0.0.1/new")
        press(WhichButton.POSITIVE)
        assertTrue(stored()["New Station"]!!.own)
        assertTrue("New Station" in rowNames())

        // One more station moves the last item to row 6.
        row(6).performClick()
        // "jazz fm" differs from "Jazz FM" only in case and is still refused, so the count stays
        // at 5.
        fill(R.id.met_name, "jazz fm")
        fill(R.id.met_url, "http://127.0.0.1/other")
        press(WhichButton.POSITIVE)
        assertEquals(activity.getString(R.string.error_radio_name_exists), dialog().view.findViewById<TextInputLayout>(R.id.met_name_layout).error)
        assertEquals(5, stored().size)

        // the next pick plays the picked station, not the added one
        dialog().dismiss()
        // indexOf finds Rock One's row wherever the added station moved it.
        row(rowNames().indexOf("Rock One")).performClick()
        idle()
        assertEquals("Rock One", viewModel().getCurrentRadio().value!!.name)
    }

    @Test
    fun deletingAnOwnStationRemovesIt() {
        launch()
        row(rowNames().indexOf("My Station")).findViewById<View>(R.id.iv_station_edit).performClick()
        // In an own station's edit dialog, the negative button deletes the station.
        press(WhichButton.NEGATIVE)
        assertNull(stored()["My Station"])
        assertFalse("My Station" in rowNames())
        // the player's pager lays out again
        activity.findViewById<View>(R.id.view_pager).apply { measure(0, 0); layout(0, 0, 600, 100) }
    }

    @Test
    fun favouriteTogglesAndPersists() {
        launch()
        // This is whichever station is current at start. The toggle is checked on that one.
        val current = viewModel().getCurrentRadio().value!!.name
        activity.findViewById<View>(R.id.iv_favorite).performClick()
        assertTrue(stored()[current]!!.favourite)
        assertEquals(activity.getString(R.string.cd_favorite_remove), activity.findViewById<View>(R.id.iv_favorite).contentDescription)
        activity.findViewById<View>(R.id.iv_favorite).performClick()
        assertFalse(stored()[current]!!.favourite)
    }

    @Test
    fun reorderingSavesTheNewOrderOfTheFavourites() {
        // Before: Alpha Radio has order 1, Jazz FM and My Station have 2, and Rock One is not a
        // favourite. Moving item 0 to 1 must save Jazz FM as 1 and Alpha Radio as 2.
        for (radio in Radio.getAllRadios().filter { it.name != "Rock One" }) {
            radio.favourite = true
            radio.order = if (radio.name == "Alpha Radio") 1 else 2
            radio.update()
        }
        launch()
        // A long press on a row opens the reorder dialog of the favourites.
        row(0).performLongClick()
        ((dialog().getCustomView() as RecyclerView).adapter as RadioListAdapter).onItemMove(0, 1)
        press(WhichButton.POSITIVE)
        assertEquals(2, stored()["Alpha Radio"]!!.order)
        assertEquals(1, stored()["Jazz FM"]!!.order)
    }

    @Test
    fun sleepTimerCountsDownAndCancelStopsIt() {
        launch()
        val label = activity.findViewById<TextView>(R.id.tv_sleep_timer)
        activity.findViewById<View>(R.id.iv_sleep_timer).performClick()
        fill(R.id.met_sleep_minutes, "2")
        press(WhichButton.POSITIVE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // Two minutes less 30 seconds shows as 01:30, minutes then seconds.
        assertEquals("01:30", label.text.toString())
        assertTrue(viewModel().isSleepTimerActive())

        activity.findViewById<View>(R.id.iv_sleep_timer).performClick()
        // While a timer runs, the same button's dialog cancels it on the positive button.
        press(WhichButton.POSITIVE)
        assertFalse(viewModel().isSleepTimerActive())
        assertEquals(activity.getString(R.string.label_off), label.text.toString())
    }

    @Test
    fun findByNameSuggestsAStoredStation() {
        launch()
        row(4).performClick()
        val view = dialog().view
        fill(R.id.met_name, "jazz")
        // The lowercase part-name "jazz" still suggests Jazz FM.
        view.findViewById<View>(R.id.btn_find).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_found).visibility)
        assertEquals(activity.getString(R.string.did_you_mean, "Jazz FM"), view.findViewById<TextView>(R.id.tv_found_radio).text.toString())
    }

    @Test
    fun theAlarmButtonSetsOneAlarmThroughThePickerAndOpensTheAlarmScreenWhenUnlocked() {
        // With no alarms and no purchases, the first press takes the time-picker path.
        Alarm.allAlarms.forEach { it.delete() }
        PurchaseStore.clearInAppPurchases()
        // the device's part: the user allowed what the alarm asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // Exact alarms are allowed, so setting the alarm can proceed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // and full-screen alarms, which Robolectric's notification service answers no to
        val notifications = ReflectionHelpers.callStaticMethod<Any>(NotificationManager::class.java, "getService")
        val type = Class.forName("android.app.INotificationManager")
        ReflectionHelpers.setStaticField(NotificationManager::class.java, "sService", Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "canUseFullScreenIntent") true else method.invoke(notifications, *(args ?: arrayOf()))
        })
        launch()
        activity.findViewById<View>(R.id.iv_alarm).performClick()
        idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("RadioStartTimepicker") as TimePickerDialog
        // Setting 7:30:00 must leave exactly one active alarm, and the label must show the next
        // alarm's text.
        picker.onTimeSetListener.onTimeSet(picker, 7, 30, 0)
        idle()
        assertEquals(1, Alarm.activeAlarms.size)
        assertEquals(Alarm.getNextAlarmText(), activity.findViewById<TextView>(R.id.tv_alarm).text.toString())

        Alarm.allAlarms.forEach { it.delete() }
        // With key_inapp_full_alarms set, the same button opens the alarm settings screen instead
        // of the picker.
        KeyValueStore("key_inapp_full_alarms", "1").save()
        activity.findViewById<View>(R.id.iv_alarm).performClick()
        assertEquals(AlarmSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Purchases are cleared at the end as well, since stored state outlives the test.
        PurchaseStore.clearInAppPurchases()
    }

    @Test
    fun theMenuAndTheInfoButtonOpenEachScreen() {
        launch()
        val screens = mapOf(R.id.action_about to AboutActivity::class.java, R.id.action_enhancements to ProductsActivity::class.java,
            R.id.action_settings to SettingsActivity::class.java, R.id.action_themes to ThemesActivity::class.java)
        for ((item, screen) in screens) {
            shadowOf(activity).clickMenuItem(item)
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // the equalizer waits for the player's audio session
        shadowOf(activity).clickMenuItem(R.id.action_equalizer)
        // Nothing plays here, so there is no audio session and no equalizer is started.
        assertNull(shadowOf(activity).nextStartedActivity)
        // and the info button opens the current station's info screen
        activity.findViewById<View>(R.id.iv_radio_info).performClick()
        val info = shadowOf(activity).nextStartedActivity
        assertEquals(RadioInfoActivity::class.java.name, info.component!!.className)
        // -1 is the fallback when the extra is missing, so a match shows the current station's id
        // was passed.
        assertEquals(viewModel().getCurrentRadio().value!!.id, info.getIntExtra("extra_radio_id", -1))
    }
}
