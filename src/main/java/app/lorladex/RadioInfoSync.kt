/*
 * Refreshes one Radio from the radio-info endpoint. fetchRadioInfo checks the network and stream
 * id, then applies the response in order: scalar fields, genre links, social links, and finally
 * persists the radio. Genre and social sync both compare stored rows with the response, deleting
 * stale rows and saving missing ones. Failures are recorded to Crashlytics and yield null.
 */
package app.lorladex

import app.api.ApiClient
import app.api.ApiService
import alarm.GenreEntity
import alarm.RadioGenreEntity
import alarm.Radio
import alarm.SocialEntity
import android.app.Application
import app.core.RadioUtils
import com.cylerex.skradio.MyApplication.Companion as MyApp
import com.cylerex.skradio.R
import com.cylerex.skradio.model.Social
import com.cylerex.skradio.network.responsePOJO.RadioInfoDataPOJO
import com.cylerex.skradio.network.responsePOJO.RadioInfoPOJO
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date

class RadioInfoSync(val radio: Radio, private val application: Application) {

    private suspend fun syncGenresImpl(info: RadioInfoDataPOJO) {
        val currentGenres = radio.getRadioGenres()
        currentGenres.filterNot { info.genres.contains(it.genreId) }.forEach { it.delete() }
        val missingGenres =
            info.genres.filterNot { currentGenres.contains(RadioGenreEntity(0, radio.id, it)) }
        var shouldSyncGenres = false
        missingGenres.forEach {
            // Unknown genre: refresh the genre list once before linking
            if (!shouldSyncGenres && !GenreEntity.exists(it)) {
                // The flag allows at most one genre fetch per call, so later unknown ids are
                // linked without another check.
                shouldSyncGenres = true
                GenreSync(application).syncGenres()
            }
            RadioGenreEntity(0, radio.id, it).save()
        }
    }

    private fun updateRadioInfo(info: RadioInfoDataPOJO) {
        info.run {
            radio.description = description
            radio.news = news
            radio.newsLink = newsLink
            radio.position = position
        }
        // Set on every response that carries data, whether or not any field changed.
        radio.lastUpdated = Date()
    }

    private fun syncSocials(info: RadioInfoDataPOJO) {
        val old = radio.getSocialEntities()
        old.filterNot { info.socials.contains(Social(it.name, it.url)) }.forEach { it.delete() }
        val new =
            info.socials.filterNot { old.contains(SocialEntity(0, radio.id, it.name, it.url)) }
        new.forEach {
            SocialEntity(0, radio.id, it.name, it.url).save()
        }
    }

    suspend fun fetchRadioInfo(): RadioInfoPOJO? {
        if (!RadioUtils.isNetworkAvailable(application))
            return null
        // Without a stream id there is nothing to query, so this returns before any request.
        val streamId = radio.getStreamId() ?: return null
        try {
            ApiClient.getInstance(false).create(ApiService::class.java)
                .getRadioInfo("YOUR_API_KEY", application.getString(R.string.app_version), streamId)
                ?.let { returned ->
                    return returned.data?.let { info ->
                        updateRadioInfo(info)
                        syncGenresImpl(info)
                        syncSocials(info)
                        // Persists the radio last, because updateRadioInfo only changes the object
                        // in memory.
                        MyApp.getComponent().updateEntity(radio)
                        returned
                    }
                }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Reached when the response or its data is null, or after an exception has been recorded.
        return null
    }
}
