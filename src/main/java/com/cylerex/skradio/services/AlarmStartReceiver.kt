package com.cylerex.skradio.services

import alarm.Schedule
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import app.core.PlaybackHelper
import app.core.RadioUtils
import com.cylerex.skradio.R

/**
 * Rings the alarm of the schedule in extra "id_schedule": its station plays through MusicService at the alarm's
 * volume (rising step by step to the maximum when set), the default alarm sound when the station cannot play, and a
 * notification offers Snooze and Stop. A repeating alarm is armed again for next week; a one-time alarm is
 * deactivated.
 */
class AlarmStartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra("id_schedule", 0)
        when (intent.action) {
            ACTION_SNOOZE -> {
                stop(context, id)
                Schedule(id).postpone()
            }
            ACTION_STOP -> stop(context, id)
            else -> ring(context.applicationContext, Schedule(id))
        }
    }

    companion object {
        const val ACTION_SNOOZE = "com.cylerex.skradio.action.ALARM_SNOOZE"
        const val ACTION_STOP = "com.cylerex.skradio.action.ALARM_STOP"
        private const val CHANNEL_ID = "alarms"
        private const val RISE_STEP_MS = 5000L
        private const val STREAM = AudioManager.STREAM_MUSIC
        private val handler = Handler(Looper.getMainLooper())
        private var browser: MediaBrowserCompat? = null
        private var controller: MediaControllerCompat? = null
        private var ringtone: Ringtone? = null

        private fun ring(ctx: Context, schedule: Schedule) {
            val alarm = schedule.getAlarm()
            if (alarm.isRepeating()) schedule.scheduleAlarm() else alarm.deactivate()

            val audio = ctx.getSystemService(AudioManager::class.java)
            if (alarm.isIncreasingVolume()) {
                PlaybackHelper.setVolume(audio, 1, STREAM)
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        PlaybackHelper.adjustVolume(audio, STREAM)
                        if (audio.getStreamVolume(STREAM) < audio.getStreamMaxVolume(STREAM)) handler.postDelayed(this, RISE_STEP_MS)
                    }
                }, RISE_STEP_MS)
            } else {
                PlaybackHelper.setVolume(audio, PlaybackHelper.percentToVolume(audio, alarm.getVolume(), STREAM), STREAM)
            }

            val radio = alarm.getRadioSource()
            if (radio == null) playDefaultSound(ctx) else playStation(ctx, radio.getId())

            NotificationManagerCompat.from(ctx).createNotificationChannel(
                NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setName(ctx.getString(R.string.alarm_channel)).build()
            )
            val notification = NotificationCompat.Builder(ctx, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(alarm.getName().takeUnless { it.isNullOrEmpty() } ?: ctx.getString(R.string.alarm_time))
                .setContentText(alarm.getTimeText() + (radio?.name?.let { " · $it" } ?: ""))
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .addAction(0, ctx.getString(R.string.alarm_snooze), action(ctx, ACTION_SNOOZE, schedule.getId()))
                .addAction(0, ctx.getString(R.string.alarm_stop), action(ctx, ACTION_STOP, schedule.getId()))
                .build()
            try {
                NotificationManagerCompat.from(ctx).notify(schedule.getId(), notification)
            } catch (_: SecurityException) {
            }
        }

        private fun action(ctx: Context, action: String, scheduleId: Int): PendingIntent =
            PendingIntent.getBroadcast(
                ctx, scheduleId,
                Intent(ctx, AlarmStartReceiver::class.java).setAction(action).putExtra("id_schedule", scheduleId),
                RadioUtils.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )

        // Selects the station in MusicService's queue and plays it; a failed connection or stream rings instead.
        private fun playStation(ctx: Context, radioId: Int) {
            browser?.disconnect()
            browser = MediaBrowserCompat(ctx, ComponentName(ctx, MusicService::class.java), object : MediaBrowserCompat.ConnectionCallback() {
                override fun onConnected() {
                    val mediaController = MediaControllerCompat(ctx, browser!!.sessionToken)
                    controller = mediaController
                    mediaController.registerCallback(object : MediaControllerCompat.Callback() {
                        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                            if (state?.state == PlaybackStateCompat.STATE_ERROR) playDefaultSound(ctx)
                        }
                    })
                    mediaController.transportControls.sendCustomAction("select_radio", bundleOf("id_radio" to radioId))
                    mediaController.transportControls.play()
                }

                override fun onConnectionFailed() = playDefaultSound(ctx)
            }, null).apply { connect() }
        }

        private fun playDefaultSound(ctx: Context) {
            if (ringtone?.isPlaying == true) return
            ringtone = RingtoneManager.getRingtone(ctx, PlaybackHelper.getDefaultRingtoneUri(ctx))?.apply {
                audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()
                play()
            }
        }

        private fun stop(ctx: Context, scheduleId: Int) {
            handler.removeCallbacksAndMessages(null)
            ringtone?.stop()
            ringtone = null
            controller?.transportControls?.stop()
            browser?.disconnect()
            browser = null
            controller = null
            NotificationManagerCompat.from(ctx).cancel(scheduleId)
        }
    }
}
