package app.lorladex

import alarm.GenreEntity
import alarm.Radio
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cylerex.skradio.MyApplication.Companion as MyApp
import com.cylerex.skradio.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import servers.RadioApiServer

/** Station, genre and station-info sync against the radio API stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class RadioApiSyncTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val connectivityManager = app.getSystemService(ConnectivityManager::class.java)!!
    private val connectivity = shadowOf(connectivityManager)
    /**
     * Each test works on its own copy, so editStation never changes the shared
     * RadioApiServer.CATALOGUE.
     */
    private val catalogue = Files.createTempFile("catalogue", ".json")
    private lateinit var server: RadioApiServer

    @Before
    fun setUp() {
        // The database component lives as long as the process (MyApplication), so each test empties its tables.
        for (table in listOf("radios", "radio_genres", "genres", "socials")) {
            // A null where clause deletes every row of the table.
            MyApp.getComponent().deleteTableRows(table, null, null)
        }
        // The device's part: the active network reaches the internet.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivity.setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        // REPLACE_EXISTING is needed because createTempFile has already made the file.
        Files.copy(RadioApiServer.CATALOGUE, catalogue, StandardCopyOption.REPLACE_EXISTING)
        // The server listens on the port of api_base_url, so the app's own requests reach it.
        server = RadioApiServer.start(URI(app.getString(R.string.api_base_url)).port, catalogue)
    }

    @After
    fun stopServer() {
        server.stop()
        Files.delete(catalogue)
    }

    private fun editStation(slug: String, edit: (JsonArray, JsonObject) -> Unit) {
        val json = JsonParser.parseString(Files.readString(catalogue)).asJsonObject
        val stations = json.getAsJsonArray("stations")
        // first throws NoSuchElementException when no station has this slug.
        edit(stations, stations.map { it.asJsonObject }.first { it["slug"].asString == slug })
        // The following sync or info fetch is checked against this edited file.
        Files.writeString(catalogue, json.toString())
    }

    private fun ids(vararg ids: Int) = JsonArray().apply { ids.forEach { add(it) } }

    /** Runs a station sync; returns whether it reported changes (onUpdating). */
    private fun sync(): Boolean {
        var updating = false
        var finished = false
        runBlocking { LorlaDexManager({ updating = true }, { finished = true }, app, 0).syncWithMinInterval() }
        // onFinished has to run on every outcome, including no changes and a failed or offline
        // call.
        assertTrue(finished)
        return updating
    }

    private fun stations() = Radio.getAllRadios().associateBy { it.slug }

    private fun genreIds(radio: Radio) = radio.getRadioGenres().map { it.genreId }.sorted()

    /**
     * Per slug: name, description, news, sorted genre ids and social URLs. Equal snapshots mean
     * none of these changed.
     */
    private fun snapshot() = stations().mapValues { (_, radio) ->
        listOf(radio.name, radio.description, radio.news, genreIds(radio), radio.getSocialEntities().map { it.url })
    }

    @Test
    fun firstSyncFillsStationsGenreLinksAndGenres() {
        assertTrue(sync())
        val radios = stations()
        assertEquals(setOf("pop", "jazz", "news"), radios.keys)
        assertEquals("SK Jazz", radios["jazz"]!!.name)
        assertEquals("http://127.0.0.1:18081/jazz", radios["jazz"]!!.url)
        assertEquals(listOf(2, 4), genreIds(radios["jazz"]!!))
        // The genres were unknown, so the sync fetched them.
        assertEquals(listOf("Classical", "Jazz", "News", "Pop"), GenreEntity.getAll().map { it.name })
        // An unchanged catalogue must report no changes.
        assertFalse(sync())
    }

    @Test
    fun secondSyncAppliesEditAndDelete() {
        sync()
        editStation("jazz") { _, jazz ->
            jazz.addProperty("name", "SK Jazz & Blues")
            jazz.add("genreIds", ids(2, 1))
        }
        editStation("news") { stations, news -> stations.remove(news) }
        assertTrue(sync())
        val radios = stations()
        assertEquals(setOf("pop", "jazz"), radios.keys)
        assertEquals("SK Jazz & Blues", radios["jazz"]!!.name)
        // The links are replaced, not added to: 4 is gone. The ids are sorted, so the order 2, 1
        // in the catalogue does not matter.
        assertEquals(listOf(1, 2), genreIds(radios["jazz"]!!))
    }

    @Test
    fun radioInfoSyncStoresOneStationsInfo() {
        sync()
        editStation("jazz") { _, jazz ->
            jazz.addProperty("description", "Swing only.")
            jazz.addProperty("news", "Festival moved to Sunday.")
            jazz.add("genreIds", ids(2, 3))
            jazz.getAsJsonArray("socials").remove(0)
        }
        val jazz = stations()["jazz"]!!
        // Only the station-info fetch runs after the edit, so every change asserted below comes
        // from it.
        assertNotNull(runBlocking { RadioInfoSync(jazz, app).fetchRadioInfo() })
        val stored = Radio(jazz.id)
        assertEquals("Swing only.", stored.description)
        assertEquals("Festival moved to Sunday.", stored.news)
        assertEquals("https://jazz.radio.example/festival", stored.newsLink)
        assertEquals(2, stored.position)
        assertEquals(listOf(2, 3), genreIds(stored))
        // The first social entry was removed from the catalogue, so only X is left.
        assertEquals(listOf("X" to "https://x.example/skjazz"), stored.getSocialEntities().map { it.name to it.url })
    }

    @Test
    fun failedOrOfflineCallLeavesTheDatabaseAsItWas() {
        sync()
        val before = snapshot()
        editStation("jazz") { _, jazz -> jazz.addProperty("description", "Changed.") }
        // These edits would show up in the snapshot if any call got through.
        editStation("pop") { stations, pop -> stations.remove(pop) }
        val jazz = stations()["jazz"]!!

        val network = connectivityManager.activeNetworkInfo
        // No active network info: the app sees itself as offline.
        connectivity.setActiveNetworkInfo(null)
        assertFalse(sync())
        assertNull(runBlocking { RadioInfoSync(jazz, app).fetchRadioInfo() })
        assertEquals(before, snapshot())

        connectivity.setActiveNetworkInfo(network)
        // The network is up again but the server is gone, so the calls fail instead.
        server.stop()
        assertFalse(sync())
        assertNull(runBlocking { RadioInfoSync(jazz, app).fetchRadioInfo() })
        assertEquals(before, snapshot())
    }
}
