package alarm

import android.content.ContentValues
import com.cylerex.skradio.MyApplication.Companion as MyApp

/**
 * One setting or purchase flag (key_inapp_<product>) in the "preferences" table, stored as text
 * under its key. A key never saved reads as "0", which callers parse as a number or an off flag.
 */
class KeyValueStore(private val key: String) : Entity() {
    private var prefId = 0
    /**
     * This is what a key never saved holds; getBoolean reads it as false.
     */
    private var value = "0"

    init {
        // Every construction runs a query. A found row supplies the id that lets save() update the
        // row and not insert a second one.
        row(key)?.let {
            prefId = it["id_preference"]!!.toInt()
            value = it["pref_value"]!!
        }
    }

    // The stored row of the key, if any, so that save() replaces its value.
    constructor(key: String, value: String) : this(key) {
        // Runs after init: the given value wins, and prefId stays the stored row's id.
        this.value = value
    }

    fun getValue(): String = value

    override fun getId(): Int = prefId

    override fun setId(id: Int) {
        prefId = id
    }

    override fun getTableName(): String = "preferences"

    override fun getIdColumn(): String = "id_preference"

    override fun getContentValues(): ContentValues = ContentValues().apply {
        put("pref_key", key)
        put("pref_value", value)
    }

    companion object {
        /**
         * pref_key is UNIQUE, so at most one row can match.
         */
        private fun row(key: String): Map<String, String>? =
            MyApp.getComponent().selectAll("preferences", "pref_key = ?", arrayOf(key), null).firstOrNull()

        // "1" is true; anything else, or no row, is false.
        fun getBoolean(key: String): Boolean = KeyValueStore(key).getValue() == "1"

        /**
         * This can differ from reading getValue: a key stored as "0" exists here, though it reads
         * the same as a missing key.
         */
        fun hasKey(key: String): Boolean = row(key) != null
    }
}
