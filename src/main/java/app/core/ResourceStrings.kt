package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.graphics.Paint
import androidx.core.content.ContextCompat
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.skradio.R
import com.cylerex.skradio.activities.ProductsActivity
import com.cylerex.skradio.ui.TemplateView
import com.cylerex.skradio.viewModel.PurchaseViewModel
import es.dmoral.toasty.Toasty
import ui.RadiosAdapter

// The app's string helpers.
object ResourceStrings {
    // The empty string.
    fun empty(string: String.Companion): String = ""

    // The home-screen widgets' background for a transparency stage: 0 none, 1-3 25/50/75%, 4 full.
    fun transparencyToAlpha(stage: Int): Int = intArrayOf(R.drawable.widget_background_0, R.drawable.widget_background_1,
        R.drawable.widget_background_2, R.drawable.widget_background_3, R.drawable.widget_background_4)[stage]

    // The next-alarm text when no alarm is set: empty, so the main screen shows its own label.
    fun String.Companion.noAlarmText(): String = ""

    // House ad: the app's own ad for ads removal, where Google's ads would be when Play billing is there and no ad
    // consent was given. In a native-ad slot it takes the slot's frame in place of the template.
    fun showNativeAd(
        activity: Activity,
        adsViewModel: PurchaseViewModel,
        templateView: TemplateView,
        fakeView: FrameLayout,
        onShown: (() -> Unit)? = null,
        onOpened: (() -> Unit)? = null
    ) {
        // The template is hidden before the frame is filled, so only the house ad shows in the
        // slot.
        templateView.visibility = View.GONE
        showBannerAd(activity, adsViewModel, fakeView, true, onShown, onOpened)
    }

    // The house ad in a banner frame, which shows whenever its screen asks for its ad, also after hideAds (so show, as
    // the callers pass it, changes nothing). A tap opens ads removal in the shop, and adsViewModel reads the purchase
    // flags afresh afterwards.
    fun showBannerAd(
        activity: Activity,
        adsViewModel: PurchaseViewModel,
        container: FrameLayout,
        show: Boolean = false,
        onShown: (() -> Unit)? = null,
        onOpened: (() -> Unit)? = null
    ) {
        // A plain TextView with the house-ad text stands in the slot; no ad request is made.
        val ad = TextView(activity)
        ad.setText(R.string.house_ad_text)
        ad.setOnClickListener {
            // Order on tap: the cache is reset first, then onOpened runs, then the shop opens.
            adsViewModel.resetPreferenceCache()
            onOpened?.invoke()
            activity.startActivity(adsRemovalIntent(activity))
        }
        // Clearing keeps one house ad per frame when the call repeats.
        container.removeAllViews()
        container.addView(ad)
        // The frame is made visible even if the screen hid it before.
        container.visibility = View.VISIBLE
        // onShown runs only once the ad is in place and visible.
        onShown?.invoke()
    }

    /**
     * The product id "ads_removal" goes in the extra keyed by R.string.defined_product_key.
     */
    fun adsRemovalIntent(context: Context): Intent = Intent(context, ProductsActivity::class.java)
        .putExtra(context.getString(R.string.defined_product_key), "ads_removal")

    // Ad rows for a list of itemCount items: one for each group of groupSize begun; none without ads.
    fun calculateAdCount(itemCount: Int, groupSize: Int, showAds: Boolean): Int =
        if (showAds) (itemCount + groupSize - 1) / groupSize else 0
    // The screens' helpers.

    // The status and navigation bars take the theme's dark colour.
    fun setupSystemBars(window: Window, context: Context) {
        // The colour is looked up from the current theme on each call, so it follows theme
        // changes.
        val color = ContextCompat.getColor(context, ThemeManager.INSTANCE.getThemeColorId("primary_dark_color"))
        window.statusBarColor = color
        window.navigationBarColor = color
    }

    // A theme is dark when its background is.
    fun isDarkTheme(context: Context): Boolean =
        ColorUtils.calculateLuminance(ContextCompat.getColor(context, ThemeManager.INSTANCE.getThemeColorId("main_background_color"))) < 0.5

    fun setupRadiosList(list: RecyclerView, adapter: RadiosAdapter, activity: Activity) {
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
    }

    fun showKeyboard(editText: EditText, activity: Activity) {
        // The field is focused first because showSoftInput targets the focused view. SHOW_IMPLICIT
        // is only a hint the system may decline.
        editText.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun openUri(context: Context, uri: Uri) {
        // Throws ActivityNotFoundException when no installed app handles the URI.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    // The About screen's Buy-Me-a-Coffee section: hidden without a link, its texts underlined as links.
    fun styleViews(coffeeText: TextView, coffeeImage: ImageView, donateText: TextView, supportSection: View) {
        supportSection.visibility = if (coffeeText.context.getString(R.string.bmc_link).isEmpty()) View.GONE else View.VISIBLE
        // The OR keeps the view's other paint flags.
        coffeeText.paintFlags = coffeeText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        donateText.paintFlags = donateText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun showToast(context: Context, text: String) {
        Toasty.normal(context, text).show()
    }
}
