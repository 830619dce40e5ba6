// Forward declaration (../shared/DESIGN.md "Build"): the API client comes with issue 6.
package app.api

import retrofit2.Retrofit

object ApiClient {
    fun getInstance(addLogging: Boolean): Retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
}
