package com.cylerex.skradio.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.session.MediaButtonReceiver

/**
 * Hears WifiNetworkCallback's Wi-Fi changes while Wi-Fi-only mode is on: without Wi-Fi, playback
 * pauses through the session's media-button path.
 */
class ConnectivityReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!intent.getBooleanExtra("com.cylerex.skradio.EXTRA.IS_WIFI", true)) {
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE)?.send()
        }
    }
}
