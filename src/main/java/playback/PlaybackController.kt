/*
 * Wraps an abstract media player with Android audio-focus handling and two broadcast receivers.
 * play() asks for focus and, only if the request does not fail, registers the headphone-unplug
 * receiver and calls onStart; pause() and stop() release what play() acquired. Focus callbacks are
 * routed by a stored setting either to pause/resume hooks or to the "after stop" hooks, and both
 * paths share resumeOnGain so a later gain can restart playback. The screen-off receiver is
 * registered at construction and is removed only by stop(true).
 */
package playback

import alarm.KeyValueStore
import notification.ScreenState
import model.FocusAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat

abstract class PlaybackController(context: Context) {

    /**
     * Set when focus is lost while active. On the next gain it decides whether playback resumes,
     * and pause() reads it to decide whether to keep the focus request.
     */
    private var resumeOnGain = false

    private val appContext = context.applicationContext
    private val audioManager =
        appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Kept so abandonAudioFocus passes the same request object back to AudioManager; null means no
     * request is held.
     */
    private var focusRequest: AudioFocusRequest? = null

    /**
     * These flags guard against registering twice and against unregistering a receiver that is not
     * registered, which Android rejects with an IllegalArgumentException.
     */
    private var noisyRegistered = false
    private var screenOffRegistered = false

    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The system sends this broadcast when output is about to move to the speaker, for
            // example when headphones are unplugged; an inactive player ignores it.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action && this@PlaybackController.isActive()) {
                this@PlaybackController.pause()
            }
        }
    }

    private val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_SCREEN_OFF == intent.action && ScreenState.isEnabled()) {
                this@PlaybackController.onScreenOff()
            }
        }
    }

    protected abstract fun onStart()
    protected abstract fun onStop()
    protected abstract fun onPaused()
    protected abstract fun onScreenOff()
    abstract fun onResume()
    abstract fun onResumeAfterStop()
    abstract fun isActive(): Boolean
    abstract fun isPlaying(): Boolean
    abstract fun onPause()
    abstract fun onPauseAfterStop()
    abstract fun setMetadata(track: MediaMetadataCompat?)
    abstract fun setVolume(volume: Float)
    abstract fun getMetadata(): MediaMetadataCompat?
    abstract fun setBufferSize(size: Int)
    abstract fun getState(): Int

    /**
     * While resumeOnGain is set, focus is kept so that a later AUDIOFOCUS_GAIN still reaches the
     * listener and can resume playback.
     */
    fun pause() {
        if (!resumeOnGain) {
            focusListener.abandonAudioFocus()
        }
        unregisterNoisyReceiver()
        onPaused()
    }

    fun play() {
        // A delayed grant counts as success, so onStart runs before focus actually arrives.
        if (focusListener.requestAudioFocus()) {
            registerNoisyReceiver()
            onStart()
        }
    }

    /**
     * When isScreenOff is false, the screen-off receiver stays registered for later sessions.
     */
    fun stop(isScreenOff: Boolean) {
        focusListener.abandonAudioFocus()
        unregisterNoisyReceiver()
        if (isScreenOff) {
            unregisterScreenOffReceiver()
        }
        onStop()
    }

    private fun registerNoisyReceiver() {
        if (!noisyRegistered) {
            appContext.registerReceiver(
                noisyReceiver,
                IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            )
            noisyRegistered = true
        }
    }

    private fun registerScreenOffReceiver() {
        if (!screenOffRegistered) {
            appContext.registerReceiver(
                screenOffReceiver,
                IntentFilter(Intent.ACTION_SCREEN_OFF)
            )
            screenOffRegistered = true
        }

    }

    private fun unregisterNoisyReceiver() {
        if (noisyRegistered) {
            appContext.unregisterReceiver(noisyReceiver)
            noisyRegistered = false
        }

    }

    private fun unregisterScreenOffReceiver() {
        if (screenOffRegistered) {
            appContext.unregisterReceiver(screenOffReceiver)
            screenOffRegistered = false
        }
    }

    private inner class AudioFocusListener : OnAudioFocusChangeListener {
        /**
         * Mirrors handleFocusChange, but calls the after-stop hooks and also sets the shared
         * stoppedForFocus flag.
         */
        private fun handleStopFocusChange(focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                -> {
                    if (isActive()) {
                        resumeOnGain = true
                        stoppedForFocus = true
                        onPauseAfterStop()
                    }
                }

                // Ducking lowers the volume to 0.2, and a later gain restores it to 1.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
                    setVolume(0.2f)

                AudioManager.AUDIOFOCUS_GAIN -> {
                    setVolume(1f)
                    // Both flags are cleared on every gain. A gain that follows no loss therefore
                    // only resets the volume.
                    if (resumeOnGain && isPlaying()) {
                        onResumeAfterStop()
                    }
                    resumeOnGain = false
                    stoppedForFocus = false
                }
            }
        }

        private fun handleFocusChange(focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                -> {
                    if (isActive()) {
                        resumeOnGain = true
                        onPause()
                    }
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
                    setVolume(0.2f)

                AudioManager.AUDIOFOCUS_GAIN -> {
                    setVolume(1f)
                    if (resumeOnGain && isPlaying()) {
                        onResume()
                    }
                    resumeOnGain = false
                }
            }
        }

        fun requestAudioFocus(): Boolean {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            // Each call builds a new request and overwrites focusRequest. Callbacks are posted to
            // the main looper, the same thread the receivers use.
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(this, Handler(Looper.getMainLooper()))
                .build()
            val res = audioManager.requestAudioFocus(focusRequest!!)
            // AUDIOFOCUS_REQUEST_DELAYED also returns true here, because only FAILED counts as a
            // refusal.
            return res != AudioManager.AUDIOFOCUS_REQUEST_FAILED
        }

        fun abandonAudioFocus() {
            // Clearing focusRequest makes later calls do nothing until play() requests focus
            // again.
            focusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
                focusRequest = null
            }
        }

        override fun onAudioFocusChange(focusChange: Int) {
            // The mode is read again on each callback, so a changed setting takes effect on the
            // next focus change. Any mode other than Stop or Nothing uses the default handler, and
            // Nothing ignores ducking too.
            when (FocusAction.fromId(KeyValueStore("key_audio_focus_action").getValue().toInt())) {
                FocusAction.Stop -> {
                    handleStopFocusChange(focusChange)
                }

                FocusAction.Nothing -> {
                    // Nothing
                }

                else -> {
                    handleFocusChange(focusChange)
                }
            }
        }
    }

    private val focusListener = AudioFocusListener()

    companion object {
        // Set while playback is held after losing audio focus in "Stop" mode
        @JvmField
        var stoppedForFocus = false
    }

    /**
     * Kotlin runs initializers in textual order, so this block runs after screenOffReceiver
     * exists.
     */
    init {
        registerScreenOffReceiver()
    }
}
