package com.cylerex.skradio.activities.alarm

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.shadows.ShadowDialog
import alarm.Alarm
import alarm.armed
import alarm.nextAt
import alarm.Radio
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.PlaybackHelper
import app.core.RadioUtils
import com.cylerex.skradio.PlaybackHost
import com.cylerex.skradio.MyApplication.Companion as MyApp
import com.cylerex.skradio.R
import com.cylerex.skradio.services.MusicService
import com.cylerex.skradio.viewModel.PlayerSettingsViewModel
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import media.MediaBrowserHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.StreamServer
import java.time.DayOfWeek
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow lets the tests read the scheduled alarms and fire them by hand.
     */
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openList(): AlarmSettingsActivity = Robolectric.buildActivity(AlarmSettingsActivity::class.java).setup().get()

    private fun row(list: AlarmSettingsActivity, position: Int): View {
        val rows = list.findViewById<RecyclerView>(R.id.alarmList)
        // A RecyclerView binds no rows until it is measured and laid out. 1000×3000 px leaves room
        // for every row these tests add, and findViewHolderForAdapterPosition returns null for an
        // unbound row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1000, 3000)
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    // The time as the screen's picker reports it.
    private fun setTime(screen: BaseAlarmEditActivity, hour: Int, minute: Int) {
        screen.findViewById<View>(R.id.tvAlarmTime).performClick()
        idle()
        // The picker is found by its tag and its listener is called directly, as if the user had
        // picked the time, with seconds 0.
        val picker = screen.supportFragmentManager.findFragmentByTag("RadioStartTimepicker") as TimePickerDialog
        picker.onTimeSetListener.onTimeSet(picker, hour, minute, 0)
        idle()
    }

    private fun fireNext() {
        // single() fails unless exactly one alarm is scheduled, so every caller must leave one
        // armed alarm at that point.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        idle()
    }

    @Before
    fun clearAlarms() {
        // Alarms persist between tests, so they are all deleted first.
        Alarm.allAlarms.forEach { it.delete() }
        // MusicService bound as Android binds it, for the alarms that ring a station; the database outlives a test.
        MyApp.getComponent().deleteTableRows("radios", null, null)
        PlayerSettingsViewModel(app).resetDefaults()
        PlaybackHost.registerAudioDecoder()
        PlaybackHost.network(app, NetworkCapabilities.TRANSPORT_WIFI)
        PlaybackHost.bindMusicService(app)
    }

    @Test
    fun addedAlarmIsListedAndArmedAtItsNextTime() {
        val list = openList()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.emptyView).visibility)
        list.findViewById<View>(R.id.addButton).performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AlarmAddActivity::class.java, request.intent).setup().get()
        assertEquals(View.GONE, add.findViewById<View>(R.id.deleteButton).visibility)

        setTime(add, 7, 30)
        add.findViewById<View>(R.id.tvWednesday).performClick()
        add.findViewById<EditText>(R.id.metAlarmName).setText("Work")
        add.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(add.isFinishing)
        // The list receives result code 1 after an add, 2 after an edited save and 3 after a
        // delete.
        assertEquals(1, shadowOf(add).resultCode)

        val alarm = Alarm.allAlarms.single()
        assertEquals("Work", alarm.getName())
        // Days count from Monday as 0, so Wednesday is 2. The same holds for 0 → Monday, 1 →
        // Tuesday and 3 → Thursday below.
        assertEquals(listOf(2), alarm.getDays().toList())
        assertEquals(listOf(nextAt(DayOfWeek.WEDNESDAY, 7, 30)), armed().values.toList())

        // The list reloads only when it gets the add screen's result, which is handed over here by
        // hand.
        shadowOf(list).receiveResult(request.intent, 1, Intent())
        idle()
        assertEquals(View.GONE, list.findViewById<View>(R.id.emptyView).visibility)
        assertEquals("07:30", row(list, 0).findViewById<TextView>(R.id.tvAlarmTime).text.toString())
    }

    @Test
    fun savingAnEditedAlarmChangesItsTimeAndRearmsIt() {
        // Arguments as these tests use them: id 0 for a new alarm, name, active flag, two flags,
        // volume percent, station id, hour, minute, snooze minutes.
        val alarm = Alarm(0, "Gym", true, false, true, 50, 0, 6, 0, 10).insertWithDays(arrayOf(0))
        val list = openList()
        row(list, 0).performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        assertEquals(alarm.getId(), request.intent.getIntExtra("idAlarm", 0))
        val edit = Robolectric.buildActivity(AlarmEditActivity::class.java, request.intent).setup().get()
        assertEquals("06:00", edit.findViewById<TextView>(R.id.tvAlarmTime).text.toString())

        setTime(edit, 8, 15)
        edit.findViewById<View>(R.id.saveButton).performClick()
        assertEquals(2, shadowOf(edit).resultCode)
        val saved = Alarm(alarm.getId())
        assertEquals(8, saved.getHour())
        assertEquals(15, saved.getMinute())
        assertEquals(listOf(nextAt(DayOfWeek.MONDAY, 8, 15)), armed().values.toList())
    }

    @Test
    fun theListSwitchDisarmsAndRearmsAnAlarm() {
        val alarm = Alarm(0, "Run", true, false, true, 50, 0, 9, 0, 10).insertWithDays(arrayOf(1))
        val switch = row(openList(), 0).findViewById<CompoundButton>(R.id.switchAlarmActive)
        assertTrue(switch.isChecked)

        // The switch both stores the active flag and arms or disarms the alarm.
        switch.performClick()
        assertFalse(Alarm(alarm.getId()).isActive())
        assertTrue(armed().isEmpty())

        switch.performClick()
        assertTrue(Alarm(alarm.getId()).isActive())
        assertEquals(listOf(nextAt(DayOfWeek.TUESDAY, 9, 0)), armed().values.toList())
    }

    @Test
    fun firingSetsTheVolumeRearmsNextWeekAndSnoozeRearmsInItsMinutes() {
        Alarm(0, "Early", true, false, true, 60, 0, 6, 30, 5).insertWithDays(arrayOf(3))
        fireNext()
        val audio = app.getSystemService(AudioManager::class.java)
        // The 60 % volume is mapped onto the music stream's steps by percentToVolume.
        assertEquals(PlaybackHelper.percentToVolume(audio, 60, AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // A repeating alarm re-arms for the same day and time a week later once it fires.
        assertEquals(listOf(nextAt(DayOfWeek.THURSDAY, 6, 30)), armed().values.toList())

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "alarms" }
        val before = System.currentTimeMillis()
        // actions[0] is snooze. It arms the alarm for the snooze minutes and removes the alarm
        // notification.
        notification.actions[0].actionIntent.send()
        idle()
        val at = armed().values.single()
        // Now plus 5 minutes with the seconds dropped.
        assertTrue(at - before > 4 * 60_000 && at - before <= 5 * 60_000 && at % 60_000 == 0L)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.none { it.channelId == "alarms" })

        fireNext()
        // When the snoozed alarm fires, the alarm goes back to its weekly time rather than to
        // another snooze.
        assertEquals(listOf(nextAt(DayOfWeek.THURSDAY, 6, 30)), armed().values.toList())
    }

    @Test
    fun firingPlaysTheAlarmsStationThroughTheServiceAndSnoozeStopsIt() {
        // Port 0 lets the system choose a free port. The station is served locally, so playback
        // needs no outside network.
        val streams = StreamServer(0)
        val url = "http://127.0.0.1:${streams.port()}/wake"
        Radio("Wake FM", url, url, "", false).insert()
        val station = Radio.getAllRadios().single()
        Alarm(0, "Early", true, false, true, 60, station.id, 6, 30, 5).insertWithDays(arrayOf(3))
        var title: CharSequence? = null
        var state: Int? = null
        val client = MediaBrowserHelper(app, MusicService::class.java)
        client.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onMetadataChanged(metadata: MediaMetadataCompat?) { title = metadata?.description?.title }
            override fun onPlaybackStateChanged(playback: PlaybackStateCompat?) { state = playback?.state }
        })
        client.onStart()
        fireNext()
        // Playback happens on the service's threads against a live stream, so this polls until the
        // station's name is the playing title.
        PlaybackHost.await { state == PlaybackStateCompat.STATE_PLAYING && title == "Wake FM" }

        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "alarms" }.actions[0].actionIntent.send()
        PlaybackHost.await { state != PlaybackStateCompat.STATE_PLAYING }
        client.onStop()
        streams.stop()
    }

    @Test
    fun aOneTimeAlarmRingsOnceAtItsNextTimeAndThenIsOff() {
        val add = Robolectric.buildActivity(AlarmAddActivity::class.java).setup().get()
        // Two hours ahead keeps the alarm time away from the current minute. nextDailyTimeMillis
        // handles a time that passes midnight.
        val soon = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        setTime(add, soon[Calendar.HOUR_OF_DAY], soon[Calendar.MINUTE])
        // Turning repeat off makes the alarm one-time.
        add.findViewById<CompoundButton>(R.id.switchRepeat).performClick()
        add.findViewById<View>(R.id.saveButton).performClick()
        assertEquals(listOf(RadioUtils.nextDailyTimeMillis(soon[Calendar.HOUR_OF_DAY], soon[Calendar.MINUTE])), armed().values.toList())

        fireNext()
        // After firing, a one-time alarm turns itself off and leaves nothing armed.
        assertFalse(Alarm.allAlarms.single().isActive())
        assertTrue(armed().isEmpty())
    }

    @Test
    fun deleteAsksFirstThenRemovesTheAlarmAndItsAlarms() {
        val alarm = Alarm(0, "Nap", true, false, true, 50, 0, 14, 0, 10).insertWithDays(arrayOf(5, 6))
        val edit = Robolectric.buildActivity(AlarmEditActivity::class.java,
            Intent(app, AlarmEditActivity::class.java).putExtra("idAlarm", alarm.getId())).setup().get()
        edit.findViewById<View>(R.id.deleteButton).performClick()
        idle()
        // Before the dialog is confirmed nothing is removed, and the two days keep two alarms
        // armed.
        assertEquals(1, Alarm.allAlarms.size)
        assertEquals(2, armed().size)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        assertEquals(3, shadowOf(edit).resultCode)
        assertTrue(Alarm.allAlarms.isEmpty())
        assertTrue(armed().isEmpty())
    }
}
