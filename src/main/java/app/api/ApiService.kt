package app.api

import com.cylerex.skradio.network.requestPOJO.RadioTimesPOJO
import com.cylerex.skradio.network.requestPOJO.RadiosPOJO
import com.cylerex.skradio.network.responsePOJO.GenresPOJO
import com.cylerex.skradio.network.responsePOJO.RadioInfoPOJO
import com.cylerex.skradio.network.responsePOJO.RadiosToUpdatePOJO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The radio API: genres, one station's info, station sync and listening-time uploads. */
interface ApiService {
    /**
     * Paths are relative to the base URL. Nullable results let an empty body arrive as null, and a
     * non-2xx response throws HttpException.
     */
    @GET("genres")
    suspend fun getGenres(@Query("key") key: String): GenresPOJO?

    @GET("radio-info")
    suspend fun getRadioInfo(
        @Query("key") key: String,
        @Query("app_version") appVersion: String,
        @Query("stream_id") streamId: String
    ): RadioInfoPOJO?

    @POST("sync")
    suspend fun sync(@Query("key") key: String, @Body radios: RadiosPOJO): RadiosToUpdatePOJO?

    @POST("radio-times")
    suspend fun sendRadioTimes(@Query("key") key: String, @Body radioTimes: RadioTimesPOJO)
}
