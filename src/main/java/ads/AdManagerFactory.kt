package ads

import android.content.Context
import app.core.RadioUtils

/**
 * Where Play services are present this gives the consent-form manager; otherwise it gives the
 * plain manager with the switch.
 */
class AdManagerFactory {
    fun create(context: Context): AdManager =
        if (RadioUtils.isPlayServicesAvailable(context)) AdManagerWithConsent() else AdManager()
}
