/*
 * Abstract activity that binds an alarm editing screen to AlarmViewModel in both directions.
 * observeViewModel pushes each emitted alarm into the views and wires text watchers, the volume
 * slider and the sound preview back into the view model. bindClickListeners routes taps to the
 * time picker, day toggles, radio chooser and keyboard fields. Subclasses must assign binding
 * before calling either method, because nearly every method here reads it. The radio chooser
 * dialog and its adapter live in fields shared by openRadioChooser, setupDialogListeners and the
 * radio click listener.
 */
package com.cylerex.skradio.activities.alarm

import ads.AdManager
import ads.AdManagerFactory
import androidx.activity.viewModels
import app.core.RadioUtils
import app.core.ResourceStrings
import app.core.ThemeManager
import app.productlist.AdController
import app.productlist.ColorRole
import ui.DialogFactory
import ui.RadiosAdapter
import com.cylerex.skradio.R
import com.cylerex.skradio.viewModel.AlarmViewModel
import com.cylerex.skradio.viewModel.PurchaseViewModel
import com.google.android.gms.common.util.ArrayUtils
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityAlarmEditBinding
import es.dmoral.toasty.Toasty
import java.text.DateFormatSymbols
import kotlin.math.roundToInt

abstract class BaseAlarmEditActivity : AppCompatActivity() {
    /**
     * Assigned by subclasses; as a lateinit property, any read before that throws.
     */
    protected lateinit var binding: ActivityAlarmEditBinding
    /**
     * Both are replaced on every openRadioChooser call and read later by the search watcher and
     * the radio click listener.
     */
    private var radioListDialog: Dialog? = null
    private var radioAdapter: RadiosAdapter? = null
    /**
     * viewModels() scopes both view models to this activity, so they outlive configuration changes
     * such as rotation.
     */
    protected val alarmViewModel: AlarmViewModel by viewModels()
    protected val radioViewModel: PurchaseViewModel by viewModels()
    /**
     * Holds the last warning so showToast can cancel it first; dragging the slider past the
     * threshold then shows one toast instead of a queue.
     */
    private var currentToast: Toast? = null
    val adLoader: AdManager by lazy { AdManagerFactory().create(this) }
    /**
     * Built on first use in observeViewModel's showAd call; the apply block reads binding, so
     * binding must already be set by then.
     */
    private val nativeAdHelper: AdController by lazy {
        AdController(this, radioViewModel, adLoader, true, false, null, null)
            .apply {
                attachViews(binding.nativeAdLayout, binding.bannerAdLayout)
            }
    }
    /**
     * Must run after radioListDialog is assigned, because the search views are looked up inside
     * that dialog.
     */
    private fun setupDialogListeners() {
        radioListDialog?.let { dialog ->
            val etSearch = dialog.findViewById<TextInputEditText>(R.id.et_search)
            val ilSearch = dialog.findViewById<TextInputLayout>(R.id.searchInputLayout)

            // Konfiguration unseres Custom End-Icons (X-Button)
            ilSearch.setEndIconVisible(false)
            ilSearch.setEndIconOnClickListener {
                // Clearing the text fires onTextChanged with an empty query, which hides the icon
                // again and resets the list filter.
                etSearch.text?.clear()
            }

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val query = s.toString()

                    // Steuerung der Sichtbarkeit unseres X-Buttons
                    dialog.findViewById<TextInputLayout>(R.id.searchInputLayout)?.isEndIconVisible = query.isNotEmpty()

                    radioAdapter!!.filter.filter(query)
                }
            })
        }
    }

    /**
     * Each call builds a fresh adapter and dialog from the view model's current radio list.
     */
    private fun openRadioChooser() {
        val radios = alarmViewModel.getRadios()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_radio_chooser, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.rvRadios)

        // The listener from createDayClickListener handles radio picks, not day taps; it reads the
        // holder that the adapter puts in the row's tag.
        radioAdapter = RadiosAdapter(radios, createDayClickListener(), this)
        ResourceStrings.setupRadiosList(recyclerView, radioAdapter!!, this)

        radioListDialog = DialogFactory.showRadioChooserDialog(this, dialogView)
        setupDialogListeners()
    }
    /**
     * The listener is attached before isChecked is set, so a programmatic state change also
     * reaches setRepeating.
     */
    private fun setAlarmEnabledView(enabled: Boolean) {
        val includedBinding = binding.content
        includedBinding.switchRepeat.setOnCheckedChangeListener { _, isChecked ->
            alarmViewModel.setRepeating(isChecked)
            includedBinding.layoutRepeatDays.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        includedBinding.switchRepeat.isChecked = enabled
        includedBinding.switchRepeat.jumpDrawablesToCurrentState()
        // Set directly because the listener fires only when the checked state actually changes.
        includedBinding.layoutRepeatDays.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    protected fun observeViewModel() {
        // Runs on every alarm emission and rewrites every field; a null alarm leaves the views as
        // they are.
        alarmViewModel.getAlarm().observe(this, Observer {
            if (it != null) {
                setWakeSwitchState(it.isActive())
                setAlarmName(it.getName())
                setVolume(it.getVolume())
                // A picker the fragment manager restores under the tag used by showTimePicker gets
                // the current listener again.
                updateTimePickerCallback()
                it.getRadioSource()?.let { rl -> setRadioName(rl.name) }
                setAlarmTime(it.getHour(),it.getMinute())
                // Day selection comes from the view model rather than from the alarm object.
                updateDayButtons(alarmViewModel.getSelectedDays())
                setPostponeDuration(it.getPostponeMins())
                setVibrateSwitchState(it.isIncreasingVolume())
                setAlarmEnabledView(it.isRepeating())
            }
        })
        binding.content.tvRadioName.setSelected(true)
        binding.content.metAlarmName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // leading and trailing control characters and spaces are dropped
                alarmViewModel.setAlarmName(s.toString().trim { it <= ' ' })
            }
        })

        binding.content.metAlarmPostpone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty or non-numeric text falls back to 10; e.g. clearing the field stores 10
                // minutes while the field shows nothing. setPostponeDuration's setText also
                // triggers this watcher.
                val newVal = try { s.toString().toInt() } catch (e: NumberFormatException){10}
                alarmViewModel.setPostponeMinutes(newVal)
            }
        })
        // fromUser is not checked, so setVolume from the observer also passes through
        // onVolumeSliderChanged.
        binding.content.sliderVolume.addOnChangeListener { slider, value, fromUser ->
            onVolumeSliderChanged(slider, value, fromUser)
        }
        alarmViewModel.getSoundPlaying().observe(this, Observer{
            tintSoundButton(it)
        })
        binding.content.btnPlaySound.setOnClickListener {
            alarmViewModel.toggleSoundPreview()
        }

        // First access creates the ad controller and attaches the ad layouts.
        nativeAdHelper.showAd()
    }
    override fun onDestroy() {
        // Releases the native ad before the activity is torn down.
        nativeAdHelper.releaseNativeAd()
        super.onDestroy()
    }
    /**
     * The tag must match the one passed to show() in showTimePicker.
     */
    private fun updateTimePickerCallback(){
        (supportFragmentManager.findFragmentByTag("RadioStartTimepicker") as TimePickerDialog?)?.setOnTimeSetListener(alarmViewModel.getTimeSetListener())
    }
    private fun showTimePicker() {
        // Parses the "HH:mm" text that setAlarmTime writes, e.g. "07:05" gives hour 7 and minute
        // 5.
        val currentTime = binding.content.tvAlarmTime.text.toString().split(":")
        val hour = currentTime[0].toInt()
        val minute = currentTime[1].toInt()
        // The final true selects 24-hour mode, which matches the displayed format.
        val timePicker = TimePickerDialog.newInstance(alarmViewModel.getTimeSetListener(),hour,minute,true)
        if(ResourceStrings.isDarkTheme(this)){
            timePicker.setThemeDark(true)
        }
        timePicker.setTitle(getString(R.string.alarm_time))
        timePicker.setAccentColor(ContextCompat.getColor(this, ThemeManager.INSTANCE.getThemeColorId(
            ColorRole.primary_regular_color.toString())))

        // The OK and Cancel buttons both get the transparent color resource.
        timePicker.setOkColor(ContextCompat.getColor(this, R.color.transparent))
        timePicker.setCancelColor(ContextCompat.getColor(this, R.color.transparent))
        timePicker.show(supportFragmentManager, "RadioStartTimepicker")
    }
    private fun showAlarmNameInput(){
        ResourceStrings.showKeyboard(binding.content.metAlarmName,this)
    }
    private fun showPostponeInput(){
        ResourceStrings.showKeyboard(binding.content.metAlarmPostpone,this)
    }

    /**
     * The view's tag must hold a RadiosAdapter.BaseRadioHolder; the chosen radio goes to the view
     * model and the dialog closes.
     */
    private fun createDayClickListener(): View.OnClickListener{
        return View.OnClickListener { view ->
            val radioName =  (view.tag as RadiosAdapter.BaseRadioHolder).radio
            alarmViewModel.setRadio(radioName!!)
            radioListDialog?.dismiss()
        }
    }
    private fun showToast(message: String?) {
        currentToast?.cancel()
        currentToast= Toasty.warning(this, message!!)
        currentToast?.show()
    }
    private fun setAlarmName(name:String?){
        binding.content.metAlarmName.setText(name)
    }
    /**
     * dayIndex runs from 0 (Monday) to 6 (Sunday), matching getDayTextView and getDayName. The
     * content description names the weekday for accessibility.
     */
    private fun updateDayButton(dayIndex: Int, selectedDays: Array<Int>) {
        val button = getDayTextView(dayIndex)
        if (selectedDays.contains(dayIndex)) {
            button.background = ContextCompat.getDrawable(this, R.drawable.bg_button_day)
            button.setTextColor(ContextCompat.getColor(applicationContext, ThemeManager.INSTANCE.getThemeColorId(
                ColorRole.primary_dark_color.toString())))
            button.contentDescription = getString(R.string.alarm_day_on, getDayName(dayIndex))
        } else {
            // Resource id 0 removes the background drawable.
            button.setBackgroundResource(0)
            button.setTextColor(ContextCompat.getColor(applicationContext, ThemeManager.INSTANCE.getThemeColorId(
                ColorRole.main_foreground_color.toString())))
            button.contentDescription = getString(R.string.alarm_day_off, getDayName(dayIndex))

        }
    }

    private fun setAlarmTime(hour:Int,minute:Int){
        // Zero-pads both fields, e.g. 7 and 5 become "07:05", which is the form showTimePicker
        // parses back.
        binding.content.tvAlarmTime.setText(String.format("%02d:%02d", hour, minute))
    }
    private fun updateDayButtons(days:Array<Int>?) {
        // Seven passes, one for each day view; each pass sets the short weekday label and then the
        // selected styling.
        for(day in 0..6 ) {
            getDayTextView(day).text= RadioUtils.shortWeekdayName(day)
            updateDayButton(day,days!!)
        }
    }
    private fun setPostponeDuration(duration:Int){
        binding.content.metAlarmPostpone.setText(duration.toString())
    }
    private fun setRadioName(name:String?){
        binding.content.tvRadioName.text= name
    }
    private fun setVolume(volume:Int){
        binding.content.sliderVolume.value= volume.toFloat()
    }
    private fun onVolumeSliderChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // Any value of 70 or above shows the warning, including values set by code.
        if(value>=70f){
            showToast(getString(R.string.alarm_max_volume_warning))
        }
        // The float is rounded to the nearest whole number, e.g. 69.6 is stored as 70.
        alarmViewModel.setVolume(value.roundToInt())
    }

    private fun toggleDay(view: View) {
        // The day index comes from the view's tag, so the day views' tags must hold "0" to "6".
        val dayOfWeek=view.tag.toString().toInt()
        val dayList=  alarmViewModel.getSelectedDays()!!
        // A selected day is removed and an unselected one appended at the end, e.g. [0, 2] becomes
        // [0] after tapping 2 and [0, 2, 4] after tapping 4.
        val updatedDays = if(dayList.contains(dayOfWeek)){ArrayUtils.removeAll(dayList, dayOfWeek)}else{dayList+(dayOfWeek)}
        if (updatedDays != null) {
            alarmViewModel.setSelectedDays(updatedDays.toList().toTypedArray())
            // Only the tapped button is redrawn; the others keep their state.
            updateDayButton(dayOfWeek,updatedDays.toList().toTypedArray())
        }
    }
    /**
     * Any index outside 0 to 5 falls through to Sunday.
     */
    private fun getDayTextView(i: Int): TextView {
        return when (i) {
            0 -> binding.content.tvMonday
            1 -> binding.content.tvTuesday
            2 -> binding.content.tvWednesday
            3 -> binding.content.tvThursday
            4 -> binding.content.tvFriday
            5 -> binding.content.tvSaturday
            else -> binding.content.tvSunday
        }
    }
    private fun getDayName(i: Int): String {
        // Converts the Monday-first index into the Calendar weekday number that
        // DateFormatSymbols.weekdays uses.
        val idx = when (i) {
            0 -> 2   // Monday   → Calendar.MONDAY    = 2
            1 -> 3   // Tuesday  → Calendar.TUESDAY   = 3
            2 -> 4   // Wednesday→ Calendar.WEDNESDAY = 4
            3 -> 5   // Thursday → Calendar.THURSDAY  = 5
            4 -> 6   // Friday   → Calendar.FRIDAY    = 6
            5 -> 7   // Saturday → Calendar.SATURDAY  = 7
            6 -> 1   // Sunday   → Calendar.SUNDAY    = 1
            else -> 0
        }
        // Uses the default locale, so e.g. index 6 maps to slot 1 and gives "Sunday" in an English
        // locale.
        return DateFormatSymbols().weekdays[idx]
    }

    /**
     * Open so that subclasses can add their own listeners to these.
     */
    protected open fun bindClickListeners(){
        binding.btnBack.setOnClickListener {
            finish()
        }
        val includedBinding = binding.content
        includedBinding.tvAlarmTime.setOnClickListener { showTimePicker() }
        // All seven day views share toggleDay; the view's tag tells them apart.
        includedBinding.tvMonday.setOnClickListener { toggleDay(it) }
        includedBinding.tvTuesday.setOnClickListener { toggleDay(it) }
        includedBinding.tvWednesday.setOnClickListener { toggleDay(it) }
        includedBinding.tvThursday.setOnClickListener { toggleDay(it) }
        includedBinding.tvFriday.setOnClickListener { toggleDay(it) }
        includedBinding.tvSaturday.setOnClickListener { toggleDay(it) }
        includedBinding.tvSunday.setOnClickListener { toggleDay(it) }
        // The radio name, its label and its icon all open the same chooser.
        includedBinding.tvRadioName.setOnClickListener { openRadioChooser() }
        includedBinding.tvRadioLabel.setOnClickListener { openRadioChooser() }
        includedBinding.ivRadio.setOnClickListener { openRadioChooser() }
        includedBinding.tvPostpone.setOnClickListener { showPostponeInput() }
        includedBinding.layoutPostpone.setOnClickListener { showPostponeInput() }
        includedBinding.layoutAlarmName.setOnClickListener { showAlarmNameInput() }
    }
    /**
     * The parameters match CompoundButton.OnCheckedChangeListener, so setWakeSwitchState can pass
     * this as a method reference.
     */
    private fun onWakeSwitchToggled(view: CompoundButton?, isChecked: Boolean){
        this.alarmViewModel.setAlarmActive(isChecked)
    }
    private fun tintSoundButton(isPlaying: Boolean){
        // The old filter is cleared before a new tint goes on: main foreground while playing,
        // secondary button color otherwise.
        binding.content.btnPlaySound.clearColorFilter()
        if(isPlaying){
            binding.content.btnPlaySound.setColorFilter(ContextCompat.getColor(this, ThemeManager.INSTANCE.getThemeColorId(
                ColorRole.main_foreground_color.toString())))
        }
        else
        {
            binding.content.btnPlaySound.setColorFilter(ContextCompat.getColor(this, ThemeManager.INSTANCE.getThemeColorId(
                ColorRole.button_secondary_color.toString())))
        }
    }
    /**
     * The listener is attached first, so setting isChecked here also forwards the state to
     * setAlarmActive.
     */
    private fun setWakeSwitchState(isEnabled: Boolean){
        val includedBinding = binding.content
        includedBinding.switchAlarmActive.setOnCheckedChangeListener(::onWakeSwitchToggled)
        includedBinding.switchAlarmActive.isChecked = isEnabled
        includedBinding.switchAlarmActive.jumpDrawablesToCurrentState()
    }
    private fun setVibrateSwitchState(isEnabled: Boolean){
        val includedBinding = binding.content
        // Turning on increasing volume hides the volume label, slider and preview button; turning
        // it off shows them again.
        includedBinding.switchVibrate.setOnCheckedChangeListener { _,isChecked ->
            alarmViewModel.setIncreasingVolume(isChecked)
            includedBinding.tvVolume.visibility=if (isChecked) View.GONE else View.VISIBLE
            includedBinding.sliderVolume.visibility=if (isChecked) View.GONE else View.VISIBLE
            includedBinding.btnPlaySound.visibility=if (isChecked) View.GONE else View.VISIBLE
        }
        // Checking the switch here can fire the listener, which writes `setIncreasingVolume` back to the
        // view model.
        includedBinding.switchVibrate.isChecked = isEnabled
        includedBinding.switchVibrate.jumpDrawablesToCurrentState()

        // Repeated outside the listener, because the listener does not fire when the checked state
        // is unchanged.
        includedBinding.tvVolume.visibility=if (isEnabled) View.GONE else View.VISIBLE
        includedBinding.sliderVolume.visibility=if (isEnabled) View.GONE else View.VISIBLE
        includedBinding.btnPlaySound.visibility=if (isEnabled) View.GONE else View.VISIBLE
    }

    companion object
}
