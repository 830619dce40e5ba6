/*
 * Hosts the settings screen, where each switch, slider and picker writes straight into
 * PlayerSettingsViewModel as the user changes it. onCreate applies the theme and insets and then
 * calls setupViews, which wires every control and starts the ad consent request; the consent
 * result decides which privacy rows appear. Widget transparency changes are pushed to both home
 * widget providers as update broadcasts. Export takes a snapshot from SettingsBackup and writes it
 * as JSON once the user picks a file; import reads JSON back, hands it to SettingsBackup and
 * restarts the app through SplashActivity.
 */
package com.cylerex.skradio.activities

import android.app.Activity
import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdManager
import ads.AdManagerFactory
import ads.AdManagerWithConsent
import analytics.Analytics
import analytics.AnalyticsFactory
import com.cylerex.skradio.R
import com.cylerex.skradio.ui.HomeWidgetBigProvider
import com.cylerex.skradio.ui.HomeWidgetProvider
import com.cylerex.skradio.viewModel.PlayerSettingsViewModel
import com.cylerex.skradio.viewModel.PurchaseViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.core.RadioUtils
import app.core.ResourceStrings
import app.core.SettingsBackup
import app.core.ThemeManager
import databinding.SettingsBinding
import model.FocusAction
import app.productlist.AboutTypeAdapter
import ui.DialogFactory
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsActivity : AppCompatActivity() {

    private val settingsViewModel: PlayerSettingsViewModel by viewModels()
    private val purchaseViewModel: PurchaseViewModel by viewModels()
    /**
     * Created on first use. The first read happens in setupViews, either in the consent request or
     * when ad banners are refreshed.
     */
    val adManager: AdManager by lazy { createAdManager() }
    private lateinit var binding: SettingsBinding
    /**
     * Holds the battery popup so openBatterySettings and dismissBatteryDialog can close it. It is
     * null until showBatteryDialog has run, and the safe calls then do nothing.
     */
    private var dialog: Dialog? = null
    private val analytics: Analytics by lazy { createAnalytics() }
    /**
     * A snapshot taken in onExportClick before the file picker opens. The exportLauncher callback
     * later serializes this map, so the file holds the values as they were when the user tapped
     * export.
     */
    private val exportedSettings = mutableMapOf<String, Any?>()
    // Register launcher for creating settings file
    private val exportLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument("application/json")
    ) { uri -> exportSettings(uri) }

    private fun createAnalytics(): Analytics {
        return AnalyticsFactory().create(this)
    }

    private fun createAdManager(): AdManager {
        return AdManagerFactory().create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The theme is applied before the binding is inflated, so the layout is built after the
        // theme change.
        ThemeManager.INSTANCE.applyTheme(this)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout) { v, insets ->
            applyWindowInsets(v, insets)
        }

        setupViews()
        refreshBannerAds()
    }

    /**
     * Pads the root by the union of the system bars and the IME, so rows and buttons stay above
     * the keyboard and navigation bar. The insets are returned unconsumed, so child views still
     * receive them.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        )
        v.updatePadding(
            left = systemBars.left,
            top = systemBars.top,
            right = systemBars.right,
            bottom = systemBars.bottom
        )
        return insets
    }

    /**
     * Wires every control in turn. Both ad rows start hidden and are shown only later, by
     * applyAdsState, once consent has answered.
     */
    private fun setupViews() = binding.apply {

        setupBackgroundPlaybackSwitch()
        setupAutoplaySwitch()
        setupWifiOnlySwitch()
        setupMediaNotificationSwitch()

        // The list order must match FocusAction.toIndex and fromIndex: index 0 is player, 1 is
        // calls and 2 is other app.
        val contentList = listOf(
            getString(R.string.option_label_player),
            getString(R.string.option_label_calls),
            getString(R.string.option_label_other_app))
        audioFocusSetting.setOnClickListener {
            DialogFactory.showPicker(
                this@SettingsActivity,
                contentList,
                FocusAction.toIndex(settingsViewModel.audioFocusAction)) {
                settingsViewModel.audioFocusAction = FocusAction.fromIndex(it)
            }
        }
        setupBufferSizeSlider()

        // An empty link string hides the row. The website row below follows the same rule.
        associateSetting.isVisible = getString(R.string.link_associate).isNotEmpty()
        associateSetting.setOnClickListener { openAssociateLink() }
        backButton.setOnClickListener { finish() }
        rateSetting.setOnClickListener { rateApp() }
        supportSetting.setOnClickListener { openSupportPage() }
        bmcSetting.setOnClickListener { openBmcSettings() }
        RadioUtils.applyLinkStyle(bmcSetting)

        batterySetting.setOnClickListener { showBatteryDialog() }

        // The whole social block is hidden only when both URLs are empty. Otherwise each button is
        // shown only when its own URL is set.
        if (getString(R.string.fb_settings_url).isEmpty() && getString(R.string.ig_settings_url).isEmpty()) {
            socialLayout.isVisible = false
        } else {
            socialLayout.isVisible = true

            facebookSetting.isVisible = getString(R.string.fb_settings_url).isNotEmpty()
            facebookSetting.setOnClickListener { openFbSettings() }

            instagramSetting.isVisible = getString(R.string.ig_settings_url).isNotEmpty()
            instagramSetting.setOnClickListener { openIgSettings() }
        }

        websiteSetting.isVisible = getString(R.string.link_website).isNotEmpty()
        websiteSetting.setOnClickListener { openWebsite() }

        exportSetting.setOnClickListener { onExportClick() }

        importSetting.setOnClickListener {
            // importLauncher is declared further down, but as a property initializer it is
            // registered while the activity is constructed, before this click can fire. The broad
            // list of MIME types lets the picker offer files saved under other types.
            importLauncher.launch(arrayOf("application/json", "text/plain", "application/octet-stream"))
        }

        setupWidgetTransparencySlider()

        resetSetting.setOnClickListener { resetSettings() }

        moveWidgetChildView()

        setAdsVisibility(false)
        setAdsPanelVisible(false)

        // Only users who should see ads trigger the consent request. For everyone else, the
        // consent panel and the personalization rows stay hidden.
        if (purchaseViewModel.shouldShowAds())
            adManager.requestConsent(this@SettingsActivity, ::applyAdsState)
    }

    /**
     * Returns the current background playback flag under "extras_quality" and the buffer size in
     * milliseconds to the caller. Every close goes through here, including the back button and the
     * finish after an import.
     */
    override fun finish() {
        val result = Intent()
        result.putExtra("extras_quality", settingsViewModel.backgroundPlayback)
        result.putExtra("extras_buffer_size", settingsViewModel.bufferSize)
        setResult(Activity.RESULT_OK, result)
        super.finish()
    }

    private fun showAdsSettings() {
        setAdsVisibility(true)
        // The switch gets its starting value from current consent before the listener is attached.
        // Each toggle afterwards updates personalization and reloads the banners so they follow
        // the new choice.
        binding.personalizedAdsSwitch.setDefaultValue(adManager.hasConsent(this))
        binding.personalizedAdsSwitch.setOnCheckedChangeListener { _, isChecked ->
            adManager.setPersonalized(this, isChecked)

            refreshBannerAds()
        }
        binding.adDevicesSetting.setOnClickListener { showDeviceList() }
    }

    /**
     * Only runs after the warning dialog is confirmed. Setting each control up again also attaches
     * fresh listeners to the same views.
     */
    private fun resetSettings() {
        DialogFactory.showConfirmDialog(
            this,
            R.string.dialog_title_warning,
            R.string.dialog_message_warning) { _ ->
            settingsViewModel.resetDefaults()
            // After resetDefaults, each control is set up again so it shows the new values.
            // Setting up the transparency slider also re-sends the transparency to the widgets.
            setupBackgroundPlaybackSwitch()
            setupWidgetTransparencySlider()
            setupBufferSizeSlider()
            setupAutoplaySwitch()
            setupWifiOnlySwitch()
            setupMediaNotificationSwitch()

            showMessage(getString(R.string.message_settings_reset))
        }
    }

    private fun setupAutoplaySwitch() {
        binding.autoplaySwitch.apply {
            setDefaultValue(settingsViewModel.autoplayEnabled)
            setOnCheckedChangeListener(::onAutoplaySwitchChanged)
        }
    }

    private fun setupBackgroundPlaybackSwitch() {
        val isChecked = settingsViewModel.backgroundPlayback
        binding.backgroundPlaybackSwitch.apply {
            setDefaultValue(isChecked)
            // The caption follows the switch state both at setup and on every toggle, using
            // getCaptionId to choose the on or off text.
            setCaption(getString(getCaptionId(isChecked)))
            setOnCheckedChangeListener { _, isChecked ->
                onBackgroundPlaybackChanged(isChecked)
                setCaption(getString(getCaptionId(isChecked)))
            }
        }
    }

    private fun setupBufferSizeSlider() {
        // There are 31 labels, for 0 to 30 seconds, and the slider index is the number of seconds.
        // The stored value is in milliseconds, so 5000 shows index 5. Integer division rounds
        // down, so 4500 would also show 5 seconds' neighbour, index 4.
        val sliderLabels = List(31) { getString(R.string.format_seconds, it) }
        binding.bufferSizeSlider.setValues(sliderLabels, settingsViewModel.bufferSize / 1000)
        binding.bufferSizeSlider.setValueListener(::onBufferSizeChanged)
    }

    private fun setupWidgetTransparencySlider() {
        val transparencyOptions = listOf(
            getString(R.string.opt_widget_transparency_none),
            getString(R.string.opt_widget_transparency_percent, "25%"),
            getString(R.string.opt_widget_transparency_percent, "50%"),
            getString(R.string.opt_widget_transparency_percent, "75%"),
            getString(R.string.opt_widget_transparency_full)
        )
        // The index runs from 0 to 4, matching none, 25%, 50%, 75% and full in transparencyOptions.
        binding.widgetTransparencySlider.setValues(transparencyOptions, settingsViewModel.widgetTransparency)
        binding.widgetTransparencySlider.setValueListener(::onWidgetTransparencySelected)
        // Called on every setup, so opening the screen or resetting also re-sends the saved stage
        // to the widgets.
        updateWidgetTransparency(settingsViewModel.widgetTransparency)
    }

    private fun setupWifiOnlySwitch() {
        binding.wifiOnlySwitch.apply {
            setDefaultValue(settingsViewModel.wifiOnly)
            setOnCheckedChangeListener(::onWifiOnlySwitchChanged)
        }
    }

    private fun setupMediaNotificationSwitch() {
        // The switch is shown and wired only when RadioUtils reports an API level of at least 30
        // and below 34. Otherwise its visibility is left as the layout defines it and no listener
        // is set.
        if (RadioUtils.isApiLevelBelow(34) && RadioUtils.isApiLevelAtLeast(30)) {
            binding.mediaNotificationSwitch.apply {
                isVisible = true
                setDefaultValue(settingsViewModel.mediaNotificationEnabled)
                setOnCheckedChangeListener(::onMediaNotificationSwitchChanged)
            }
        }
    }

    /**
     * Runs from onCreate, after a consent result and after a personalization toggle. When ads
     * should not be shown, both banner slots are hidden.
     */
    private fun refreshBannerAds() = binding.apply {

        if (purchaseViewModel.shouldShowAds()) {
            purchaseViewModel.checkBillingAvailability(this@SettingsActivity)
            // When billing is available, house banners load through ResourceStrings. Otherwise adManager
            // loads them into fixed ad unit paths.
            if (purchaseViewModel.billingAvailable) {
                // The final true argument is passed the same way for both slots.
                ResourceStrings.showBannerAd(this@SettingsActivity, purchaseViewModel, bannerAd1Layout, true)
                ResourceStrings.showBannerAd(this@SettingsActivity, purchaseViewModel, bannerAd2Layout, true)
            } else {
                adManager.loadAd(this@SettingsActivity, bannerAd1Layout, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT/category-top")
                bannerAd1Layout.isVisible = true
                adManager.loadAd(this@SettingsActivity, bannerAd2Layout, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT/category-bottom")
                bannerAd2Layout.isVisible = true
            }
        } else {
            bannerAd1Layout.isVisible = false
            bannerAd2Layout.isVisible = false
        }
    }

    /**
     * Given to the consent form as its custom option callback. It fills both slots through
     * ResourceStrings, bypassing the billing check in refreshBannerAds.
     */
    private fun showBannerAds() {
        ResourceStrings.showBannerAd(this, purchaseViewModel, binding.bannerAd1Layout, true)
        ResourceStrings.showBannerAd(this, purchaseViewModel, binding.bannerAd2Layout, true)
    }

    /**
     * Lists whatever adManager.getDevices returns in a dialog built around the inflated
     * RecyclerView.
     */
    private fun showDeviceList() {
        val view = LayoutInflater.from(this).inflate(
            R.layout.deviceslist_layout,
            null
        ) as RecyclerView

        view.layoutManager = LinearLayoutManager(this)
        view.adapter = AboutTypeAdapter(adManager.getDevices(this))
        DialogFactory.showRecyclerDialog(this, view)
    }

    private fun onBackgroundPlaybackChanged(isChecked: Boolean) {
        settingsViewModel.backgroundPlayback = isChecked
    }

    /**
     * Converts the slider index in seconds to milliseconds: index 12 stores 12000.
     */
    private fun onBufferSizeChanged(progress: Int) {
        settingsViewModel.bufferSize = progress * 1000
    }

    /**
     * Saves the stage from 0 to 4 and then broadcasts it to the widgets right away.
     */
    private fun onWidgetTransparencySelected(position: Int) {
        settingsViewModel.widgetTransparency = position
        updateWidgetTransparency(position)
    }

    private fun onAutoplaySwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        settingsViewModel.autoplayEnabled = isChecked
    }

    private fun onMediaNotificationSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        settingsViewModel.mediaNotificationEnabled = isChecked
    }

    private fun onWifiOnlySwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        settingsViewModel.wifiOnly = isChecked
    }

    private fun openAssociateLink() {
        analytics.logEvent(this, "associate_click")

        ResourceStrings.openUri(this, Uri.parse(getString(R.string.link_associate)))
    }

    private fun openWebsite() {
        ResourceStrings.openUri(this, Uri.parse(getString(R.string.link_website)))
    }

    private fun openBmcSettings() {
        analytics.logEvent(this, "go_to_bmc_settings")

        ResourceStrings.openUri(this, Uri.parse(getString(R.string.bmc_settings_on_store)))
    }

    private fun rateApp() {
        DialogFactory.openStore(this)
    }

    private fun openFbSettings() {
        analytics.logEvent(this, "fb_settings")

        ResourceStrings.openUri(this, Uri.parse(getString(R.string.fb_settings_url)))
    }

    private fun openIgSettings() {
        analytics.logEvent(this, "ig_settings")

        ResourceStrings.openUri(this, Uri.parse(getString(R.string.ig_settings_url)))
    }

    private fun openSupportPage() {

        ResourceStrings.openUri(this, Uri.parse(getString(R.string.link_radio_support)))
    }

    /**
     * The popup has two panels that the user flips between: button0 moves to the second panel, and
     * the info image moves back to the first.
     */
    private fun showBatteryDialog() {
        val view = LayoutInflater.from(this).inflate(
            R.layout.battery_settings,
            null
        )
        val panel1 = view.findViewById<LinearLayout>(R.id.battery_panel_1)
        val panel2 = view.findViewById<ConstraintLayout>(R.id.battery_panel_2)
        panel1.isVisible = true
        panel2.isVisible = false

        val button0 = view.findViewById<Button>(R.id.button0)
        val button1 = view.findViewById<Button>(R.id.button1)
        val button2 = view.findViewById<Button>(R.id.button2)
        val playbackInfo = view.findViewById<TextView>(R.id.playback_info)
        val imageInfo = view.findViewById<ImageView>(R.id.image_info)

        button0.setOnClickListener { showSecondPanel(panel1, panel2) }
        button1.setOnClickListener { sendFeedbackEmail() }

        // Check battery optimization status
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        val isIgnoringOptimizations = powerManager.isIgnoringBatteryOptimizations(packageName)

        // When the app is still subject to battery optimization, the third button opens the system
        // exemption list. Otherwise it only closes the popup.
        if (!isIgnoringOptimizations) {
            button2.text = getString(R.string.battery_optimization_2)
            button2.setOnClickListener { openBatterySettings() }
        } else {
            button2.text = getString(R.string.ok_button)
            button2.setOnClickListener { dismissBatteryDialog() }
        }

        imageInfo.setOnClickListener { showFirstPanel(panel1, panel2) }
        playbackInfo.setOnClickListener { openPlaybackHelp() }
        // The returned dialog is kept so the button handlers above can dismiss it.
        dialog = DialogFactory.showPopup(this, view)
    }

    private fun showSecondPanel(panel1: LinearLayout, panel2: ConstraintLayout) {
        panel1.isVisible = false
        panel2.isVisible = true
    }

    private fun sendFeedbackEmail() {
        // The subject combines the app name, a fixed version label and the device SDK level, so
        // feedback shows which Android release sent it.
        val subject = "${getString(R.string.app_name)} (8.7.1-${Build.VERSION.SDK_INT})"
        val body = getString(R.string.feedback_email_body)
        RadioUtils.sendEmail(this,
            subject,
            body,
            getString(R.string.share_feedback)
        )
    }

    private fun openBatterySettings() {
        // The popup is closed first, so it is not still showing when the user returns from system
        // settings.
        dialog?.dismiss()
        val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        startActivity(intent)
    }

    private fun dismissBatteryDialog() {
        dialog?.dismiss()
    }

    private fun showFirstPanel(panel1: LinearLayout, panel2: ConstraintLayout) {
        panel1.isVisible = true
        panel2.isVisible = false
    }

    private fun openPlaybackHelp() {
        analytics.logEvent(this, "playback_solution")

        ResourceStrings.openUri(this, Uri.parse(getString(R.string.link_radio_general_category)))
    }

    private fun showConsentForm() {
        // billingAvailable is cleared before the form is shown. Errors from the form go to
        // ignoreResult and have no effect.
        purchaseViewModel.billingAvailable = false
        adManager.showConsentForm(
            forceDisplay = true,
            activity = this,
            isConsentResult = ::onConsentResult,
            isError = { ignoreResult(it) },
            onShowCustomOption = ::showBannerAds)
    }

    /**
     * The showAds value is not read. Banners are rebuilt from purchaseViewModel state, and
     * analytics is told about the new consent.
     */
    private fun onConsentResult(showAds: Boolean) {

        // Update the Ads
        refreshBannerAds()

        analytics.updateConsent(this)
    }

    // Randomly swaps the child at LAYOUT_POS with the one after it
    private fun moveWidgetChildView() = binding.settingsContainer.apply {

        // There is a one in three chance. Removing the child at index 3 shifts its next sibling
        // down to index 3, so adding it back at index 4 puts it just after that sibling: children
        // A, B, C, D, E become A, B, C, E, D. The container needs at least five children for index
        // 4 to exist after the removal.
        if ((1..3).random() == 1) {
            val child = getChildAt(LAYOUT_POS)
            removeViewAt(LAYOUT_POS)
            addView(child, LAYOUT_POS + 1)
        }
    }

    private fun showMessage(message: String) {
        Toasty.normal(this, message).show()
    }

    private fun showAdsPanel() {
        setAdsPanelVisible(true)
        binding.consentSetting.setOnClickListener {
            showConsentForm()
        }
    }

    /**
     * This is the callback of requestConsent. A consent-capable manager gets the consent form row,
     * any other manager gets the personalization switch and device list, and false leaves both
     * hidden.
     */
    private fun applyAdsState(showPrivacy: Boolean) {
        if (showPrivacy && adManager is AdManagerWithConsent)
            showAdsPanel()
        else if (showPrivacy)
            showAdsSettings()
    }

    private fun setAdsVisibility(visible: Boolean) = binding.apply {
        personalizedAdsSwitch.isVisible = visible
        adDevicesSetting.isVisible = visible
    }

    private fun setAdsPanelVisible(visible: Boolean) {
        binding.consentSetting.isVisible = visible
    }

    private fun ignoreResult(error: Any?) {
        // No need to handle
    }

    private fun getCaptionId(checked: Boolean) = if (checked)
        R.string.option_on_background else R.string.option_off_background

    /**
     * Runs in lifecycleScope, so it stops if the activity is destroyed. The widget ID lookup is
     * done on the IO dispatcher, and the broadcasts are sent back on the launching context.
     */
    private fun updateWidgetTransparency(stage: Int) = lifecycleScope.launch {
        val appWidgetManager = AppWidgetManager.getInstance(this@SettingsActivity)
        // Each provider class is queried separately, so each broadcast carries only the IDs of its
        // own widget size.
        val (largeWidgetIds, smallWidgetIds) = withContext(Dispatchers.IO) {
            val large = appWidgetManager.getAppWidgetIds(
                ComponentName(this@SettingsActivity, HomeWidgetBigProvider::class.java)
            )
            val small = appWidgetManager.getAppWidgetIds(
                ComponentName(this@SettingsActivity, HomeWidgetProvider::class.java)
            )
            large to small
        }

        // Small widget
        val smallIntent = Intent(this@SettingsActivity, HomeWidgetProvider::class.java).apply {
            // Sent explicitly to the provider as a standard widget update. The extra
            // "widgetTransparency" carries the stage from 0 to 4, and the broadcast goes out even
            // when no widgets of that size are placed.
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, smallWidgetIds)
            putExtra("widgetTransparency", stage)
        }
        sendBroadcast(smallIntent)

        // Large widget
        val largeIntent = Intent(this@SettingsActivity, HomeWidgetBigProvider::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, largeWidgetIds)
            putExtra("widgetTransparency", stage)
        }
        sendBroadcast(largeIntent)
    }

    //region SettingsBackup support
    private fun onExportClick() {
        // The map is cleared first so keys from an earlier export do not carry over into this one.
        exportedSettings.clear()
        exportedSettings.putAll(SettingsBackup.exportSettings(this))
        val appName = getString(R.string.app_name)
        // The suggested file name is the app name followed by " Export.json". The user can still
        // change it in the picker.
        exportLauncher.launch("$appName Export.json")
    }

    // This launcher for reading settings file
    private val importLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri -> importSettings(uri) }

    private fun exportSettings(uri: Uri?) {
        // A null URI means the picker was cancelled, so nothing is written and no message is
        // shown.
        uri ?: return

        try {
            // serializeNulls keeps keys whose value is null, so the file lists every exported key.
            val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()
            val message = gson.toJson(exportedSettings)

            val stream = contentResolver.openOutputStream(uri)
            // When the provider gives no stream, the method ends without any toast. Closing the
            // writer through use also closes the stream.
            if (stream != null) {
                stream.bufferedWriter(charset = Charsets.UTF_8).use { writer ->
                    writer.write(message)
                    writer.flush()
                }
                Toasty.success(this, R.string.message_settings_exported).show()
            }
        } catch (e: Exception) {
            Toasty.error(this, R.string.message_settings_export_error).show()
        }
    }

    private fun importSettings(uri: Uri?) {
        uri ?: return

        try {
            // When the input stream cannot be opened, the text "[]" is parsed in place of file
            // content.
            val jsonString = contentResolver.openInputStream(uri)
                ?.bufferedReader(charset = Charsets.UTF_8)?.use { it.readText() } ?: "[]"

            val type = object : TypeToken<Map<String, Any>>() {}.type
            // Gson parses JSON numbers in an untyped map as Double, so SettingsBackup receives
            // numbers in that form.
            val map = Gson().fromJson<Map<String, Any>>(jsonString, type)

            SettingsBackup.importSettings(this, map)
            Toasty.success(this, R.string.message_settings_imported).show()
            // On success the screen closes and the app restarts at SplashActivity, so the imported
            // values are loaded fresh. Any exception from reading, parsing or importing skips the
            // restart and shows the error toast instead.
            finish()
            startActivity(Intent(this, SplashActivity::class.java))
        } catch (e: Exception) {
            Toasty.error(this, R.string.message_settings_import_error).show()
        }
    }
    //endregion

    companion object {
        /**
         * This is the index of the child that moveWidgetChildView may move within
         * settingsContainer.
         */
        private const val LAYOUT_POS = 3
    }
}
