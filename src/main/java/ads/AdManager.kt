package ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import app.core.ConsentChecker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import consent.ConsentHelper
import util.DeviceIdUtil

/**
 * The app's ads through Google Mobile Ads: banners, native ads and the ad-privacy settings. Without a consent form
 * the privacy settings are the personalised-ads switch (see AdManagerWithConsent).
 */
open class AdManager {

    /**
     * The app's own banner unit; other units go through loadAd.
     */
    fun loadBanner(activity: Activity, container: FrameLayout) = loadAd(activity, container, BANNER_AD_UNIT_ID)

    // A banner of the ad unit in place of what the container held.
    fun loadAd(activity: Activity, container: FrameLayout, adUnitId: String) {
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(adUnitId)
        // Clearing first keeps one banner per container, so a repeat call replaces the banner and
        // does not stack a second one.
        container.removeAllViews()
        container.addView(adView)
        // The view is already in the layout when its request goes out.
        adView.loadAd(AdRequest.Builder().build())
    }

    // A banner for a Compose AndroidView; the flag is not used here.
    fun createBannerView(activity: Activity, context: Context, collapsible: Boolean): View =
        FrameLayout(context).also { loadAd(activity, it, BANNER_AD_UNIT_ID) }

    // onAdLoaded gets each of the count ads; onAdFailed runs for each that could not load.
    fun loadNativeAd(activity: Activity, count: Int, onAdLoaded: (NativeAd) -> Unit, onAdFailed: () -> Unit) {
        // One loader asks for count ads in a single request, and each ad comes back on its own
        // through forNativeAd.
        AdLoader.Builder(activity, NATIVE_AD_UNIT_ID)
            .forNativeAd { onAdLoaded(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) = onAdFailed()
            })
            .build()
            .loadAds(AdRequest.Builder().build(), count)
    }

    // Answers whether the settings offer the ad-privacy options.
    fun requestConsent(activity: Activity, onResult: (Boolean) -> Unit) = onResult(true)

    /**
     * Reads the same stored consent that Analytics.updateConsent passes on to Firebase.
     */
    fun hasConsent(context: Context): Boolean = ConsentChecker.INSTANCE.hasAdConsent(context)

    /**
     * The switch's answer is stored as the consent that hasConsent reads back.
     */
    fun setPersonalized(context: Context, personalized: Boolean) = ConsentHelper.saveConsent(context, personalized)

    // This device's id as test-device lists hold it.
    fun getDevices(context: Context): List<String> = listOf(DeviceIdUtil.getHashedDeviceId(context))

    /**
     * The consent dialog, shown again whatever was answered: an answer goes to isConsentResult; the paid option opens
     * the shop and then onShowCustomOption. isError is for a form that cannot be shown, which this dialog always can.
     */
    fun showConsentForm(
        forceDisplay: Boolean,
        activity: Activity,
        isConsentResult: (Boolean) -> Unit,
        isError: (Any?) -> Unit,
        onShowCustomOption: () -> Unit
    ) {
        // The paid-option callback's argument is cast to Intent, and any other type throws
        // ClassCastException. The last callback, the error path, does nothing here.
        ConsentHelper().showConsentDialog(false, activity, isConsentResult, {
            // The shop is opened before onShowCustomOption runs.
            activity.startActivity(it as Intent)
            onShowCustomOption()
        }, {})
    }

    companion object {
        private const val BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID"
        private const val NATIVE_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID"
    }
}
