package consent

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import app.core.ConsentChecker
import app.core.ResourceStrings
import com.cylerex.skradio.R

// Ad consent, asked by the app itself (consent or pay) and stored as a consent tool stores it.
class ConsentHelper {

    // "showConsentDialog" while unanswered, else "true" or "false".
    fun requestConsent(activity: Activity, onResult: (String) -> Unit) =
        onResult(if (isAnswered(activity)) hasConsent(activity).toString() else "showConsentDialog")

    /**
     * Reads the IAB TCF keys that saveConsent writes.
     */
    fun hasConsent(context: Context): Boolean = ConsentChecker.INSTANCE.hasAdConsent(context)

    /**
     * Consenting or not is stored and goes to onConsent; the paid option hands onAction the shop's intent for ads
     * removal; backing out runs onNone. Once shown (wasShown) it is not shown again and null is returned.
     */
    fun showConsentDialog(
        wasShown: Boolean,
        activity: Activity,
        onConsent: (Boolean) -> Unit,
        onAction: (Any?) -> Unit,
        onNone: () -> Unit
    ): Dialog? {
        // No dialog is built and none of the callbacks run.
        if (wasShown) return null
        return AlertDialog.Builder(activity)
            .setTitle(R.string.consent_title)
            .setMessage(R.string.consent_message)
            .setPositiveButton(R.string.consent_accept) { _, _ -> saveConsent(activity, true); onConsent(true) }
            .setNegativeButton(R.string.consent_decline) { _, _ -> saveConsent(activity, false); onConsent(false) }
            .setNeutralButton(R.string.consent_remove_ads) { _, _ -> onAction(ResourceStrings.adsRemovalIntent(activity)) }
            .setOnCancelListener { onNone() }
            .show()
    }

    companion object {
        /**
         * Package name plus "_preferences" is the platform's default shared-preferences file,
         * where consent tools keep the IAB TCF keys.
         */
        private fun prefs(context: Context) =
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

        /**
         * A stored refusal also counts as answered, since only the key's presence is checked.
         */
        private fun isAnswered(context: Context): Boolean = prefs(context).contains("IABTCF_PurposeConsents")

        // The IAB TCF keys ConsentChecker reads: every purpose and vendor 755 (Google) consented, or none.
        @JvmStatic
        fun saveConsent(context: Context, granted: Boolean) {
            // Granted gives ten "1"s and a vendor string of 754 "0"s plus "1", so index 754 holds
            // vendor 755. apply() updates memory at once, so hasConsent sees it straight away.
            val bit = if (granted) "1" else "0"
            prefs(context).edit()
                .putString("IABTCF_PurposeConsents", bit.repeat(10))
                .putString("IABTCF_VendorConsents", "0".repeat(754) + bit)
                .apply()
        }
    }
}
