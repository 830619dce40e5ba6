// Forward declaration (../shared/DESIGN.md "Build"): the API service comes with issue 6.
package app.api

import com.cylerex.skradio.network.requestPOJO.RadioTimesPOJO

interface ApiService {
    suspend fun sendRadioTimes(key: String, radioTimes: RadioTimesPOJO)
}
