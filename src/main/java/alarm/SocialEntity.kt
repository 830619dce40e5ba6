package alarm

import android.content.ContentValues
import com.cylerex.skradio.MyApplication.Companion as MyApp

// A social-network link of a station. Links are equal when station, name and url are, whatever their row id.
class SocialEntity(private var socialId: Int, val radioId: Int, val name: String?, val url: String?) : Entity() {
    override fun getId(): Int = socialId

    override fun setId(id: Int) {
        socialId = id
    }

    override fun getTableName(): String = "socials"

    override fun getIdColumn(): String = "id_social"

    override fun getContentValues(): ContentValues = ContentValues().apply {
        put("id_radio", radioId)
        put("name", name)
        put("url", url)
    }

    /**
     * socialId is ignored, so a stored link equals a fresh one with the same station, name and
     * url.
     */
    override fun equals(other: Any?): Boolean =
        other is SocialEntity && other.radioId == radioId && other.name == name && other.url == url

    /**
     * A null name or url hashes as 0 through Kotlin's Any?.hashCode. Radio 1 with both null gives
     * (31+0)*31+0 = 961.
     */
    override fun hashCode(): Int = (31 * radioId + name.hashCode()) * 31 + url.hashCode()

    companion object {
        // name and url may be null; only the id column is read with !!.
        fun ofRadio(radioId: Int): List<SocialEntity> =
            MyApp.getComponent().selectAll("socials", "id_radio = ?", arrayOf(radioId.toString()), null)
                .map { SocialEntity(it["id_social"]!!.toInt(), radioId, it["name"], it["url"]) }
    }
}
