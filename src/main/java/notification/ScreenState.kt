package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.cylerex.skradio.R
import com.cylerex.skradio.services.MusicService

/**
 * Builds the playback notification: the station and the stream's status, previous / play or pause /
 * next as media-button actions, in the media style bound to the session.
 */
class ScreenState(private val service: MusicService) {
    private val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Runs for every new instance; creating a channel that already exists is allowed. LOW
     * importance shows it without sound.
     */
    init {
        notificationManager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                service.getString(R.string.notification_channel_playback),
                NotificationManager.IMPORTANCE_LOW
            )
        )
    }

    fun getNotificationManager(): NotificationManager = notificationManager

    fun buildNotification(
        metadata: MediaMetadataCompat?,
        state: PlaybackStateCompat,
        status: String?,
        token: MediaSessionCompat.Token?
    ): Notification {
        // Only STATE_PLAYING shows pause; buffering, paused and stopped all show play.
        val playing = state.state == PlaybackStateCompat.STATE_PLAYING
        return NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
            .setContentText(status ?: metadata?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
            .setLargeIcon(metadata?.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .addAction(action(android.R.drawable.ic_media_previous, R.string.notification_action_previous, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
            .addAction(
                if (playing) action(android.R.drawable.ic_media_pause, R.string.notification_action_pause, PlaybackStateCompat.ACTION_PAUSE)
                else action(android.R.drawable.ic_media_play, R.string.notification_action_play, PlaybackStateCompat.ACTION_PLAY)
            )
            .addAction(action(android.R.drawable.ic_media_next, R.string.notification_action_next, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
            .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_STOP))
            .setStyle(MediaStyle().setMediaSession(token).setShowActionsInCompactView(0, 1, 2))
            .build()
    }

    private fun action(icon: Int, title: Int, action: Long) = NotificationCompat.Action(
        icon, service.getString(title), MediaButtonReceiver.buildMediaButtonPendingIntent(service, action)
    )

    companion object {
        private const val CHANNEL_ID = "playback"

        /** Playback requested: set by play, cleared by stop and when the service ends. */
        private var playbackActive = false

        @JvmStatic
        fun setPlaybackActive(active: Boolean) {
            playbackActive = active
        }

        // Held in the companion, so it is one flag for the whole process and false again in a new
        // process.
        @JvmStatic
        fun isEnabled(): Boolean = playbackActive
    }
}
