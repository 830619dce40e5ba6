package com.cylerex.skradio.viewModel

import alarm.Alarm
import alarm.KeyValueStore
import alarm.Radio
import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.CountDownTimer
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppPrefs
import app.core.PlaybackHelper
import app.core.PurchaseStore
import app.core.RadioUtils
import java.text.Collator
import java.util.Calendar

/**
 * The main screen's state: the stations, the current one, the volume, the sleep timer, the quick
 * alarm and the rate-me and consent flags.
 */
class RadioViewModel2(application: Application) : AndroidViewModel(application) {
    private val app get() = getApplication<Application>()
    private val audioManager get() = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    // The stored stations, or the default ones while none are stored. The station list follows
    // each add and delete; the pager's list changes only with a reload or a pick of a station it
    // lacks, when the pager is set anew.
    private val radios = ArrayList<Radio>(stations())
    private val playlist = ArrayList<Radio>(radios)
    private val currentRadio = MutableLiveData<Radio?>(
        RadioUtils.findRadioById(AppPrefs.INSTANCE.getCurrentRadioId(), radios) ?: radios.firstOrNull()
    )
    private val volume = MutableLiveData(systemVolume())
    private val quality = MutableLiveData<Boolean?>()
    private val sleepTimerRemaining = MutableLiveData(0L)
    private var sleepTimer: CountDownTimer? = null
    private var volumeBeforeFade = -1
    private var bufferSize = KeyValueStore("key_buffer_size").getValue().toInt()
    private var audioSessionId = 0

    private fun stations() = Radio.getAllRadios().ifEmpty { Radio.getDefaults() }

    fun getAllRadios(): List<Radio> = radios

    fun getPlaylistRadios(): List<Radio> = playlist

    fun getCurrentRadio(): LiveData<Radio?> = currentRadio

    fun getCurrentRadioIndex(): Int = playlist.indexOfFirst { it.id == currentRadio.value?.id }.coerceAtLeast(0)

    fun getRadioById(id: Int): Radio? = RadioUtils.findRadioById(id, radios)

    // A radio equal to the current one changes nothing, so song titles do not reset the pager. A
    // station added since the pager got its list joins it first, as the pager is set anew for it.
    fun selectRadio(radio: Radio?) {
        if (radio == null || radio.id == currentRadio.value?.id) return
        if (playlist.none { it.id == radio.id }) playlist.apply { clear(); addAll(radios) }
        currentRadio.value = radio
    }

    // The current station is kept for the next start of the service.
    fun onRadioChanged() {
        currentRadio.value?.let { AppPrefs.INSTANCE.setCurrentRadioId(app, it.id) }
    }

    fun toggleFavorite(): Radio? {
        val radio = currentRadio.value ?: return null
        radio.favourite = !radio.favourite
        if (radio.favourite) radio.order = radios.filter { it.favourite }.maxOf { it.order } + 1
        radio.update()
        return radio
    }

    // Names are compared without case; the radio being edited (the tag) may keep its own name.
    fun radioNameExists(name: String, tag: Any?): Boolean =
        radios.any { it.name.equals(name, true) && it.id != (tag as? Radio)?.id }

    fun addRadio(name: String, url: String): Radio {
        val radio = Radio(name, url, url, "", true)
        radio.insert()
        radios.add(radio)
        return radio
    }

    fun updateRadio(radio: Radio, name: String, url: String): Radio {
        radio.name = name
        radio.url = url
        radio.streamUrl = url
        radio.update()
        return radio
    }

    fun deleteRadio(radio: Radio) {
        radio.delete()
        radios.removeAll { it.id == radio.id }
    }

    // The first station whose name holds the query, ignoring case, accents and punctuation.
    fun searchRadio(query: String, minLength: Int): Radio? {
        if (query.length < minLength) return null
        val target = RadioUtils.normalizeRadioName(query)
        return radios.firstOrNull {
            RadioUtils.containsWithStrength(RadioUtils.normalizeRadioName(it.name), target, Collator.PRIMARY)
        }
    }

    fun onRadiosReordered() = reloadRadios()

    fun reloadRadios() {
        radios.clear()
        radios.addAll(stations())
        playlist.clear()
        playlist.addAll(radios)
        currentRadio.value = getRadioById(currentRadio.value?.id ?: 0) ?: radios.firstOrNull()
    }

    fun refresh() {
        quality.value = isHighQuality()
        setVolumeFromSystem(systemVolume())
    }

    fun getQuality(): LiveData<Boolean?> = quality

    fun isHighQuality(): Boolean = AppPrefs.INSTANCE.isHighQuality(app)

    fun getBufferSize(): Int = bufferSize

    fun setBufferSize(size: Int) {
        bufferSize = size
    }

    fun getVolume(): LiveData<Int> = volume

    private fun systemVolume(): Int =
        PlaybackHelper.getVolumePercent(audioManager, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), AudioManager.STREAM_MUSIC)

    // The system volume is set only when the percentage falls on another step.
    fun setVolume(percent: Int) {
        val steps = PlaybackHelper.percentToVolume(audioManager, percent, AudioManager.STREAM_MUSIC)
        if (steps != audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
            isAdjustingVolume = true
            PlaybackHelper.setVolume(audioManager, steps, AudioManager.STREAM_MUSIC)
            isAdjustingVolume = false
        }
        if (volume.value != percent) volume.value = percent
    }

    fun setVolumeFromSystem(percent: Int) {
        if (volume.value != percent) volume.value = percent
    }

    fun getAudioSessionId(): Int = audioSessionId

    fun setAudioSessionId(id: Int) {
        audioSessionId = id
    }

    fun getSleepTimerRemaining(): LiveData<Long> = sleepTimerRemaining

    fun isSleepTimerActive(): Boolean = sleepTimer != null

    fun getSleepTimerMinutes(): Int = AppPrefs.INSTANCE.getSleepTimerMinutes(app)

    fun isSleepTimerOptionEnabled(): Boolean = KeyValueStore.getBoolean("key_is_timer_volume_decreasing")

    fun setSleepTimerOptionEnabled(enabled: Boolean) {
        KeyValueStore("key_is_timer_volume_decreasing", if (enabled) "1" else "0").save()
    }

    /**
     * Counts down by the second and pauses playback at zero. With the option on, the volume falls
     * to zero over the last minute and is restored once playback is paused.
     */
    fun setSleepTimer(minutes: Int) {
        cancelSleepTimer()
        AppPrefs.INSTANCE.setSleepTimerMinutes(app, minutes)
        sleepTimer = object : CountDownTimer(minutes * 60_000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                sleepTimerRemaining.value = millisUntilFinished
                if (isSleepTimerOptionEnabled() && millisUntilFinished < 60_000L) {
                    if (volumeBeforeFade < 0) volumeBeforeFade = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    PlaybackHelper.setVolume(audioManager, (volumeBeforeFade * millisUntilFinished / 60_000L).toInt(), AudioManager.STREAM_MUSIC)
                }
            }

            override fun onFinish() {
                PlaybackHelper.buildMediaButtonIntent(app, PlaybackStateCompat.ACTION_PAUSE)?.send()
                cancelSleepTimer()
            }
        }.start()
    }

    fun cancelSleepTimer() {
        sleepTimer?.cancel()
        sleepTimer = null
        sleepTimerRemaining.value = 0L
        if (volumeBeforeFade >= 0) PlaybackHelper.setVolume(audioManager, volumeBeforeFade, AudioManager.STREAM_MUSIC)
        volumeBeforeFade = -1
    }

    // A sleep timer has nothing left to end once playback is paused.
    fun onPlaybackPaused() = cancelSleepTimer()

    // The alarm screen (several alarms) comes with the full-alarms purchase.
    fun isAlarmSettingsEnabled(): Boolean = PurchaseStore.INSTANCE.isPurchased("key_inapp_full_alarms")

    fun isAlarmSet(): Boolean = Alarm.activeAlarms.isNotEmpty()

    /**
     * The quick alarm: one active alarm at this time on its next day, starting the current station
     * at the current volume.
     */
    fun setAlarm(hour: Int, minute: Int): Alarm? {
        val radio = currentRadio.value ?: return null
        AppPrefs.INSTANCE.setAlarmTime(app, hour, minute)
        val next = RadioUtils.calendarAfterMinutes(0).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            if (!after(Calendar.getInstance())) add(Calendar.DATE, 1)
        }
        // The schedules' days run from 0 (Monday) to 6 (Sunday).
        val day = (next[Calendar.DAY_OF_WEEK] + 5) % 7
        return Alarm(0, radio.name, true, false, false, volume.value ?: 50, radio.id, hour, minute, 10)
            .insertWithDays(arrayOf(day))
    }

    fun cancelAlarm() {
        Alarm.activeAlarms.forEach { it.delete() }
    }

    // Shopping or an ad took the user away: no app-open ad on the way back.
    fun onAdOpened() {
        AppPrefs.INSTANCE.markCheckTime(app)
    }

    // Every fifth start, until the user chose never.
    fun shouldShowRateDialog(): Boolean {
        val launches = KeyValueStore("key_total_app_launches").getValue().toInt()
        return !KeyValueStore.getBoolean("key_rateme_never") && launches > 0 && launches % 5 == 0
    }

    fun neverShowRateDialog() {
        KeyValueStore("key_rateme_never", "1").save()
    }

    fun wasConsentDialogShown(): Boolean = KeyValueStore.getBoolean("key_consent_dialog_shown")

    fun setConsentDialogShown(shown: Boolean) {
        KeyValueStore("key_consent_dialog_shown", if (shown) "1" else "0").save()
    }

    override fun onCleared() {
        sleepTimer?.cancel()
    }

    companion object {
        // Set while this screen changes the system volume, so its own change is not read back.
        @JvmField
        var isAdjustingVolume = false
    }
}
