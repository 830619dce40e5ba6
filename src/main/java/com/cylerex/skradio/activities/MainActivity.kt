/*
 * Runs the main radio player screen. It holds a sliding pane with a searchable station list, a
 * swipeable pager of playlist stations, and controls for play, skip, volume, favourites, alarm and
 * sleep timer. User actions go to RadioViewModel2 for state, and through the MediaBrowserHelper
 * transport controls to MusicService as play, skip and custom actions such as select_radio,
 * reorder_radios, change_quality and change_buffer_size. Results come back two ways: LiveData
 * observers for the current radio, volume and sleep time, and ControllerCallback, which copies
 * playback state, metadata and service extras onto the views. onCreate must set binding and
 * mediaBrowserHelper before setupPager runs or any lazy helper touches views.
 */
package com.cylerex.skradio.activities

import analytics.Analytics
import analytics.AnalyticsFactory
import ads.AdManagerFactory
import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.graphics.drawable.Animatable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.billing.BillingProvider
import app.billing.BillingProviderFactory
import com.cylerex.skradio.MyApplication
import com.cylerex.skradio.R
import com.cylerex.skradio.activities.alarm.AlarmSettingsActivity
import com.cylerex.skradio.services.MusicService
import com.cylerex.skradio.ui.customViews.SettingWithSwitchView
import com.cylerex.skradio.viewModel.PurchaseViewModel
import com.cylerex.skradio.viewModel.RadioViewModel2
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import consent.ConsentHelper
import consent.ConsentHelperFactory
import databinding.ActivityMainBinding
import databinding.RadioListBinding
import es.dmoral.toasty.Toasty
import media.MediaBrowserHelper
import alarm.Alarm
import alarm.Radio
import alarm.KeyValueStore
import app.productlist.AdController
import ui.ItemMoveCallback
import app.productlist.RadioListAdapter
import ui.RadiosAdapter
import app.productlist.RateMeDialog
import ui.DialogFactory
import app.productlist.ColorRole
import app.core.CastHelper
import app.core.AppPrefs
import app.core.RadioUtils
import app.core.ResourceStrings
import app.core.ThemeManager
import app.core.PlaybackHelper
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Back presses and finish() only move the task to the background. The activity really ends only
 * through the exit menu confirmation, which calls finishAndRemoveTask.
 */
@Suppress("OVERRIDE_DEPRECATION")
class MainActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate. The lazy helpers that touch views (adHelper, pagerAdapter) must not be
     * first used before that.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Every call into its transport controls in this class is wrapped to catch
     * IllegalStateException, and the command is then dropped or retried.
     */
    private lateinit var mediaBrowserHelper: MediaBrowserHelper
    /**
     * Copies the session's playback state. Only ControllerCallback.onPlaybackStateChanged writes
     * it, and togglePlayPause reads it to choose pause or play.
     */
    private var playing: Boolean = false
    /**
     * Holds one tracked dialog (search, sleep timer or consent). A newer dialog overwrites it, and
     * dismissal paths such as handleSkus and onSleepTimerInput act on whichever one is stored.
     */
    private var dialog: Dialog? = null
    /**
     * Replaced by every setupRadiosList call. The search watcher and the list edit handlers read
     * this field, so they always reach the newest adapter.
     */
    private var radioAdapter: RadiosAdapter? = null
    /**
     * Keeps the last toast so each new message can cancel it first, leaving at most one on screen.
     */
    private var toast: Toast? = null
    /**
     * Non-null only between onResume and onPause.
     */
    private var contentObserver: ContentObserver? = null
    /**
     * All launchers are registered from onCreate, because the Activity Result API needs
     * registration before the activity is started.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null
    private var alarmLauncher: ActivityResultLauncher<Intent>? = null
    private var radioInfoLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Stays null when no billing provider exists. onConsentAction uses it only for an Intent
     * result.
     */
    private var paywallLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Built on first use. It reads binding and billingViewModel and attaches the two ad
     * containers, so it must not be touched before onCreate has inflated the layout.
     */
    private val adHelper: AdController by lazy { createAdHelper(this) }

    private fun createAdHelper(activity: MainActivity): AdController {
        // The two lambdas link ad events back to this screen: one clears the list margins, the
        // other reports an opened ad to the view model.
        val helper = AdController(
            activity,
            activity.billingViewModel,
            AdManagerFactory().create(activity),
            false,
            true,
            { resetRadiosAction(activity) },
            { showFallbackAdAction(activity) },
        )
        helper.attachViews(activity.binding.nativeAdLayout, activity.binding.bannerAdLayout)
        return helper
    }

    private fun showFallbackAdAction(activity: MainActivity) {
        activity.viewModel.onAdOpened()
    }

    private fun resetRadiosAction(activity: MainActivity) {
        activity.resetMargins(activity.binding.radioList.rvRadios)
    }

    private val viewModel: RadioViewModel2 by viewModels()

    private val billingViewModel: PurchaseViewModel by viewModels()

    /**
     * Created once, on first access. Its init block adds a page listener to the pager, so keeping
     * it lazy keeps that listener single even though setupPager runs many times.
     */
    private val pagerAdapter: RadioPagerAdapter by lazy { createPagerAdapter(this) }

    private fun createPagerAdapter(activity: MainActivity): RadioPagerAdapter {
        // The adapter holds whatever list getPlaylistRadios returns at this moment, and every page
        // is built from that list.
        return activity.RadioPagerAdapter(activity.viewModel.getPlaylistRadios())
    }

    private val consentHelper: ConsentHelper by lazy { ConsentHelperFactory().create(this) }

    /**
     * May be null. setupActivityLaunchers registers the paywall launcher only when it is not.
     */
    private val billingProvider: BillingProvider? by lazy { BillingProviderFactory().createProvider(this) }

    private val analytics: Analytics by lazy { AnalyticsFactory().create(this) }

    /**
     * Any slide of the pane hides the soft keyboard. The open and closed events do nothing.
     */
    private fun getPanelSlideListener(): SlidingPaneLayout.PanelSlideListener {
        return object : SlidingPaneLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                hideKeyboard()
            }

            override fun onPanelOpened(panel: View) {
            }

            override fun onPanelClosed(panel: View) {
            }
        }
    }

    private fun showEditRadioDialog(activity: MainActivity, view: View) {
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_edit_radio, null)
        // The edit button's tag is the row holder. Its radio must be non-null here, or the !!
        // throws.
        val baseRadioHolder = view.tag as RadiosAdapter.BaseRadioHolder
        dialogView.findViewById<TextInputEditText>(R.id.met_name).setText(baseRadioHolder.radio!!.name)
        // The Radio itself is stored on the name field's tag. saveRadioFromDialog uses it to tell
        // an edit from an add, and confirmRadioDelete uses it to find what to delete.
        dialogView.findViewById<TextInputEditText>(R.id.met_name).tag = baseRadioHolder.radio
        dialogView.findViewById<TextInputEditText>(R.id.met_url).setText(baseRadioHolder.radio!!.url)
        DialogFactory.showEditRadioDialog(activity, dialogView, activity.getSaveCallback()) { dialog ->
            confirmRadioDelete(
                activity,
                dialog
            )
        }
    }

    private fun confirmRadioDelete(
        activity: MainActivity,
        dialog: MaterialDialog
    ) {
        // Reads back the Radio that showEditRadioDialog stored on the name field's tag.
        val radio = dialog.view.findViewById<TextInputEditText>(R.id.met_name).tag as Radio
        // The adapter row is dropped and the message shown before the view model deletes the
        // station.
        activity.updateRadioRemoved(radio)
        activity.viewModel.deleteRadio(radio)
        dialog.dismiss()
    }

    private fun getLongClickListener(): View.OnLongClickListener {
        val activity = this
        return View.OnLongClickListener { view -> showRadioListDialog(activity, view) }
    }

    private fun registerBackCallback() {
        // The back press moves the task to the background instead of closing the activity.
        onBackPressedDispatcher.addCallback(this) { onBackPressedCallback(this@MainActivity, this) }
    }

    /**
     * Returns true so the long press counts as consumed.
     */
    private fun showRadioListDialog(activity: MainActivity, view: View): Boolean {
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_reorder, null)
        val recyclerView = dialogView as RecyclerView
        val radios = ArrayList<Radio>()
        // Only favourites can be reordered. They start sorted by their current order value, so
        // orders 3, 1, 2 appear as 1, 2, 3.
        radios.addAll(activity.viewModel.getAllRadios().filter { it.favourite })
        radios.sortWith(compareBy { it.order })

        val radioAdapter = RadioListAdapter(radios)
        recyclerView.setNestedScrollingEnabled(true)
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        recyclerView.setAdapter(radioAdapter)

        // ItemMoveCallback lets rows be dragged. Dragging changes the order of
        // radioAdapter.radios, which reorderRadios reads later.
        ItemTouchHelper(ItemMoveCallback(radioAdapter)).attachToRecyclerView(recyclerView)
        DialogFactory.showReorderDialog(
            activity,
            recyclerView
        ) { it -> reorderRadios(radioAdapter, activity, it) }
        return true
    }

    private fun showToast(string: String) {
        toast?.cancel()
        toast = Toasty.warning(this, string)
        toast?.show()
    }

    private fun onBackPressedCallback(activity: MainActivity, callback: OnBackPressedCallback) {
        activity.moveTaskToBack(true)
    }

    private fun reorderRadios(
        radioAdapter: RadioListAdapter,
        activity: MainActivity,
        it: MaterialDialog
    ) {
        // Renumbers from 1 in the dragged order and calls update on each radio. For example, rows
        // A, C, B become A=1, C=2, B=3.
        var i = 1
        for (radio in radioAdapter.radios as List<Radio>) {
            radio.order = i
            radio.update()
            i++
        }
        // The list, view model and pager are refreshed before the service is told. A failed call
        // to the service is silently dropped.
        activity.setupRadiosList()
        activity.viewModel.onRadiosReordered()
        activity.setupPager()
        try {
            activity.mediaBrowserHelper.getTransportControls().sendCustomAction("reorder_radios", null)
        } catch (e: IllegalStateException) {
            /*NOP*/
        }
    }

    private fun getSleepTimerCallback(): (TextInputEditText) -> Unit {
        return { editText: TextInputEditText -> onSleepTimerInput(this, editText) }
    }

    private fun onPurchaseComplete(sku: String) {
        // Records the purchase under key_inapp_ plus the sku with value 1, for example
        // key_inapp_ads_removal. Only that sku also clears the preference cache, hides the ads and
        // removes their list margin.
        KeyValueStore("key_inapp_$sku", "1").save()
        if ("ads_removal" == sku) {
            billingViewModel.resetPreferenceCache()
            adHelper.hideAds()
            resetMargins(binding.radioList.rvRadios)
        }
    }

    private fun getRadioClickListener(): View.OnClickListener {
        val activity = this
        return View.OnClickListener { view -> onRadioClick(activity, view) }
    }

    private fun onSleepTimerInput(activity: MainActivity, editText: TextInputEditText) {
        // Non-numeric or empty input gives null, for example "abc". The dialog then stays open and
        // an error message is shown.
        val minutes = editText.text.toString().toIntOrNull()
        if (minutes != null) {
            activity.viewModel.setSleepTimer(minutes)
            activity.dialog?.dismiss()
        } else {
            val message = activity.getString(R.string.invalid_minutes)
            activity.showMessage(message)
        }
    }

    private fun handleSkus(skus: List<*>) {
        // Each element is cast to String, so a non-string entry throws. The stored dialog is
        // dismissed after every sku is recorded.
        for (sku in skus)
            onPurchaseComplete(sku as String)
        dialog?.dismiss()
    }

    private fun onRadioClick(activity: MainActivity, v: View) {
        // Taps count only while the list pane is open. Choosing a station closes the pane and logs
        // the choice.
        if (activity.binding.slidingLayout.isOpen) {
            val holder = v.tag as RadiosAdapter.BaseRadioHolder
            activity.viewModel.selectRadio(holder.radio)
            activity.binding.slidingLayout.closePane()
            activity.analytics.logEvent(activity, "app_radio_chosen_from_list")
        }
    }

    private fun getFindClickListener(): View.OnClickListener {
        val activity = this
        return View.OnClickListener { view -> showFindRadioDialog(activity, view) }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) view = View(this)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /**
     * Closes the pane, then opens a dialog with three states: the input form first, then either a
     * suggestion (found) or a not-found form that offers an e-mail request.
     */
    private fun showFindRadioDialog(activity: MainActivity, view: View) {
        activity.binding.slidingLayout.closePane()
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_search_radio, null)
        val inputLayout = dialogView.findViewById<LinearLayout>(R.id.layout_input)
        val foundLayout = dialogView.findViewById<LinearLayout>(R.id.layout_found)
        val notFoundLayout = dialogView.findViewById<LinearLayout>(R.id.layout_not_found)
        inputLayout.visibility = View.VISIBLE
        foundLayout.visibility = View.GONE
        notFoundLayout.visibility = View.GONE
        val editText = dialogView.findViewById<TextInputEditText>(R.id.met_name)
        val editTextLayout = dialogView.findViewById<TextInputLayout>(R.id.met_name_layout)
        val urlRequestText = dialogView.findViewById<TextInputEditText>(R.id.met_url_request)
        val foundRadioText = dialogView.findViewById<TextView>(R.id.tv_found_radio)
        val findButton = dialogView.findViewById<Button>(R.id.btn_find)
        val yesButton = dialogView.findViewById<Button>(R.id.btn_yes)
        val noButton = dialogView.findViewById<Button>(R.id.btn_no)
        val emailButton = dialogView.findViewById<Button>(R.id.btn_email)

        // Done runs the same search as the Find button. Returning false lets the editor also do
        // its default Done handling.
        editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity.performSearch(inputLayout, foundLayout, notFoundLayout, editText, foundRadioText)
            }
            false
        }

        emailButton.setOnClickListener { onEmailRequestClick(activity, editText, urlRequestText, it) }

        findButton.setOnClickListener {
            onSearchApproveClick(
                editText,
                editTextLayout,
                activity,
                inputLayout,
                foundLayout,
                notFoundLayout,
                foundRadioText,
                it
            )
        }

        yesButton.setOnClickListener {
            onSuggestionApproved(activity, editText, it)
        }

        noButton.setOnClickListener {
            showNotFoundLayout(inputLayout, foundLayout, notFoundLayout, it)
        }

        // Stored so the e-mail and Yes buttons can dismiss it.
        activity.dialog = DialogFactory.showSearchDialog(activity, dialogView)
    }

    private fun performSearch(
        inputLayout: LinearLayout,
        foundLayout: LinearLayout,
        notFoundLayout: LinearLayout,
        editText: TextInputEditText,
        foundRadioText: TextView
    ) {
        val query = editText.text.toString()
        // Queries shorter than three characters leave the layouts as they are and only hide the
        // keyboard. A four-letter query with a match switches to the did-you-mean view; one
        // without a match shows the not-found form.
        if (query.length > 0 && query.length >= 3) {
            val radio = viewModel.searchRadio(query, 3)
            if (radio != null) {
                foundRadioText.text = getString(R.string.did_you_mean, radio.name)
                inputLayout.visibility = View.GONE
                foundLayout.visibility = View.VISIBLE
                notFoundLayout.visibility = View.GONE
            } else {
                inputLayout.visibility = View.GONE
                foundLayout.visibility = View.GONE
                notFoundLayout.visibility = View.VISIBLE
            }
        }
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun setupClickListeners() {
        binding.player.ivNext.setOnClickListener { view -> onNextClick(this, view) }
        binding.player.ivPrevious.setOnClickListener { view -> onPreviousClick(this, view) }
        binding.btnPlayPause.setOnClickListener { view -> onPlayButtonClick(this, view) }
        binding.ivPlayPause.setOnClickListener { view -> onPlayIconClick(this, view) }
        binding.ivRadioInfo.setOnClickListener { view -> onInfoClick(this, view) }
        binding.ivAlarm.setOnClickListener { view -> onAlarmIconClick(this, view) }
        binding.tvAlarm.setOnClickListener { view -> onAlarmTextClick(this, view) }
        binding.ivSleepTimer.setOnClickListener { view -> onSleepTimerIconClick(this, view) }
        binding.tvSleepTimer.setOnClickListener { view -> onSleepTimerTextClick(this, view) }
    }

    private fun onEmailRequestClick(
        activity: MainActivity,
        editText: TextInputEditText,
        urlRequestText: TextInputEditText,
        it: View
    ) {
        activity.dialog?.dismiss()
        activity.sendStationRequest(editText, urlRequestText)
    }

    /**
     * Both fields are checked on their own, so both errors can show at once. The dialog stays open
     * until both are filled and radioNameExists reports no clash.
     */
    private fun saveRadioFromDialog(activity: MainActivity, dialog: MaterialDialog) {
        val title: TextInputEditText = dialog.view.findViewById(R.id.met_name)
        val etTitle: TextInputLayout = dialog.view.findViewById(R.id.met_name_layout)
        val sTitle: String = title.text.toString()
        if (sTitle.isEmpty())
            etTitle.setError(activity.getString(R.string.field_required))
        val url: TextInputEditText = dialog.view.findViewById(R.id.met_url)
        val etUrl: TextInputLayout = dialog.view.findViewById(R.id.met_url_layout)
        val sUrl: String = url.text.toString()
        if (sUrl.isEmpty())
            etUrl.setError(activity.getString(R.string.field_required))
        if (sTitle.isNotEmpty() && sUrl.isNotEmpty()) {
            // A Radio on the tag means the dialog was opened to edit that station. Any other tag
            // value means a new station is added.
            val radio = title.tag
            if (activity.viewModel.radioNameExists(sTitle, radio)) {
                etTitle.error = activity.getString(R.string.error_radio_name_exists)
            } else {
                if (radio is Radio)
                    activity.onRadioUpdated(activity.viewModel.updateRadio(radio, sTitle, sUrl))
                else
                    activity.onRadioAdded(activity.viewModel.addRadio(sTitle, sUrl))
                dialog.dismiss()
            }
        }
    }

    private fun getSaveCallback(): (MaterialDialog) -> Unit {
        return { dialog: MaterialDialog -> saveRadioFromDialog(this, dialog) }
    }

    private fun onNextClick(activity: MainActivity, view: View) {
        activity.skipToNext()
    }

    private fun onSearchApproveClick(
        editText: TextInputEditText,
        editTextLayout: TextInputLayout,
        activity: MainActivity,
        inputLayout: LinearLayout,
        foundLayout: LinearLayout,
        notFoundLayout: LinearLayout,
        foundRadioText: TextView,
        it: View
    ) {
        // The field errors are set, but performSearch still runs. Below three characters it only
        // hides the keyboard; for example "ab" shows the error text 2/3.
        if ((editText.text).isNullOrEmpty())
            editTextLayout.error = activity.getString(R.string.field_required)
        else if ((editText.text)!!.length < 3)
            editTextLayout.error = "${editText.text!!.length}/3"
        activity.performSearch(inputLayout, foundLayout, notFoundLayout, editText, foundRadioText)
    }

    /**
     * Runs searchRadio again on the same text instead of reusing the earlier result. It then
     * selects that radio, shows a confirmation and logs the query.
     */
    private fun onSuggestionApproved(
        activity: MainActivity,
        editText: TextInputEditText,
        it: View
    ) {
        activity.dialog?.dismiss()
        val finalText = editText.text.toString()
        activity.viewModel.selectRadio(activity.viewModel.searchRadio(finalText, 3))
        val message = activity.getString(R.string.suggestion_accepted)
        activity.showMessage(message)
        activity.analytics.logEventWithParam(activity, "search_approved", "suggestion", finalText)
    }

    private fun onPreviousClick(activity: MainActivity, view: View) {
        activity.skipToPrevious()
    }

    private fun onPlayButtonClick(activity: MainActivity, view: View) {
        activity.togglePlayPause()
    }

    private fun onPlayIconClick(activity: MainActivity, view: View) {
        activity.togglePlayPause()
    }

    /**
     * Reached from the No button: the suggestion was rejected, so the not-found form with the
     * e-mail request is shown.
     */
    private fun showNotFoundLayout(
        inputLayout: LinearLayout,
        foundLayout: LinearLayout,
        notFoundLayout: LinearLayout,
        view: View
    ) {
        inputLayout.visibility = View.GONE
        foundLayout.visibility = View.GONE
        notFoundLayout.visibility = View.VISIBLE
    }

    private fun onInfoClick(activity: MainActivity, view: View) {
        activity.openRadioInfo()
    }


    /**
     * Clears the billing preference cache and reports an opened ad before showing the products
     * screen.
     */
    private fun openProducts() {
        billingViewModel.resetPreferenceCache()
        viewModel.onAdOpened()
        val shopIntent = Intent(this, ProductsActivity::class.java)
        startActivity(shopIntent)
        analytics.logEvent(this, "screen_enhancements")
    }

    private fun onAlarmIconClick(activity: MainActivity, view: View) {
        activity.startAlarmSetup()
    }

    /**
     * Runs on every current-radio emission. A null radio only disables the favourite button.
     */
    private fun updateCurrentRadio(radio: Radio?) {
        if (radio != null) {
            // setupPager moves the pager to the current index. That can fire onPageSelected, and
            // so send select_radio to the service.
            setupPager()
            updateFavoriteIcon(radio.favourite)
            binding.ivFavorite.setOnClickListener { view -> onFavoriteClick(this, view) }
            viewModel.onRadioChanged()
            // The ad state is evaluated each time the radio changes. No station carries an ad-free
            // flag (neither the stored stations nor the radio API's), so every one shows the ads.
            if (!billingViewModel.shouldShowAds()) {
                adHelper.hideAds()
                resetMargins(binding.radioList.rvRadios)
            } else {
                adHelper.showAd()
            }

        } else {
            binding.ivFavorite.setOnClickListener(null)
        }
    }

    private fun onFavoriteClick(activity: MainActivity, view: View) {
        activity.toggleFavorite()
    }

    private fun onAlarmTextClick(activity: MainActivity, view: View) {
        activity.startAlarmSetup()
    }

    private fun onSleepTimerIconClick(activity: MainActivity, view: View) {
        activity.onSleepTimerClick()
    }

    private fun onSleepTimerTextClick(activity: MainActivity, view: View) {
        activity.onSleepTimerClick()
    }

    private fun setupActivityLaunchers() {
        // Called only from onCreate. The three launchers route results to settings handling, the
        // alarm text refresh and the radio reload.
        settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onSettingsResult(
                    this,
                    result
                )
            }
        alarmLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it: ActivityResult ->
                onAlarmSettingsResult(
                    this,
                    it
                )
            }
        radioInfoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it: ActivityResult ->
                onRadiosChanged(
                    this,
                    it
                )
            }

        if (billingProvider != null)
            paywallLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                    onPaywallResult(
                        this,
                        result
                    )
                }
    }

    private fun onAlarmSettingsResult(activity: MainActivity, it: ActivityResult) {
        activity.updateAlarmText()
    }

    private fun onSettingsResult(
        activity: MainActivity,
        result: ActivityResult
    ) {
        // Only an OK result with data is read. A missing buffer extra defaults to the current
        // size, so it counts as no change.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val quality = data.getBooleanExtra("extras_quality", false)
                val bufferSize =
                    data.getIntExtra("extras_buffer_size", activity.viewModel.getBufferSize())

                // Quality is compared only when the view model already has a value. A difference
                // sets MusicService.qualityChanged, which onChildrenLoaded reads to keep queue
                // items from being replaced. The value sent to the service is the view model's
                // isHighQuality, not the returned extra.
                if (activity.viewModel.getQuality()
                        .value != null && activity.viewModel.getQuality().value != quality
                ) {
                    MusicService.qualityChanged = true
                    activity.changeQuality(activity.viewModel.isHighQuality())
                }

                // For example, a current size of 5 and a returned size of 8 stores 8 and sends
                // change_buffer_size with 8.
                if (activity.viewModel.getBufferSize() != bufferSize) {
                    activity.viewModel.setBufferSize(bufferSize)
                    activity.changeBufferSize(bufferSize)
                }
            }
        }
    }

    private fun onRadiosChanged(activity: MainActivity, it: ActivityResult?) {
        // Also called with a null result from onChildrenLoaded. It reloads the radios, rebuilds
        // the list and pager, and asks the service to reorder. Then it refreshes the favourite
        // icon of the current radio, if there is one.
        activity.viewModel.reloadRadios()
        activity.setupRadiosList()
        activity.setupPager()
        try {
            activity.mediaBrowserHelper.getTransportControls().sendCustomAction("reorder_radios", null)
        } catch (e: IllegalStateException) {
            /*NOP*/
        }

        if (activity.viewModel.getCurrentRadio().value != null) {
            val radio = activity.viewModel.getCurrentRadio().value
            activity.updateFavoriteIcon(radio?.favourite ?: false)
        }
    }

    private fun onPaywallResult(
        activity: MainActivity,
        result: ActivityResult
    ) {
        val provider = activity.billingProvider
        // The purchase callback hands its result to onPaywallPurchase, which acts only on a List.
        provider?.startPurchase(
            activity, result
        ) { o -> onPaywallPurchase(activity, o) }
    }

    private fun setupSearchField() {
        val radioList = binding.radioList
        val tilSearch = radioList.search.tilSearch
        tilSearch.isEndIconVisible = false
        tilSearch.setEndIconOnClickListener { view -> clearSearchText(radioList, view) }
        // Only afterTextChanged does work. It shows the clear icon while text exists and passes
        // the text to the current adapter's filter; an empty text filters with an empty value.
        radioList.search.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                radioList.search.tilSearch.isEndIconVisible = !s.isNullOrEmpty()
                radioAdapter?.filter?.filter(s)
            }
        })
    }

    private fun clearSearchText(radioList: RadioListBinding, view: View) {
        radioList.search.etSearch.text?.clear()
    }

    private fun onPaywallPurchase(activity: MainActivity, it: Any?) {
        if (it is List<*>) activity.handleSkus(it)
    }

    private fun setAlarmIcon(alarmSet: Boolean) {
        // Loads the set or unset animated icon and starts it when the drawable is animatable.
        binding.ivAlarm.setImageResource(if (alarmSet) R.drawable.avd_alarm_set else R.drawable.avd_alarm_unset)
        (binding.ivAlarm.drawable as? Animatable)?.start()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.setOnClickListener { onToolbarClick(this, it) }
        toolbar.setLogo(R.drawable.ic_toolbar_logo)
        toolbar.isFocusable = true
        toolbar.contentDescription = getString(R.string.cd_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        ResourceStrings.setupSystemBars(window, applicationContext)
    }

    private fun observeVolume() {
        // Volume flows both ways: the slider writes into the view model, and the observed volume
        // moves the slider.
        setupVolumeSliderListener()
        viewModel.getVolume().observe(this) { updateVolumeSlider(this, it) }
    }

    private fun resetMargins(rv: RecyclerView) {
        // Clears all margins of the list. It is used wherever ads are hidden, and does nothing
        // unless the list has margin layout params.
        if (rv.layoutParams is ViewGroup.MarginLayoutParams) {
            val p: ViewGroup.MarginLayoutParams =
                rv.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(0, 0, 0, 0)
            rv.requestLayout()
        }
    }

    private fun addPermissionIfMissing(permissions: MutableList<String>, permission: String): Boolean {
        // Adds the permission only when it is not granted. It returns true only in that case and
        // only if the system says a rationale should be shown. A granted permission adds nothing
        // and returns false.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission)
            return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        }
        return false
    }

    private fun requestAudioPermission() {
        val permissions = ArrayList<String>()
        // Audio access is READ_MEDIA_AUDIO from TIRAMISU and READ_EXTERNAL_STORAGE below it.
        // Request code 2 leads back to startAlarmSetup on grant.
        val permission =
            if (RadioUtils.isApiLevelAtLeast(Build.VERSION_CODES.TIRAMISU)) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
        val restrictPermission = addPermissionIfMissing(permissions, permission)
        if (permissions.size > 0) {
            // When a rationale is due, the request waits until the rationale dialog is confirmed.
            if (restrictPermission) {
                DialogFactory.showPermissionRationaleDialog(
                    this,
                    getString(R.string.permission_audio_rationale)
                ) { requestStoragePermission(this, permissions, it) }
                return
            }
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 2)
        }
    }

    private fun requestExactAlarmPermission() {
        // From TIRAMISU a settings dialog is shown instead of a runtime request. Below it,
        // SCHEDULE_EXACT_ALARM is requested with code 3 if missing.
        if (RadioUtils.isApiLevelAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            DialogFactory.showExactAlarmSettingsDialog(this, getString(R.string.permission_exact_alarm))
            return
        }
        val permissions = ArrayList<String>()
        addPermissionIfMissing(permissions, Manifest.permission.SCHEDULE_EXACT_ALARM)
        if (permissions.size > 0) {
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 3)
        }
    }

    private fun requestFullScreenPermission() {
        // Only a dialog is shown. Unlike the request codes handled in onRequestPermissionsResult,
        // nothing here calls startAlarmSetup again.
        DialogFactory.showFullScreenIntentSettingsDialog(this, getString(R.string.permission_full_screen_intent))
    }

    private fun updateTimePicker() {
        // A time picker restored by the fragment manager under the tag used in showAlarmTimePicker
        // gets a listener bound to this activity instance. When no picker is showing, nothing
        // happens.
        val timePicker =
            supportFragmentManager.findFragmentByTag("RadioStartTimepicker") as TimePickerDialog?
        timePicker?.setOnTimeSetListener(getTimeSetListener())
    }

    private fun onToolbarClick(activity: MainActivity, view: View) {
        activity.binding.slidingLayout.openPane()
    }

    private fun updateVolumeSlider(
        activity: MainActivity,
        it: Int
    ) {
        activity.binding.volumeSlider.value = it.toFloat()
    }

    private fun requestStoragePermission(
        activity: MainActivity,
        permissions: ArrayList<String>,
        it: MaterialDialog
    ) {
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), 2)
    }

    private fun registerVolumeObserver() {
        // Watches all system settings on the main looper and turns the music stream volume into a
        // percentage for the view model. Nothing is copied while RadioViewModel2.isAdjustingVolume
        // is true.
        contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                if (!RadioViewModel2.isAdjustingVolume) {
                    val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    viewModel.setVolumeFromSystem(
                        PlaybackHelper.getVolumePercent(
                            audio,
                            audio.getStreamVolume(AudioManager.STREAM_MUSIC),
                            AudioManager.STREAM_MUSIC
                        )
                    )
                }
            }
        }
        // Paired with unregisterVolumeObserver in onPause, which also clears the field.
        contentResolver
            .registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, contentObserver!!)
    }

    private fun requestNotificationPermission() {
        // Follows the same flow as requestAudioPermission, but with POST_NOTIFICATIONS and request
        // code 4.
        val permissions = ArrayList<String>()
        val permission = Manifest.permission.POST_NOTIFICATIONS
        val restrictPermission = addPermissionIfMissing(permissions, permission)
        if (permissions.size > 0) {
            if (restrictPermission) {
                DialogFactory.showPermissionRationaleDialog(
                    this,
                    getString(R.string.permission_notification_rationale)
                ) { requestNotificationPermissionDialog(this, permissions, it) }
                return
            }
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 4)
        }
    }

    private fun requestNotificationPermissionDialog(
        activity: MainActivity,
        permissions: ArrayList<String>,
        it: MaterialDialog
    ) {
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), 4)
    }

    private fun setupVolumeSliderListener() {
        binding.volumeSlider.addOnChangeListener { slider, value, fromUser ->
            onVolumeSliderChange(this, slider, value, fromUser)
        }
    }

    private fun cancelAlarm() {
        resetAlarmText()
        viewModel.cancelAlarm()
    }

    private fun onVolumeSliderChange(
        activity: MainActivity,
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        // NaN values are ignored. Other values are rounded to the nearest whole number, so 42.6
        // becomes 43.
        if (!value.isNaN()) {
            activity.viewModel.setVolume(value.roundToInt())
        }
    }

    private fun updatePlayIcon(isOn: Boolean) {
        // Compares the wanted drawable with the id stored in the tag, and only swaps and animates
        // when they differ, so a repeated state does not replay the animation. The tag must
        // already hold an Int; onPlaybackStateChanged guarantees this by calling setPlayingIcon
        // first.
        val drawable =
            if (isOn) R.drawable.avd_play_to_pause else R.drawable.avd_pause_to_play
        val imageView = binding.ivPlayPause
        val tag = imageView.tag as Int
        if (tag != drawable) {
            imageView.setImageResource(drawable)
            imageView.setTag(drawable)
            (imageView.drawable as? Animatable)?.start()
        }
    }

    // Only runs while the icon has no tag yet; the tag is set to the other icon so the next update animates
    private fun setPlayingIcon(isPlaying: Boolean) {
        // Example: with playing true, the image becomes avd_pause_to_play and the tag records
        // avd_play_to_pause. That tag is exactly what updatePlayIcon(true) compares against, so
        // the call that follows leaves the image alone.
        val imageView = binding.ivPlayPause
        val view = if (imageView.tag == null) imageView else null
        view?.let {
            it.setImageResource(if (isPlaying) R.drawable.avd_pause_to_play else R.drawable.avd_play_to_pause)
            it.tag = if (isPlaying) R.drawable.avd_play_to_pause else R.drawable.avd_pause_to_play
        }
    }

    private fun updateNavigationButtons(size: Int) {
        // Uses INVISIBLE rather than GONE, so the arrows keep their space. A list of one station
        // or none hides both.
        if (size <= 1) {
            setPrevVisible(false)
            setNextVisible(false)
        } else {
            setPrevVisible(true)
            setNextVisible(true)
        }
    }

    private fun setupPager() {
        // Assigns the same lazy adapter each time, then jumps without smooth scrolling to the view
        // model's current index.
        binding.player.viewPager.adapter = pagerAdapter
        val position = viewModel.getCurrentRadioIndex()
        binding.player.viewPager.setCurrentItem(position, false)
        // Setting page 0 while page 0 shows fires no page event, so that page is selected here.
        if (position == 0) selectPage(0)
    }

    // A selected page (a swipe, a list or search pick) plays its station in the service.
    private fun selectPage(position: Int) {
        updateNavigationButtons(viewModel.getPlaylistRadios().size)
        // An empty playlist has no page to select.
        val radio = pagerAdapter.getRadios().getOrNull(position) ?: return
        // A failed send is dropped, and the page stays selected in the UI.
        try {
            val extras = Bundle()
            extras.putInt("id_radio", radio.id)
            mediaBrowserHelper.getTransportControls().sendCustomAction("select_radio", extras)
        } catch (e: IllegalStateException) {
            /*NOP*/
        }
    }

    private fun setupRadiosList() {
        val activity = this
        // The 300 ms delay lets the panel settle before it is collapsed and expanded again; this
        // only happens if isOpen reports it open.
        Handler(Looper.getMainLooper()).postDelayed({ reopenPanel(activity) }, 300L)
        binding.slidingLayout.setPanelSlideListener(getPanelSlideListener())
        // A new adapter over all radios replaces the old one each time. It wires the handlers for
        // row taps, find, new station, edit and long press.
        radioAdapter = RadiosAdapter(
            this,
            viewModel.getAllRadios(),
            getRadioClickListener(),
            getFindClickListener(),
            getNewRadioClickListener(),
            getEditClickListener(),
            getLongClickListener(),
            false
        )
        ResourceStrings.setupRadiosList(binding.radioList.rvRadios, radioAdapter!!, this)
    }

    private fun reopenPanel(activity: MainActivity) {
        if (activity.binding.slidingLayout.isOpen) {
            activity.binding.slidingLayout.closePane()
            activity.binding.slidingLayout.openPane()
        }
    }

    private fun observeCurrentRadio() {
        viewModel.getCurrentRadio().observe(this) { updateCurrentRadioAction(this, it) }
    }

    private fun updateCurrentRadioAction(activity: MainActivity, it: Radio?) {
        activity.updateCurrentRadio(it)
    }

    private fun sendStationRequest(editText: TextInputEditText, urlRequestText: TextInputEditText) {
        // Builds a two-line body with the label_title and label_url strings before the entered
        // values. An empty URL field is written as -.
        val dialogTitle = getString(R.string.email_subject_new_station)
        val title = getString(R.string.label_title)
        val enteredTitle = editText.text
        val url = getString(R.string.label_url)
        val enteredUrl = if (TextUtils.isEmpty(urlRequestText.text)) "-" else urlRequestText.text.toString()
        val description = """
                $title: $enteredTitle
                $url: $enteredUrl
                """.trimIndent()
        RadioUtils.sendEmail(this, dialogTitle, description, getString(R.string.share_feedback))
    }

    private fun changeBufferSize(bufferSize: Int) {
        // On IllegalStateException the same call is posted again after 100 ms. This repeats for as
        // long as the exception is thrown.
        try {
            val extras = Bundle()
            extras.putInt("buffer_size", bufferSize)
            mediaBrowserHelper.getTransportControls().sendCustomAction("change_buffer_size", extras)
        } catch (e: IllegalStateException) {
            val activity = this
            Handler(Looper.getMainLooper()).postDelayed({
                changeBufferSizeRetry(
                    activity,
                    bufferSize
                )
            }, 100)
        }
    }

    private fun updateAlarmText() {
        // An empty next-alarm text shows the off label and the not-set description. Any other text
        // is shown as it is, and the icon is marked as set.
        val title = Alarm.getNextAlarmText()
        val isNull = TextUtils.isEmpty(title)
        val resetText = if (isNull) getString(R.string.label_off) else (title)

        binding.tvAlarm.text = resetText
        binding.tvAlarm.contentDescription =
            if (!isNull) getString(R.string.cd_alarm_set, title) else getString(R.string.cd_alarm_not_set)
        setAlarmIcon(Alarm.getNextAlarmText().length > 0)
    }

    private fun updateFavoriteIcon(isFavorite: Boolean) {
        // Swaps both the icon and its accessibility description, so screen readers announce the
        // action a tap would take.
        val drawable = if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border
        binding.ivFavorite.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                drawable,
                applicationContext.theme
            )
        )
        binding.ivFavorite.contentDescription =
            getString(if (isFavorite) R.string.cd_favorite_remove else R.string.cd_favorite_add)
    }

    private fun changeBufferSizeRetry(activity: MainActivity, bufferSize: Int) {
        activity.changeBufferSize(bufferSize)
    }

    private fun setPrevVisible(value: Boolean) {
        binding.player.ivPrevious.visibility =
            if (value) View.VISIBLE else View.INVISIBLE
    }

    private fun updateDuration(activity: MainActivity, it: Long) {
        // Zero or negative remaining time shows the off state. The tag holds the current drawable,
        // so each update changes only the text; the animation runs only when switching between on
        // and off.
        val (drawable, text, description) = if (it <= 0L) {
            Triple(
                R.drawable.avd_sleep_timer_off,
                activity.getString(R.string.label_off),
                activity.getString(R.string.cd_sleep_timer_off)
            )
        } else {
            Triple(
                R.drawable.avd_sleep_timer_on,
                RadioUtils.formatDuration(it),
                activity.getString(R.string.cd_sleep_timer_on, RadioUtils.formatDuration(it))
            )
        }
        activity.binding.tvSleepTimer.text = text
        activity.binding.tvSleepTimer.contentDescription = description
        if (activity.binding.ivSleepTimer.tag != drawable) {
            activity.binding.ivSleepTimer.tag = drawable
            activity.binding.ivSleepTimer.setImageResource(drawable)
            (activity.binding.ivSleepTimer.drawable as? Animatable)?.start()
        }
    }

    private fun changeQuality(quality: Boolean) {
        // Uses the same retry as changeBufferSize: posted again every 100 ms while the exception
        // persists.
        try {
            val extras = Bundle()
            extras.putBoolean("quality", quality)
            mediaBrowserHelper.getTransportControls().sendCustomAction("change_quality", extras)
        } catch (e: IllegalStateException) {
            val activity = this
            Handler(Looper.getMainLooper()).postDelayed({
                retryChangeQuality(
                    activity,
                    quality
                )
            }, 100)
        }
    }

    private fun openRadioInfo() {
        // Nothing opens without a current radio. The info screen's result goes to onRadiosChanged.
        val currentRadio = if (viewModel.getCurrentRadio().value != null) viewModel.getCurrentRadio().value else null
        (currentRadio)?.let { radio ->
            val intent = Intent(this, RadioInfoActivity::class.java).apply {
                putExtra("extra_radio_id", radio.id)
            }
            radioInfoLauncher?.launch(intent)
        }
    }

    private fun showRateMeIfDue() {
        if (viewModel.shouldShowRateDialog()) showRateMe()
    }

    private fun retryChangeQuality(activity: MainActivity, quality: Boolean) {
        activity.changeQuality(quality)
    }

    private fun skipToPrevious() {
        try {
            mediaBrowserHelper.getTransportControls().skipToPrevious()
        } catch (e: IllegalStateException) {
            /*NOP*/
        }
    }

    private fun showConsentDialog() {
        // The helper gets the shown-before flag and may return no dialog. Only a returned dialog
        // is stored, and only then is the consent dialog marked as shown.
        consentHelper.showConsentDialog(
            viewModel.wasConsentDialogShown(),
            this,
            { onConsentChanged(this, it) },
            { onConsentAction(this, it) },
            { onConsentOptionNone() }
        )?.let {
            dialog = it
            viewModel.setConsentDialogShown(true)
        }
    }

    private fun onConsentChanged(activity: MainActivity, consent: Boolean) {
        // Order: close the dialog, offer a rating if one is due, publish the consent value to the
        // observer that shows ads, then update analytics consent.
        activity.dialog?.dismiss()
        activity.showRateMeIfDue()
        activity.billingViewModel.getConsentStatus().setValue(consent)
        activity.analytics.updateConsent(activity)
    }

    private fun onConsentAction(activity: MainActivity, result: Any?) {
        // A list of skus is recorded as purchases. An Intent opens the paywall, which needs
        // paywallLauncher to exist, so billingProvider must not be null.
        if (result is List<*>) {
            activity.handleSkus(result)
        } else if (result is Intent) {
            activity.paywallLauncher!!.launch(result)
        }
    }

    private fun onConsentOptionNone() {
    }

    private fun setNextVisible(nextVisible: Boolean) {
        binding.player.ivNext.visibility =
            if (nextVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun toggleFavorite() {
        // The view model toggles the favourite and returns the radio; a null result changes
        // nothing. Otherwise the adapter gains or loses the favourite row before being fully
        // redrawn.
        val radio = viewModel.toggleFavorite()
        if (radio != null) {
            updateFavoriteIcon(radio.favourite)
            if (radio.favourite) {
                radioAdapter?.addFavorite(this, radio)
            } else {
                radioAdapter?.removeFavorite(radio)
            }
            radioAdapter?.notifyDataSetChanged()
            val text =
                "${radio.name} ${getString(if (radio.favourite) R.string.favorite_added else R.string.favorite_removed)}"
            showMessage(text)
        }
    }

    private fun onSleepTimerOptionChange(
        activity: MainActivity,
        button: CompoundButton,
        checked: Boolean
    ) {
        activity.viewModel.setSleepTimerOptionEnabled(checked)
    }

    private fun onConsentStatusChanged(activity: MainActivity, it: Boolean?) {
        // Any known consent value, true or false, leads to showAd. Only null is skipped.
        if (it != null) {
            activity.adHelper.showAd()
        }
    }

    private fun resetAlarmText() {
        binding.tvAlarm.let {
            setAlarmIcon(false)
            it.text = getString(R.string.label_off)
            it.contentDescription = getString(R.string.cd_alarm_not_set)
        }
    }

    private fun togglePlayPause() {
        // Without a network, an error toast is shown and no command is sent. Otherwise the playing
        // flag decides pause or play. After play, a music-stream volume of zero adds a warning
        // toast and an analytics event.
        if (!RadioUtils.isNetworkAvailable(this)) {
            showErrorToast(getString(R.string.no_internet_connection))
            return
        }
        try {
            if (playing) mediaBrowserHelper.getTransportControls().pause()
            else {
                mediaBrowserHelper.getTransportControls().play()
                (application.getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
                    if (getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                        showToast(getString(R.string.volume_is_zero))
                        analytics.logEvent(this@MainActivity, "volume_zero")
                    }
                }
            }
        } catch (e: IllegalStateException) {
            /*NOP*/
        }
    }

    private fun onRadioAdded(radio: Radio) {
        // The search text is reset through ResourceStrings.empty. That text passes through the
        // watcher to the adapter filter before the new row is added.
        binding.radioList.search.etSearch.setText(ResourceStrings.empty(String))
        radioAdapter?.addRadio(this, radio)
        radioAdapter?.notifyDataSetChanged()
        val text = "${radio.name} ${getString(R.string.radio_added_suffix)}"
        showMessage(text)
    }

    private fun onRadioUpdated(radio: Radio) {
        binding.radioList.search.etSearch.setText(ResourceStrings.empty(String))
        radioAdapter?.notifyDataSetChanged()
        val text = "${radio.name} ${getString(R.string.radio_updated_suffix)}"
        showMessage(text)
    }

    private fun updateRadioRemoved(radio: Radio) {
        binding.radioList.search.etSearch.setText(ResourceStrings.empty(String))
        radioAdapter?.removeRadio(radio)
        radioAdapter?.notifyDataSetChanged()
        val text = "${radio.name} ${getString(R.string.radio_removed_suffix)}"
        showMessage(text)
    }

    private fun skipToNext() {
        try {
            mediaBrowserHelper.getTransportControls().skipToNext()
        } catch (e: IllegalStateException) {
            /*NOP*/
        }
    }

    private fun unregisterVolumeObserver() {
        contentObserver?.let {
            contentResolver.unregisterContentObserver(it)
            contentObserver = null
        }
    }

    private fun startAlarmSetup() {
        // Checks run in order. An existing alarm with alarm settings disabled offers to cancel it.
        // Next come audio permission, notification permission from TIRAMISU, exact alarm
        // scheduling from S, and full-screen intents from UPSIDE_DOWN_CAKE. Each missing item asks
        // once and returns; a grant through request code 2, 3 or 4 calls this method again to
        // continue.
        if (!viewModel.isAlarmSettingsEnabled() && (viewModel.isAlarmSet())) {
            DialogFactory.showCancelAlarmDialog(this) { it ->
                onCancelAlarmConfirmed(this, it)
            }
            return
        }
        val restrictPermission =
            if (RadioUtils.isApiLevelAtLeast(Build.VERSION_CODES.TIRAMISU)) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                restrictPermission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestAudioPermission()
            return
        }
        if (RadioUtils.isApiLevelAtLeast(Build.VERSION_CODES.TIRAMISU) &&
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestNotificationPermission()
            return
        }
        if (RadioUtils.isApiLevelAtLeast(Build.VERSION_CODES.S)) {
            val alarmManager =
                MyApplication.context
                    .getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                requestExactAlarmPermission()
                return
            }
        }
        if (RadioUtils.isApiLevelAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!notificationManager.canUseFullScreenIntent()) {
                requestFullScreenPermission()
                return
            }
        }
        // Once every check passes, the settings screen opens if alarm settings are enabled.
        // Otherwise the time picker appears only when no alarm is set.
        if ((viewModel.isAlarmSettingsEnabled())) alarmLauncher?.launch(
            Intent(
                this,
                AlarmSettingsActivity::class.java
            )
        )
        else if (!viewModel.isAlarmSet()) showAlarmTimePicker()
    }

    private fun showCancelSleepTimerDialog() {
        DialogFactory.showConfirmDialog(this, R.string.cancel_sleep_timer_title, R.string.cancel_sleep_timer_message) { it ->
            onCancelSleepTimerConfirmed(this, it)
        }
    }

    private fun onCancelAlarmConfirmed(activity: MainActivity, it: MaterialDialog) {
        activity.cancelAlarm()
    }

    private fun onCancelSleepTimerConfirmed(activity: MainActivity, it: MaterialDialog) {
        activity.viewModel.cancelSleepTimer()
    }

    private fun showAlarmTimePicker() {
        // The stored time is split on ':'. If nothing is stored, or either part is exactly "0",
        // the current time is used. For example, "07:30" opens at 7:30, while "0:15" opens at the
        // current time. The stored value must split into at least two parts for the destructuring.
        val time = AppPrefs.INSTANCE.getAlarmTime()
        var (hours, minutes) = time?.split(":")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            ?: arrayOf("0", "0")
        if (hours == "0" || minutes == "0") {
            val calendar = Calendar.getInstance()
            hours = String.format("%02d", calendar[Calendar.HOUR_OF_DAY])
            minutes = String.format("%02d", calendar[Calendar.MINUTE])
        }
        val mTimeSelectDialog =
            TimePickerDialog.newInstance(
                getTimeSetListener(),
                hours.toInt(),
                minutes.toInt(),
                true
            )

        if (ResourceStrings.isDarkTheme(this))
            mTimeSelectDialog.setThemeDark(true)
        mTimeSelectDialog.setAccentColor(
            ContextCompat.getColor(
                this,
                ThemeManager.INSTANCE.getThemeColorId(
                    ColorRole.primary_regular_color.toString()
                )
            )
        )
        mTimeSelectDialog.setOkColor(ContextCompat.getColor(this, R.color.time_picker_button_color))
        mTimeSelectDialog.setCancelColor(ContextCompat.getColor(this, R.color.time_picker_button_color))
        mTimeSelectDialog.setTitle(getString(R.string.alarm_time))
        // The tag here is the one updateTimePicker looks up after the activity is recreated.
        mTimeSelectDialog.show(supportFragmentManager, "RadioStartTimepicker")
    }

    private fun onSleepTimerClick() {
        // An active timer offers cancellation instead of a new timer.
        if (viewModel.isSleepTimerActive()) {
            showCancelSleepTimerDialog()
            return
        }
        showSleepTimerDialog()
    }

    private fun showSleepTimerDialog() {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_sleep_timer, null)
        val text = view.findViewById<TextInputEditText>(R.id.met_sleep_minutes)
        val optionSwitch = view.findViewById<SettingWithSwitchView>(R.id.sleep_timer_option)
        // Prefills the minutes only when they are above zero. Done submits through
        // getSleepTimerCallback, and tapping either label or the dialog opening brings up the
        // keyboard.
        optionSwitch.setDefaultValue(viewModel.isSleepTimerOptionEnabled())
        val activity = this
        optionSwitch.setOnCheckedChangeListener { button, checked -> onSleepTimerOptionChange(activity, button, checked) }
        val minutes = viewModel.getSleepTimerMinutes()
        if (minutes.toInt() > 0) {
            text.setText(minutes.toInt().toString())
        }
        text.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity.getSleepTimerCallback().invoke(text)
            }
            false
        }
        val listener = View.OnClickListener { v -> onSleepTimerFieldClick(text, activity, v) }
        view.findViewById<TextView>(R.id.tv_sleep_minutes).setOnClickListener(listener)
        view.findViewById<TextView>(R.id.tv_sleep_label).setOnClickListener(listener)
        // Stored so onSleepTimerInput can dismiss it after valid input.
        dialog = DialogFactory.showSleepTimerDialog(this, view, getSleepTimerCallback()) {
            onSleepTimerDialogShown(text, activity)
        }
    }

    private fun showErrorToast(message: String) {
        toast?.cancel()
        toast = Toasty.error(this, message)
        toast?.show()
    }

    /**
     * Public, plain-style counterpart of showToast and showErrorToast, sharing the single toast
     * slot.
     */
    fun showMessage(string: String) {
        toast?.cancel()
        toast = Toasty.normal(this, string)
        toast?.show()
    }

    fun hideAds() {
        adHelper.hideAds()
    }

    fun showAds() {
        adHelper.showAd()
    }

    private fun showRateMe() {
        // Never shown while the activity is finishing. The negative button stops it for good
        // through the view model; both buttons are logged.
        val builder: RateMeDialog =
            RateMeDialog(this)
                .build().setNegativeListener { onRateMeNever(this, it) }
                .setPositiveListener { closeRateMe(this, it) }
        val dialog = builder.dialog
        if (!this.isFinishing) {
            dialog.show()
        }
    }

    private fun onRateMeNever(activity: MainActivity, it: MaterialDialog) {
        activity.analytics.logEvent(activity, "rateme_close_forever")
        activity.viewModel.neverShowRateDialog()
    }

    private fun closeRateMe(activity: MainActivity, it: MaterialDialog) {
        activity.analytics.logEvent(activity, "rateme_close")
    }

    private fun getNewRadioClickListener(): View.OnClickListener {
        val activity = this
        return View.OnClickListener { view -> onNewRadioClick(activity, view) }
    }

    private fun onNewRadioClick(activity: MainActivity, v: View) {
        DialogFactory.showAddRadioDialog(activity, activity.getSaveCallback())
    }

    private fun getEditClickListener(): View.OnClickListener {
        val activity = this
        return View.OnClickListener { view -> showEditRadioDialog(activity, view) }
    }

    private fun onSleepTimerFieldClick(editText: TextInputEditText, activity: MainActivity, v: View) {
        ResourceStrings.showKeyboard(editText, activity)
    }

    private fun onSleepTimerDialogShown(editText: TextInputEditText, activity: MainActivity) {
        ResourceStrings.showKeyboard(editText, activity)
    }

    private fun onTimeSet(
        activity: MainActivity,
        dialog: TimePickerDialog,
        hourOfDay: Int,
        minute: Int,
        second: Int
    ) {
        // setAlarm returns null when nothing was set, and then nothing happens. Otherwise the
        // alarm text is refreshed, and getTimeUntilText is called on the returned value to build
        // an optional message. Seconds are ignored.
        activity.viewModel.setAlarm(hourOfDay, minute)?.apply {
            activity.updateAlarmText()
            getTimeUntilText(activity)?.let { message ->
                activity.showMessage(message)
            }

        }
    }

    private fun getTimeSetListener(): TimePickerDialog.OnTimeSetListener {
        val activity = this
        return TimePickerDialog.OnTimeSetListener { dialog, hourOfDay, minute, second ->
            onTimeSet(
                activity,
                dialog,
                hourOfDay,
                minute,
                second
            )
        }
    }

    private fun onConsentOption(activity: MainActivity, it: String) {
        // Handles strings from the consent helper. "true" and "false" set consent and offer a
        // rating if due, and "showConsentDialog" opens the dialog. Any other string is ignored.
        when (it) {
            "true" -> {
                activity.showRateMeIfDue()
                activity.billingViewModel.getConsentStatus().setValue(true)
            }

            "false" -> {
                activity.showRateMeIfDue()
                activity.billingViewModel.getConsentStatus().setValue(false)
            }

            "showConsentDialog" -> {
                activity.showConsentDialog()
            }
        }
    }

    private fun inflateMenuAction(
        activity: MainActivity,
        menu: Menu,
        castContext: CastContext?
    ) {
        // The cast button is added only when initCast supplies a non-null context.
        if (castContext != null) {
            CastButtonFactory.setUpMediaRouteButton(activity.applicationContext, menu, R.id.media_route_menu_item)
        }
    }

    override fun finish() {
        // Keeps the activity alive in the background. Exiting goes through finishAndRemoveTask in
        // onDialogConfirm.
        moveTaskToBack(true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Cast is set up before super.onCreate, and the empty callback ignores its result.
        CastHelper.INSTANCE.initCast(this) { }

        super.onCreate(savedInstanceState)

        ThemeManager.INSTANCE.applyTheme(this)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The helper must exist before setupPager, because selectPage reads this lateinit field
        // when the first page is at position 0.
        mediaBrowserHelper = RadioBrowserHelper(this)
        val contCallback = ControllerCallback()
        mediaBrowserHelper.registerCallback(contCallback)

        if (ThemeManager.INSTANCE.isDefaultThemeGroup()) {
            binding.ivDecoration.visibility = View.VISIBLE
            binding.ivDecoration.setImageResource(ThemeManager.INSTANCE.getThemeDrawableId(this, "decoration_image"))
        } else
            binding.ivDecoration.visibility = View.INVISIBLE

        registerBackCallback()
        setupToolbar()
        setupPager()
        setupRadiosList()
        observeCurrentRadio()
        updateAlarmText()
        observeDuration()
        observeVolume()
        setupClickListeners()
        setupActivityLaunchers()
        updateTimePicker()
        setupSearchField()
        // With ads, consent values drive showAd through the observer. Without ads, they are hidden
        // at once and the list margins are cleared.
        if (billingViewModel.shouldShowAds())
            billingViewModel.getConsentStatus().observe(this) { onConsentStatusChanged(this, it) }
        else {
            adHelper.hideAds()
            resetMargins(binding.radioList.rvRadios)
        }
    }

    private fun observeDuration() {
        viewModel.getSleepTimerRemaining().observe(this) { updateDurationAction(this, it) }
    }

    private fun updateDurationAction(activity: MainActivity, it: Long) {
        activity.updateDuration(activity, it)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_main, menu)
        CastHelper.INSTANCE.initCast(this) { castContext -> inflateMenuAction(this, menu, castContext) }
        // The Instagram item shows only when its URL string is non-empty.
        menu.findItem(R.id.action_instagram).isVisible =
            !TextUtils.isEmpty(getString(R.string.ig_settings_url))
        return true
    }

    override fun onDestroy() {
        // Releases the native ad before the activity is torn down.
        adHelper.releaseNativeAd()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (binding.slidingLayout.isOpen) {
                    binding.slidingLayout.closePane()
                } else {
                    binding.slidingLayout.openPane()
                }
                return true
            }

            R.id.action_about -> {
                val aboutIntent = Intent(this, AboutActivity::class.java)
                startActivity(aboutIntent)
                return true
            }

            R.id.action_close -> {
                DialogFactory.showExitDialog(this) { it ->
                    onDialogConfirm(this, it)
                }
                return true
            }

            R.id.action_enhancements -> {
                openProducts()
                return true
            }

            R.id.action_equalizer -> {
                val sessionId = viewModel.getAudioSessionId()
                // A session id of 0, the same value onExtrasChanged ignores, means no equalizer
                // can be opened.
                if (sessionId == 0) {
                    showErrorToast(getString(R.string.equalizer_unavailable))
                } else {
                    val openEqualizerIntent = Intent(this, EqualizerActivity::class.java).apply {
                        putExtra("extra_audio_session_id", sessionId)
                    }
                    startActivity(openEqualizerIntent)
                }
                return true
            }

            R.id.action_instagram -> {
                analytics.logEvent(this, "go_to_ig_page")
                val igLink = getString(R.string.ig_settings_url)
                ResourceStrings.openUri(this, Uri.parse(igLink))
                return true
            }

            R.id.action_settings -> {
                settingsLauncher?.launch(Intent(this, SettingsActivity::class.java))
                return true
            }

            R.id.action_themes -> {
                val themesIntent = Intent(this, ThemesActivity::class.java)
                startActivity(themesIntent)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onDialogConfirm(activity: MainActivity, it: MaterialDialog) {
        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted before ending the task.
        notificationManager.cancelAll()
        activity.finishAndRemoveTask()
    }

    override fun onPause() {
        super.onPause()
        unregisterVolumeObserver()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes 2 (audio), 3 (exact alarm) and 4 (notifications) share one rule. A granted first
        // result calls startAlarmSetup again, a denial shows the denied dialog, and an empty
        // result, as for a cancelled request, does nothing.
        when (requestCode) {
            2 -> {
                if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startAlarmSetup()
                } else if (grantResults.isNotEmpty()) DialogFactory.showPermissionDeniedDialog(this, getString(R.string.permission_denied))
            }
            3 -> {
                if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startAlarmSetup()
                } else if (grantResults.isNotEmpty()) DialogFactory.showPermissionDeniedDialog(this, getString(R.string.permission_denied))
            }
            4 -> {
                if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startAlarmSetup()
                } else if (grantResults.isNotEmpty()) DialogFactory.showPermissionDeniedDialog(this, getString(R.string.permission_denied))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the view model, then settles ads. Without ads they are hidden. With ads, an
        // unknown consent starts the consent request, and a known one is synced to the helper's
        // current answer, which the onCreate observer turns into showAd.
        viewModel.refresh()
        if (!billingViewModel.shouldShowAds()) {
            adHelper.hideAds()
            resetMargins(binding.radioList.rvRadios)
        } else {
            if (billingViewModel.getConsentStatus().value == null) {
                consentHelper.requestConsent(this) { onConsentOption(this, it) }
            } else {
                val hasConsent = consentHelper.hasConsent(this)
                if (billingViewModel.getConsentStatus().value != hasConsent) {
                    billingViewModel.getConsentStatus().setValue(hasConsent)
                }
            }
        }
        // Paired with the unregister in onPause, so the observer is live only while resumed.
        registerVolumeObserver()
    }

    override fun onStart() {
        super.onStart()
        // Connects and disconnects the browser in step with the visible lifetime.
        mediaBrowserHelper.onStart()
    }

    override fun onStop() {
        super.onStop()
        mediaBrowserHelper.onStop()
    }

    private inner class RadioBrowserHelper(context: Context) :
        MediaBrowserHelper(context, MusicService::class.java) {

        /**
         * Nothing runs on connect; the work happens in onChildrenLoaded.
         */
        override fun onConnected(mediaController: MediaControllerCompat) {
        }

        override fun onChildrenLoaded(
            parentId: String,
            children: MutableList<MediaBrowserCompat.MediaItem>
        ) {
            super.onChildrenLoaded(parentId, children)
            // The children are ignored while there is no controller.
            val mediaController = getMediaController() ?: return
            // Stations added, deleted or synced since the pager got its list are shown, and the
            // service's queue is rebuilt from them first, so adding them below plays none over a pick.
            if (children.size != viewModel.getPlaylistRadios().size) onRadiosChanged(this@MainActivity, null)
            // Matches the controller queue against the children by mediaId. A changed title or URI
            // means replace, identical means keep (isRestricted), and absent means remove. For
            // example, queue 1, 2, 3 with children 1, 2', 4 keeps 1, replaces 2 and drops 3, and
            // the loop below appends 4.
            var isRestricted: Boolean
            if (mediaController.queue != null) {
                for (queueItem in mediaController.queue!!) {
                    var itemFound: MediaBrowserCompat.MediaItem? = null
                    isRestricted = false
                    for (listItem in children) {
                        if (queueItem.description.mediaId == listItem.mediaId) {
                            if (queueItem.description.title != listItem.description.title ||
                                queueItem.description.mediaUri != listItem.description.mediaUri
                            ) {
                                //Same item, but something changed
                                itemFound = listItem
                            } else {
                                isRestricted = true
                            }
                            break
                        }
                    }
                    if (itemFound != null) {
                        // While qualityChanged is set, changed items are left as they are instead
                        // of being replaced.
                        if (!MusicService.qualityChanged) {
                            mediaController.removeQueueItem(queueItem.description)
                            mediaController.addQueueItem(itemFound.description)
                        }
                    } else if (!isRestricted) {
                        mediaController.removeQueueItem(queueItem.description)
                    }
                }
            }

            // Appends every child whose mediaId is not already queued. The label c lets a queue
            // match skip straight to the next child.
            c@ for (dirItem in children) {
                if (mediaController.queue != null) {
                    for (queueItem in mediaController.queue!!) {
                        if (queueItem.description.mediaId == dirItem.mediaId) {
                            continue@c
                        }
                    }
                }
                mediaController.addQueueItem(dirItem.description)
            }
            // The flag set in onSettingsResult lasts through exactly one children load.
            if (MusicService.qualityChanged) MusicService.qualityChanged = false
        }
    }

    /**
     * Registered on the browser helper in onCreate.
     */
    private inner class ControllerCallback : MediaControllerCompat.Callback() {

        override fun onExtrasChanged(extras: Bundle) {
            super.onExtrasChanged(extras)
            // A non-empty error extra becomes an error toast. A non-zero audio session id is
            // stored for the equalizer menu.
            val error = extras.getString(
                "com.cylerex.radio.EXTRA.TOAST_ERROR",
                ResourceStrings.empty(String)
            )!!.takeIf {
                it.isNotEmpty()
            }
            error?.apply { showErrorToast(this) }
            if (extras.getInt("com.cylerex.radio.EXTRA.AUDIO_SESSION_ID", 0) != 0)
                viewModel.setAudioSessionId(extras.getInt("com.cylerex.radio.EXTRA.AUDIO_SESSION_ID", 0))
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            viewModel.let { vm ->
                metadata?.let {
                    // The metadata's mediaId must parse as an Int station id. The matching radio
                    // is selected, which reaches updateCurrentRadio through the observer. The
                    // artist line is selected so its marquee can scroll.
                    vm.selectRadio(vm.getRadioById(it.description.mediaId!!.toInt()))
                    binding.player.tvArtist.isSelected = true
                    binding.player.tvArtist.text = it.getText(MediaMetadataCompat.METADATA_KEY_ARTIST)
                }
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A null state counts as not playing. The autoPlayPending toast appears once, on a
            // playing state, and then the flag is cleared. STATE_NONE stops after setPlayingIcon.
            // Any other non-playing state, null included, shows play and calls onPlaybackPaused.
            playing = state != null && state.state == PlaybackStateCompat.STATE_PLAYING
            if (playing && MusicService.autoPlayPending) {
                showMessage(getString(R.string.toast_now_playing))
                MusicService.autoPlayPending = false
            }
            setPlayingIcon(playing)
            if (state != null && state.state == PlaybackStateCompat.STATE_NONE) return
            if (playing) {
                updatePlayIcon(true)
                binding.ivPlayPause.contentDescription = getString(R.string.cd_pause)
                binding.btnPlayPause.contentDescription = getString(R.string.cd_pause)
            } else {
                updatePlayIcon(false)
                binding.ivPlayPause.contentDescription = getString(R.string.cd_play)
                binding.btnPlayPause.contentDescription = getString(R.string.cd_play)
                viewModel.onPlaybackPaused()
            }
        }
    }

    /**
     * Builds one plain title page per playlist station.
     */
    inner class RadioPagerAdapter(
        private val radios: List<Radio>
    ) : PagerAdapter() {

        init {
            // The listener is added once per adapter, and pagerAdapter's lazy creation keeps it to
            // one adapter.
            binding.player.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Records the page, then plays its station through selectPage.
                    this@RadioPagerAdapter.position = position
                    selectPage(position)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })
        }

        private var position = 0

        override fun getCount() = radios.size

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The modulo maps a position into the radios list. Since getCount equals radios.size,
            // positions already fall within range.
            val view = createPageView(radios[position % radios.size].name.orEmpty())
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Every page comes from createPageView as a LinearLayout, so the cast holds.
            container.removeView(obj as LinearLayout)
        }

        fun getRadios(): List<Radio> = this.radios

        /**
         * Makes a centred single-line title that scrolls as a marquee while selected, with no
         * repeat limit (-1), inside a wrapping vertical layout.
         */
        private fun createPageView(pageTitle: String): LinearLayout {
            val textView = TextView(this@MainActivity)
            textView.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    ThemeManager.INSTANCE.getThemeColorId(
                        ColorRole.main_foreground_color.toString()
                    )
                )
            )
            textView.textSize = textView.resources.getInteger(R.integer.pager_title_text_size).toFloat()
            textView.setPadding(
                textView.resources.getDimensionPixelSize(R.dimen.pager_title_padding), 0,
                textView.resources.getDimensionPixelSize(R.dimen.pager_title_padding), 0
            )
            textView.width = ViewGroup.LayoutParams.WRAP_CONTENT
            textView.gravity = Gravity.CENTER_HORIZONTAL
            textView.text = (pageTitle)
            textView.ellipsize = TextUtils.TruncateAt.MARQUEE
            textView.marqueeRepeatLimit = -1
            textView.isSingleLine = true
            textView.isSelected = true
            val layout = LinearLayout(this@MainActivity)
            layout.orientation = LinearLayout.VERTICAL
            layout.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layout.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
            layout.addView(textView)
            return layout
        }
    }

}
