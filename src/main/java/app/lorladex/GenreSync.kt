/*
 * Mirrors the server's genre list into local GenreEntity rows when the network is reachable. It
 * deletes rows whose id is no longer returned, renames rows whose name changed and saves new ones.
 * Exceptions go to Crashlytics and are not rethrown.
 */
package app.lorladex

import app.api.ApiClient
import app.api.ApiService
import alarm.GenreEntity
import android.app.Application
import app.core.RadioUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GenreSync(private val application: Application) {
    suspend fun syncGenres() {
        if (!RadioUtils.isNetworkAvailable(application)) {
            return
        }
        try {
            val radioGenres = ApiClient.getInstance(false)
                .create(ApiService::class.java)
                .getGenres("YOUR_API_KEY")?.data ?: return // no data, leave things be

            var savedGen = GenreEntity.getAll()
            // A saved genre is deleted only if its id is absent from the fetched list; for
            // example, saved ids 1,2,3 against fetched 2,3,4 deletes only 1.
            val shouldDelete =
                savedGen.filter { saved -> !radioGenres.map { it.id }.contains(saved.id) }
            shouldDelete.forEach { it.delete() }
            outer@for (current in radioGenres) {
                for (saved in savedGen) {
                    if (current.id == saved.id) {
                        if (current.name != saved.name) {
                            saved.name = current.name!!
                            saved.update()
                        }
                        continue@outer
                    }
                }
                GenreEntity(current.id, current.name!!).save()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
