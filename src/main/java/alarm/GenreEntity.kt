package alarm

import android.content.ContentValues
import com.cylerex.skradio.MyApplication.Companion as MyApp

// A genre of the radio API, stored under the API's genre id.
class GenreEntity(private var genreId: Int, var name: String) : Entity() {
    override fun getId(): Int = genreId

    override fun setId(id: Int) {
        genreId = id
    }

    override fun getTableName(): String = "genres"

    /**
     * This column holds the API's genre id, so it is written with the values and is never assigned
     * by the database.
     */
    override fun getIdColumn(): String = "id_genre"

    override fun getContentValues(): ContentValues = ContentValues().apply {
        put("id_genre", genreId)
        put("name", name)
    }

    companion object {
        /**
         * Sorted by name. Both columns are NOT NULL, which keeps the !! reads from throwing.
         */
        fun getAll(): List<GenreEntity> =
            MyApp.getComponent().selectAll("genres", null, null, "name")
                .map { GenreEntity(it["id_genre"]!!.toInt(), it["name"]!!) }

        /**
         * A throwaway entity carries the id for the lookup; its name plays no part.
         */
        fun exists(id: Int): Boolean = MyApp.getComponent().selectEntity(GenreEntity(id, "")).isNotEmpty()
    }
}
