package com.cylerex.skradio.activities

import alarm.RadioRepository
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cylerex.skradio.MyApplication.Companion as MyApp
import com.cylerex.skradio.R
import com.cylerex.skradio.services.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

    @Test
    fun aPickPlaysTheStationAndTheSleepTimerEndsPlaybackAtZero() {
        MyApp.getComponent().deleteTableRows("radios", null, null)
        val streams = StreamServer(0)
        for (name in listOf("Alpha", "Jazz")) RadioRepository(name, "http://127.0.0.1:${streams.port()}/$name", "http://127.0.0.1:${streams.port()}/$name", "", false).insert()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val session = MediaControllerCompat(app, service.sessionToken!!)

        val list = activity.findViewById<RecyclerView>(R.id.rv_radios)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        looper.idle()
        session.transportControls.play()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(RadioRepository.getAllRadios()[1].id.toString(), session.metadata.description.mediaId)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.playbackState.state)

        activity.findViewById<View>(R.id.iv_sleep_timer).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.view.findViewById<TextView>(R.id.met_sleep_minutes).text = "1"
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        looper.idleFor(Duration.ofSeconds(61))
        assertEquals(activity.getString(R.string.label_off), activity.findViewById<TextView>(R.id.tv_sleep_timer).text.toString())
        assertNotEquals(PlaybackStateCompat.STATE_PLAYING, session.playbackState?.state)
        streams.stop()
    }
}
