/*
 * Tells both home screen widget providers, the big one and the small one, to update. Each gets one
 * ACTION_APPWIDGET_UPDATE broadcast carrying its own widget ids plus the media title, the artist
 * and the playback state as extras. The extra keys must match what the providers read. Title and
 * artist may be null.
 */
package com.cylerex.skradio.services

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import com.cylerex.skradio.ui.HomeWidgetBigProvider
import com.cylerex.skradio.ui.HomeWidgetProvider

class WidgetBroadcastTask(
    private val context: Context,
    private val appIdsBig: IntArray,
    private val title: String?,
    private val artist: String?,
    private val state: Int,
    private val appIdSmall: IntArray
) {
    operator fun invoke() {
        var intent = Intent(context, HomeWidgetBigProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appIdsBig)
        intent.putExtra("mediaTitle", title)
        intent.putExtra("mediaArtist", artist)
        intent.putExtra("state", state)
        context.sendBroadcast(intent)

        // A new intent is built for the small provider, with the same extras as the big one but
        // its own widget ids.
        intent = Intent(context, HomeWidgetProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appIdSmall)
        intent.putExtra("mediaTitle", title)
        intent.putExtra("mediaArtist", artist)
        intent.putExtra("state", state)
        context.sendBroadcast(intent)
    }
}
