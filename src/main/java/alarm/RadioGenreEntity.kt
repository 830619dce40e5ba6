package alarm

import android.content.ContentValues
import com.cylerex.skradio.MyApplication.Companion as MyApp

// Links a station to a genre. Links are equal when station and genre are, whatever their row id.
class RadioGenreEntity(private var linkId: Int, val radioId: Int, val genreId: Int) : Entity() {
    override fun getId(): Int = linkId

    override fun setId(id: Int) {
        linkId = id
    }

    override fun getTableName(): String = "radio_genres"

    override fun getIdColumn(): String = "id_radio_genre"

    /**
     * The link id is not written, so AUTOINCREMENT assigns it.
     */
    override fun getContentValues(): ContentValues = ContentValues().apply {
        put("id_radio", radioId)
        put("id_genre", genreId)
    }

    /**
     * Because linkId is ignored, a stored link and a fresh one with linkId 0 compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is RadioGenreEntity && other.radioId == radioId && other.genreId == genreId

    /**
     * Radio 2 with genre 5 gives 31*2+5 = 67. It uses only the fields equals uses.
     */
    override fun hashCode(): Int = 31 * radioId + genreId

    companion object {
        /**
         * No sort order is given, so rows come back in whatever order SQLite returns them.
         */
        fun ofRadio(radioId: Int): List<RadioGenreEntity> =
            MyApp.getComponent().selectAll("radio_genres", "id_radio = ?", arrayOf(radioId.toString()), null)
                .map { RadioGenreEntity(it["id_radio_genre"]!!.toInt(), radioId, it["id_genre"]!!.toInt()) }
    }
}
