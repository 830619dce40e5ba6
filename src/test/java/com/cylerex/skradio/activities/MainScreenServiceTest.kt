package com.cylerex.skradio.activities

import alarm.KeyValueStore
import alarm.Radio
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cylerex.skradio.MyApplication.Companion as MyApp
import com.cylerex.skradio.PlaybackHost
import com.cylerex.skradio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import servers.StreamServer
import java.time.Duration

// The main screen with MusicService bound for its media browser, as on a device.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h600dp")
class MainScreenServiceTest {

    // Alpha and Jazz on the stream stand-in, MusicService bound, the screen started.
    private fun launch(base: String): MainActivity {
        // The database outlives each test's application, so stations left by earlier tests are
        // removed before the two are inserted.
        MyApp.getComponent().deleteTableRows("radios", null, null)
        for (name in listOf("Alpha", "Jazz")) Radio(name, "$base/$name", "$base/$name", "", false).insert()
        val app = RuntimeEnvironment.getApplication()
        // With autoplay off, playback starts only from the test's own Play press.
        KeyValueStore("key_is_autoplay_enabled", "0").save()
        // The decoder and a Wi-Fi network are in place before the service is bound, and the
        // service is bound before the screen starts, so its media browser finds it.
        PlaybackHost.registerAudioDecoder()
        PlaybackHost.network(app, NetworkCapabilities.TRANSPORT_WIFI)
        PlaybackHost.bindMusicService(app)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun aPickPlaysTheStationAndTheSleepTimerEndsPlaybackAtZero() {
        // The server is built with port 0 and its real port is read back with port(), so the URLs
        // use the port it actually holds.
        val streams = StreamServer(0)
        val activity = launch("http://127.0.0.1:${streams.port()}")
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_radios)
        // Position 1 is Jazz, after Alpha. The artist check below confirms the pick.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        looper.idle()
        val playPause = activity.findViewById<View>(R.id.iv_play_pause)
        playPause.performClick()
        // the service's state and stream title reach the screen: the pause control, and the picked station's title as the artist
        PlaybackHost.await { playPause.contentDescription == activity.getString(R.string.cd_pause) }
        PlaybackHost.await { activity.findViewById<TextView>(R.id.tv_artist).text.startsWith("Jazz - ") }

        shadowOf(activity).clickMenuItem(R.id.action_equalizer)
        // The equalizer is started only once the player has an audio session, so a non-zero id
        // shows playback really began.
        assertNotEquals(0, shadowOf(activity).nextStartedActivity.getIntExtra("extra_audio_session_id", 0))

        activity.findViewById<View>(R.id.iv_sleep_timer).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // One minute: idling 61 seconds carries the countdown past zero with a second to spare.
        dialog.view.findViewById<TextView>(R.id.met_sleep_minutes).text = "1"
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        looper.idleFor(Duration.ofSeconds(61))
        assertEquals(activity.getString(R.string.label_off), activity.findViewById<TextView>(R.id.tv_sleep_timer).text.toString())
        PlaybackHost.await { playPause.contentDescription == activity.getString(R.string.cd_play) }
        streams.stop()
    }

    @Test
    fun anAddedStationPlaysWhenPickedAndAnEditedOneWithItsNewStream() {
        val streams = StreamServer(0)
        val base = "http://127.0.0.1:${streams.port()}"
        val activity = launch(base)
        val list = activity.findViewById<RecyclerView>(R.id.rv_radios)
        val artist = activity.findViewById<TextView>(R.id.tv_artist)
        fun idle() {
            shadowOf(Looper.getMainLooper()).idle()
            // Rows that are not laid out have no view holder, so the list is measured and laid out
            // at 600 by 2000 to give every row one.
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 600, 2000)
        }
        // Rows are found by name because adding and editing move them. Rows without a station name
        // view are skipped by the nullable lookup.
        fun row(name: String) = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView?>(R.id.tv_station_name)?.text == name }
        fun pick(name: String) {
            row(name).performClick()
            idle()
            // The artist text starts with "<name> - " once that station's stream reaches the
            // screen.
            PlaybackHost.await { artist.text.startsWith("$name - ") }
        }
        fun save(name: String, url: String) {
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.view.findViewById<TextView>(R.id.met_name).text = name
            dialog.view.findViewById<TextView>(R.id.met_url).text = url
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            idle()
        }
        idle()
        // "Add your own station", below the two stations; the added one is picked, then Play
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        save("Bars", "$base/Bars")
        row("Bars").performClick()
        idle()
        activity.findViewById<View>(R.id.iv_play_pause).performClick()
        PlaybackHost.await { artist.text.startsWith("Bars - ") }

        // an edited station plays under its new name and stream
        row("Bars").findViewById<View>(R.id.iv_station_edit).performClick()
        // The edit dialog is now the latest dialog, so save() fills it just as it filled the add
        // dialog.
        save("Edited", "$base/Edited")
        // Alpha is picked first so that picking Edited is a real change of station, and the wait
        // can't pass on a title still left from before the edit.
        pick("Alpha")
        pick("Edited")
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // The pager keeps pages beside the current one, so the new name may be on any of its
        // children. Each page's first child holds the name.
        assertTrue((0 until pager.childCount).any { ((pager.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text == "Edited" })
        streams.stop()
    }
}
