package com.cylerex.skradio.activities

import alarm.KeyValueStore
import alarm.Radio
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.PurchaseStore
import app.lorladex.LorlaDexManager
import com.cylerex.skradio.MyApplication.Companion as MyApp
import com.cylerex.skradio.R
import com.google.android.gms.ads.AdView
import com.google.gson.JsonParser
import java.net.URI
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import servers.RadioApiServer
import servers.StreamServer

/** The station info screen, opened as the main screen opens it, over the radio API and stream stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class RadioInfoActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The edited catalogue goes into a temporary copy, which tearDown deletes.
     */
    private val catalogue = Files.createTempFile("catalogue", ".json")
    private lateinit var api: RadioApiServer
    private lateinit var streams: StreamServer
    private lateinit var activity: RadioInfoActivity

    @Before
    fun setUp() {
        // The database outlives each test's application, so all four tables are emptied before the
        // sync fills them again.
        for (table in listOf("radios", "radio_genres", "genres", "socials")) MyApp.getComponent().deleteTableRows(table, null, null)
        PurchaseStore.clearInAppPurchases()
        val connectivityManager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network reports internet, so the screens see a connection.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        // SK News shares the Pop genre with SK Pop, so each is the other's similar station.
        val json = JsonParser.parseString(Files.readString(RadioApiServer.CATALOGUE)).asJsonObject
        // Index 2 and genre id 1 follow the catalogue file's own order. Only the copy is changed.
        json.getAsJsonArray("stations")[2].asJsonObject.getAsJsonArray("genreIds").add(1)
        Files.writeString(catalogue, json.toString())
        // The API server takes the port of the app's api_base_url, so the app's requests reach it
        // unchanged.
        api = RadioApiServer.start(URI(app.getString(R.string.api_base_url)).port, catalogue)
        // The stream server listens on the port named by the catalogue's streamBase.
        streams = StreamServer(URI(json["streamBase"].asString).port)
        // runBlocking waits for the sync, so the stations are stored before any screen reads them.
        runBlocking { LorlaDexManager({}, {}, app, 0).syncWithMinInterval() }
    }

    @After
    fun tearDown() {
        // Compose waits for the frame it asked for before it asks again, so no test ends with one pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        api.stop()
        streams.stop()
        Files.delete(catalogue)
    }

    private fun open(slug: String) {
        // The station is found by slug because its id changes each time the tables are refilled.
        val id = Radio.getAllRadios().first { it.slug == slug }.id
        activity = Robolectric.buildActivity(RadioInfoActivity::class.java, Intent(app, RadioInfoActivity::class.java).putExtra("extra_radio_id", id))
            .setup().get()
        // The bitrate row appears only once the info has loaded.
        waitFor { "128 kb/s" in texts() }
    }

    // The view model loads on background threads and the screen hides its content for its first second.
    private fun waitFor(condition: () -> Boolean) {
        // Ten seconds of real time. Each turn sleeps 50 ms for background threads and moves the
        // looper clock 100 ms, so the first-second hiding is over after about ten turns.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out; the screen shows ${texts()}", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun root(view: View = activity.window.decorView): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode = root()!!.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * The last match in pre-order, so a child is taken over an ancestor with the same text.
     */
    private fun node(text: String) = nodes().last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    // A finger on the node for holdMillis. A long press is timed on a background thread that reads the looper's
    // clock, so the clock moves in steps and that thread is given the time to see each.
    private fun press(text: String, holdMillis: Long = 0) {
        // Layout first so the node's bounds are current.
        root()!!.measureAndLayoutForTest()
        val view = activity.window.decorView
        val at = node(text).boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        // Down and up share one downTime, so they form one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        // One step per 50 ms of hold: 1000 ms gives 20 steps.
        repeat((holdMillis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // Pending work runs before the finger lifts.
        shadowOf(Looper.getMainLooper()).idle()
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
    }

    @Test
    fun showsTheStationsNameGenresDescriptionAndInfoRowsFromTheApi() {
        open("jazz")
        waitFor { "jazz - Track 1" in texts() }
        // The filter keeps only the expected texts in screen order, so both their presence and
        // their order are checked.
        assertEquals(
            listOf("SK Jazz", "Jazz • Classical", "Jazz around the clock, from swing to smooth.", "Live from the jazz festival this weekend.",
                "https://jazz.radio.example/", "http://127.0.0.1:18081/jazz", "128 kb/s", "jazz - Track 1", "Facebook", "X"),
            texts().filter { it in setOf("SK Jazz", "Jazz • Classical", "Jazz around the clock, from swing to smooth.",
                "Live from the jazz festival this weekend.", "https://jazz.radio.example/", "http://127.0.0.1:18081/jazz", "128 kb/s",
                "jazz - Track 1", "Facebook", "X") })
    }

    @Test
    fun theFavouriteTogglePersists() {
        open("pop")
        val like = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(activity.getString(R.string.cd_favorite_add)) }
        // The click action sits on the icon's parent, not on the node carrying the description.
        like.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Radio.getAllRadios().first { it.slug == "pop" }.favourite)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("SK Pop"))
    }

    @Test
    fun aSimilarStationTapSwitchesTheShownStation() {
        open("pop")
        // SK News is listed as a similar station only because of the genre added in setUp.
        press("SK News")
        // The indicator animates for its second, and an idle of the looper runs its frames until it is gone: step instead.
        assertTrue((1..100).any { shadowOf(Looper.getMainLooper()).runOneTask(); nodes().any { it.config.contains(SemanticsProperties.ProgressBarRangeInfo) } })
        waitFor { "News every hour, talk in between." in texts() }
        // Pop's description is gone, while SK Pop now appears as SK News's similar station.
        assertFalse("Today's hits and the classics of pop." in texts())
        assertTrue("SK Pop" in texts())
    }

    @Test
    fun aLongPressCopiesTheWebsite() {
        open("pop")
        // 1000 ms is held past the long-press timeout.
        press("https://pop.radio.example/", 1000)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("https://pop.radio.example/", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(activity.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAdSlotIsEmptyWithAdsRemovalOwned() {
        // The key is set before the screen opens, so the ad slot is built with ads removed.
        KeyValueStore("key_inapp_ads_removal", "1").save()
        open("pop")
        // neither the network's banner nor the house ad
        fun ads(view: View): Int = (if (view is AdView || (view as? TextView)?.text == activity.getString(R.string.house_ad_text)) 1 else 0) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { ads(group.getChildAt(it)) } } ?: 0)
        // The count covers the whole view tree, so an ad nested anywhere would be found.
        assertEquals(0, ads(activity.window.decorView))
    }
}
