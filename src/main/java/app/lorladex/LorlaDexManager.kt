/*
 * Loads the stored radios, or the defaults when none are stored, and posts them with an identifier
 * string to a sync call. It then applies the returned add, edit and delete sets to the database
 * and to the radio-genre links. syncWithMinInterval wraps this so each run lasts at least
 * minIntervalMs and then calls onFinish. The radios list is shared state: load fills it,
 * updateRadio changes its entries in place and removeRadio drops entries from it. A genre refresh
 * follows only when a newly inserted link names a genre id that GenreEntity.exists reports as
 * unknown.
 */
package app.lorladex

import android.app.Application
import android.os.SystemClock
import app.api.ApiClient
import app.api.ApiService
import app.core.RadioUtils
import alarm.GenreEntity
import alarm.RadioGenreEntity
import alarm.Radio
import com.cylerex.skradio.MyApplication.Companion as MyApp
import com.cylerex.skradio.R
import com.cylerex.skradio.network.requestPOJO.RadiosPOJO
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LorlaDexManager(
    private val onUpdating: () -> Unit,
    private val onFinish: () -> Unit,
    private val application: Application,
    private val minIntervalMs: Int
) {
    private lateinit var radios: MutableList<Radio>

    suspend fun syncWithMinInterval() {
        val start = SystemClock.elapsedRealtime()
        syncRadios()
        val elapsedTime = SystemClock.elapsedRealtime() - start
        if (elapsedTime < minIntervalMs) {
            // Pads the run to the minimum: with minIntervalMs 1500 and a sync of 400 ms, this
            // sleeps 1100 ms.
            SystemClock.sleep(minIntervalMs - elapsedTime)
        }
        // Also reached when the network is unavailable or the try block caught an exception, since
        // syncRadios returns normally in both cases.
        onFinish()
    }

    private suspend fun syncRadios() {
        // Runs before the network check, so radios is set before anything reads the lateinit
        // field.
        load()
        if (!RadioUtils.isNetworkAvailable(application))
            return
        try {
            val apiService = ApiClient.getInstance(true).create(ApiService::class.java)
            val radiosPOJO = RadiosPOJO(
                application.getString(R.string.museum_identifier),
                radios
            )
            val radiosToUpdatePOJO = apiService.sync("YOUR_API_KEY", radiosPOJO)

            // A null response, or one whose three sets are all null, applies nothing and skips
            // onUpdating.
            radiosToUpdatePOJO?.let { responsePojo ->
                if (responsePojo.add == null && responsePojo.edit == null && responsePojo.delete == null) {
                    return@let
                }
                onUpdating()

                val radioDao = MyApp.getComponent()
                var widgetUpdateNeeded = false

                responsePojo.add?.let { remoteRadios ->
                    if (remoteRadios.isNotEmpty()) {
                        // Inserted radios are paired with remoteRadios by position to find each
                        // one's genre ids.
                        val insertedRadios = radioDao.insertEntities(remoteRadios).map { it as Radio }

                        insertedRadios.forEachIndexed { index, radio ->
                            if (remoteRadios[index].genreIds.isNotEmpty()) {
                                // The call comes before || so links are still inserted after the
                                // flag is already true.
                                widgetUpdateNeeded = addChannels(radio, remoteRadios[index].genreIds) || widgetUpdateNeeded
                            }
                        }
                    }
                }

                responsePojo.edit?.let { editedRadios ->
                    if (editedRadios.isNotEmpty()) {
                        val radiosToUpdate = ArrayList<Radio>()
                        for (toEditRadio in editedRadios) {
                            // Edits whose radio is not in the loaded list are skipped.
                            updateRadio(toEditRadio)?.let { foundRadio ->
                                radiosToUpdate.add(foundRadio)
                                widgetUpdateNeeded = syncChannels(foundRadio, toEditRadio.genreIds) || widgetUpdateNeeded
                            }
                        }
                        if (radiosToUpdate.isNotEmpty()) {
                            radioDao.updateEntities(radiosToUpdate.toList())
                        }
                    }
                }

                responsePojo.delete?.let { deletedRadios ->
                    if (deletedRadios.isNotEmpty()) {
                        val radiosToDelete = ArrayList<Radio>()

                        for (toDeleteRadioUuid in deletedRadios) {
                            // Uuids that match no loaded radio are ignored.
                            removeRadio(toDeleteRadioUuid)?.let { foundRadio ->
                                radiosToDelete.add(foundRadio)
                            }
                        }
                        if (radiosToDelete.isNotEmpty()) {
                            radioDao.deleteEntities(radiosToDelete.toList())
                        }
                    }
                }

                if (widgetUpdateNeeded)
                    GenreSync(application).syncGenres()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun load() {
        // An empty store sends the defaults to the server.
        radios = Radio.getAllRadios().toMutableList()
        if (radios.isEmpty()) {
            radios = Radio.getDefaults().toMutableList()
        }
    }

    /*@return true if one of the genre ids is not a known genre, false otherwise*/
    private fun addChannels(
        radio: Radio,
        genreIds: List<Number>
    ): Boolean {
        var channelNotInSpecs = false
        for (id in genreIds) {
            if (!GenreEntity.exists(id.toInt()))
                channelNotInSpecs = true
            // The link is inserted even for an unknown genre. The returned flag only triggers a
            // genre refresh.
            RadioGenreEntity(0, radio.id, id.toInt()).insert()
        }
        return channelNotInSpecs
    }

    /*@return true if one of the newly added genre ids is not a known genre, false otherwise*/
    private fun syncChannels(radio: Radio, genreIds: List<Number>): Boolean {
        var channelNotInSpecs = false
        val channels = radio.getRadioGenres()
        for (channel in channels) {
            // Drops links missing from the new ids: stored genres {1, 2} with ids [2, 3] delete
            // the link to 1, keep 2 and insert 3.
            if (genreIds.none { it.toInt() == channel.genreId }) {
                channel.delete()
            }
        }
        for (id in genreIds) {
            val radioChannel = RadioGenreEntity(0, radio.id, id.toInt())
            // Membership uses RadioGenreEntity equality against the links read before the
            // deletions, so an unchanged link is neither inserted again nor flagged.
            if (!channels.contains(radioChannel)) {
                if (!GenreEntity.exists(id.toInt()))
                    channelNotInSpecs = true
                radioChannel.insert()
            }
        }
        return channelNotInSpecs
    }

    private fun updateRadio(toEditRadio: Radio): Radio? {
        // Matching uses Radio equality, and the entry that is already loaded is the one that gets
        // modified and returned.
        return if (radios.contains(toEditRadio)) {
            val foundRadio = radios[radios.indexOf(toEditRadio)]
            // Only these fields are copied, and every other field of the loaded radio keeps its
            // local value.
            foundRadio.name = toEditRadio.name
            foundRadio.url = toEditRadio.url
            foundRadio.logoUrl = toEditRadio.logoUrl
            foundRadio.website = toEditRadio.website
            foundRadio.country = toEditRadio.country
            foundRadio.language = toEditRadio.language
            foundRadio.codec = toEditRadio.codec
            foundRadio.bitrate = toEditRadio.bitrate
            foundRadio.tags = toEditRadio.tags
            foundRadio.description = toEditRadio.description
            foundRadio.city = toEditRadio.city
            foundRadio
        } else {
            null
        }
    }

    private fun removeRadio(uuid: String): Radio? {
        // A probe holding only the uuid. The lookup depends on Radio equality matching
        // it.
        val toDeleteRadio = Radio(uuid)
        return if (radios.contains(toDeleteRadio)) {
            val index = radios.indexOf(toDeleteRadio)
            val foundRadio = radios[index]
            // Removing the entry means a uuid repeated in the delete set matches only once and is
            // not deleted twice.
            radios.removeAt(index)
            foundRadio
        } else {
            null
        }
    }
}
