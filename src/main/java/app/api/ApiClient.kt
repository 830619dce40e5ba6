package app.api

import app.core.PlaybackHelper
import com.cylerex.skradio.MyApplication
import com.cylerex.skradio.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The radio API's Retrofit client; its base URL is the setting R.string.api_base_url. */
object ApiClient {
    /**
     * Holds one client for each logging choice, kept for the life of the process.
     */
    private val instances = HashMap<Boolean, Retrofit>()

    // addLogging: each request is logged (PlaybackHelper's HTTP client).
    @Synchronized
    fun getInstance(addLogging: Boolean): Retrofit = instances.getOrPut(addLogging) {
        Retrofit.Builder()
            .baseUrl(MyApplication.context.getString(R.string.api_base_url))
            .client(PlaybackHelper.createHttpClient(addLogging, false))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
