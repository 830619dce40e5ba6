package playback

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

/**
 * What the player reports to its host: the now-playing metadata, the playback state, the state with
 * the stream's status text (title or buffering), and the audio session id of a new player.
 */
abstract class PlaybackInfoListener {
    abstract fun onMetadataChanged(metadata: MediaMetadataCompat?)
    abstract fun onPlaybackStateChanged(state: PlaybackStateCompat?)
    /**
     * state is never null here; status is null when there is no text to show.
     */
    abstract fun onStatusChanged(state: PlaybackStateCompat, status: String?)
    /**
     * Called again for each new player, since a new player has its own session id.
     */
    abstract fun onAudioSessionId(sessionID: Int)
}
