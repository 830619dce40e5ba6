package alarm

import android.content.ContentValues
import android.support.v4.media.MediaMetadataCompat
import com.cylerex.skradio.MyApplication.Companion as MyApp
import java.util.Date

/**
 * A station: a row of "radios". uuid is the station's id at the radio API, and stations with the
 * same uuid are equal. Own stations are the ones the user added.
 */
class Radio() : Entity() {
    /**
     * Stays 0 until the station is loaded from a row or given an id.
     */
    private var radioId = 0
    var uuid: String? = null
    var name: String? = null
    var url: String? = null
    var streamUrl: String? = null
    var slug: String? = null
    var logoUrl: String? = null
    var website: String? = null
    var country: String? = null
    var language: String? = null
    var codec: String? = null
    var bitrate = 0
    var tags: String? = null
    var description: String? = null
    var city: String? = null
    var news: String? = null
    var newsLink: String? = null
    var position = 0
    var order = 0
    var hidden = false
    var favourite = false
    var own = false
    var lastUpdated: Date? = null
    /**
     * These three are filled only by load; no setter changes them, and getContentValues writes
     * back what was read.
     */
    private var timesId: String? = null
    private var statsDisabled = false
    private var streamId: String? = null

    // The genre ids the radio API sends with a station; the links are stored in radio_genres.
    var genreIds: List<Number> = emptyList()

    // Loads the stored station with this id; throws when there is none.
    constructor(id: Int) : this() {
        radioId = id
        // When no row matches, the map is empty and the first !! in load throws
        // NullPointerException.
        load(MyApp.getComponent().selectEntity(this))
    }

    constructor(uuid: String) : this() {
        this.uuid = uuid
    }

    constructor(name: String, url: String, streamUrl: String, slug: String, own: Boolean) : this() {
        this.name = name
        this.url = url
        this.streamUrl = streamUrl
        this.slug = slug
        this.own = own
    }

    private fun load(row: Map<String, String>) {
        // The columns read with !! (id, bitrate, position, sort_order) are NOT NULL in the schema;
        // the other columns may be null.
        radioId = row["id_radio"]!!.toInt()
        uuid = row["uuid"]
        name = row["name"]
        url = row["url"]
        streamUrl = row["stream_url"]
        slug = row["slug"]
        logoUrl = row["logo_url"]
        website = row["website"]
        country = row["country"]
        language = row["language"]
        codec = row["codec"]
        bitrate = row["bitrate"]!!.toInt()
        tags = row["tags"]
        description = row["description"]
        city = row["city"]
        news = row["news"]
        newsLink = row["news_link"]
        position = row["position"]!!.toInt()
        order = row["sort_order"]!!.toInt()
        // Flags come back as the strings "0" or "1", so only "1" reads as true.
        hidden = row["hidden"] == "1"
        favourite = row["favourite"] == "1"
        own = row["own"] == "1"
        // Epoch milliseconds; a NULL column leaves lastUpdated null.
        lastUpdated = row["last_updated"]?.let { Date(it.toLong()) }
        timesId = row["times_id"]
        statsDisabled = row["stats_disabled"] == "1"
        streamId = row["stream_id"]
    }

    fun getTimesId(): String? = timesId

    fun isStatsDisabled(): Boolean = statsDisabled

    fun getStreamId(): String? = streamId

    // The station as the player's media: its id, name, logo and the stream of the chosen quality.
    fun getStream(highQuality: Boolean): MediaMetadataCompat = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, radioId.toString())
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, name)
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, if (highQuality) url else streamUrl)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, logoUrl)
        .build()

    fun getRadioGenres(): List<RadioGenreEntity> = RadioGenreEntity.ofRadio(radioId)

    fun getSocialEntities(): List<SocialEntity> = SocialEntity.ofRadio(radioId)

    override fun getId(): Int = radioId

    override fun setId(id: Int) {
        radioId = id
    }

    override fun getTableName(): String = "radios"

    override fun getIdColumn(): String = "id_radio"

    /**
     * The id column is left out so that AUTOINCREMENT assigns it on insert.
     */
    override fun getContentValues(): ContentValues = ContentValues().apply {
        put("uuid", uuid)
        put("name", name)
        put("url", url)
        put("stream_url", streamUrl)
        put("slug", slug)
        put("logo_url", logoUrl)
        put("website", website)
        put("country", country)
        put("language", language)
        put("codec", codec)
        put("bitrate", bitrate)
        put("tags", tags)
        put("description", description)
        put("city", city)
        put("news", news)
        put("news_link", newsLink)
        put("position", position)
        put("sort_order", order)
        // Flags are written as 1/0 for the INTEGER columns that load compares with "1".
        put("hidden", if (hidden) 1 else 0)
        put("favourite", if (favourite) 1 else 0)
        put("own", if (own) 1 else 0)
        // A null date writes NULL.
        put("last_updated", lastUpdated?.time)
        put("times_id", timesId)
        put("stats_disabled", if (statsDisabled) 1 else 0)
        put("stream_id", streamId)
    }

    // Stations without a uuid (own ones) are equal only to themselves.
    override fun equals(other: Any?): Boolean =
        other is Radio && if (uuid == null) other === this else other.uuid == uuid

    /**
     * This matches equals: uuid-less stations hash by identity. A uuid must not change while its
     * station sits in a hash set or map.
     */
    override fun hashCode(): Int = uuid?.hashCode() ?: System.identityHashCode(this)

    companion object {
        private fun query(table: String, where: String?, args: Array<String>?): List<Radio> =
            MyApp.getComponent().selectAll(table, where, args, "sort_order, name")
                .map { row -> Radio().apply { load(row) } }

        fun getAllRadios(): List<Radio> = query("radios", null, null)

        // The text argument "1" matches because the column's INTEGER affinity turns it into the
        // number 1.
        fun getOwnRadios(): List<Radio> = query("radios", "own = ?", arrayOf("1"))

        fun getFavouriteRadios(): List<Radio> = query("radios", "favourite = ?", arrayOf("1"))

        // Orders stations by their stored order (the favourites' order).
        fun getOrderComparator(): Comparator<Radio> = compareBy { it.order }

        // The list used while no station is stored.
        fun getDefaults(): List<Radio> = query("default_radios", null, null)
    }
}
