package com.cylerex.skradio.viewModel

import alarm.Alarm
import alarm.Radio
import android.app.Application
import android.media.MediaPlayer
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.PlaybackHelper
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar

/**
 * The alarm being edited and its weekdays (0 = Monday .. 6 = Sunday). The setters change the alarm
 * without posting it again, since the screen's observer writes the fields whose watchers call them.
 */
class AlarmViewModel(application: Application) : AndroidViewModel(application) {
    private val alarm = MutableLiveData<Alarm?>()
    private var selectedDays: Array<Int>? = null
    private val soundPlaying = MutableLiveData(false)
    private var preview: MediaPlayer? = null

    // A new alarm: active, at the current time, on the first station, half volume, 10 snooze minutes.
    fun init() {
        val now = Calendar.getInstance()
        val radioId = getRadios().firstOrNull()?.getId() ?: 0
        alarm.value = Alarm(0, "", true, false, true, 50, radioId, now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], 10)
        selectedDays = arrayOf()
    }

    fun loadAlarm(id: Int) {
        val loaded = Alarm(id)
        selectedDays = loaded.getDays().requireNoNulls()
        alarm.value = loaded
    }

    fun save() {
        alarm.value?.insertWithDays(scheduleDays())
    }

    fun update() {
        alarm.value?.saveWithDays(scheduleDays())
    }

    fun delete() {
        alarm.value?.delete()
    }

    // A one-time alarm keeps the one weekday on which its time comes next.
    private fun scheduleDays(): Array<Int?> {
        val current = alarm.value!!
        if (current.isRepeating()) return selectedDays!!.map { it }.toTypedArray()
        val next = Calendar.getInstance().apply { timeInMillis = app.core.RadioUtils.nextDailyTimeMillis(current.getHour(), current.getMinute()) }
        return arrayOf((next[Calendar.DAY_OF_WEEK] + 5) % 7)
    }

    fun getAlarm(): LiveData<Alarm?> = alarm

    fun getSelectedDays(): Array<Int>? = selectedDays

    fun setSelectedDays(days: Array<Int>) {
        selectedDays = days
    }

    fun setAlarmName(name: String) = alarm.value?.setName(name)

    fun setPostponeMinutes(minutes: Int) = alarm.value?.setPostponeMins(minutes)

    fun setVolume(volume: Int) {
        alarm.value?.setVolume(volume)
        preview?.setVolume(volume / 100f, volume / 100f)
    }

    fun setIncreasingVolume(increasing: Boolean) = alarm.value?.setIncreasingVolume(increasing)

    fun setRepeating(repeating: Boolean) = alarm.value?.setRepeating(repeating)

    fun setAlarmActive(active: Boolean) = alarm.value?.setActive(active)

    fun setRadio(radio: Radio) {
        alarm.value?.setRadioSourceId(radio.getId())
        alarm.value = alarm.value
    }

    fun getRadios(): List<Radio> = Radio.getAllRadios().filter { !it.hidden }

    fun getTimeSetListener() = TimePickerDialog.OnTimeSetListener { _, hour, minute, _ ->
        alarm.value?.setHour(hour)
        alarm.value?.setMinute(minute)
        alarm.value = alarm.value
    }

    fun getSoundPlaying(): LiveData<Boolean> = soundPlaying

    // Plays the chosen station (the default alarm sound without one) at the chosen volume, or stops it.
    fun toggleSoundPreview() {
        if (preview != null) {
            stopPreview()
            return
        }
        val current = alarm.value ?: return
        val url = current.getRadioSource()?.streamUrl ?: current.getRadioSource()?.url
        val uri = if (url != null) Uri.parse(url) else PlaybackHelper.getDefaultRingtoneUri(getApplication())
        preview = MediaPlayer().apply {
            setDataSource(getApplication(), uri!!)
            setVolume(current.getVolume() / 100f, current.getVolume() / 100f)
            setOnPreparedListener { it.start() }
            setOnErrorListener { _, _, _ -> stopPreview(); true }
            prepareAsync()
        }
        soundPlaying.value = true
    }

    private fun stopPreview() {
        preview?.release()
        preview = null
        soundPlaying.value = false
    }

    override fun onCleared() = stopPreview()
}
