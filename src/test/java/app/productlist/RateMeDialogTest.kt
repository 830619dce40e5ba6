package app.productlist

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import com.cylerex.skradio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateMeDialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    // Taps a star, then the action button the stars lead to; returns the started intent.
    private fun rate(starId: Int): Intent {
        val dialog = RateMeDialog(activity).build()
        // The dialog is shown first; its decor view has the star and button views only once shown.
        dialog.dialog.show()
        val view = dialog.dialog.window!!.decorView
        view.findViewById<View>(starId).performClick()
        view.findViewById<View>(R.id.btn_action).performClick()
        // Starting the activity may be posted, so the looper is idled before reading it.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun fiveStarsOpenTheStore() {
        val intent = rate(R.id.image_star_5)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.title_settings_advanced), intent.data.toString())
    }

    @Test
    fun twoStarsOpenTheFeedbackEmail() {
        // A mail app is installed.
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        // A mailto SENDTO handler is registered, so the email intent resolves to an installed app.
        shadowOf(activity.packageManager).addActivityIfNotPresent(mail)
        shadowOf(activity.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SENDTO).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("mailto")
            })

        val chooser = rate(R.id.image_star_2)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the email intent in EXTRA_INTENT.
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The first recipient is the mail string resource.
        assertEquals(activity.getString(R.string.mail), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }
}
