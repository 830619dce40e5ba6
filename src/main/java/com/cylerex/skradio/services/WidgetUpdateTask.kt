/*
 * Looks up the ids of every placed big and small widget on the caller's dispatcher, which
 * MusicService.updateWidgets sets to IO. It then switches to the main dispatcher, where
 * WidgetBroadcastTask sends both update broadcasts. It must run inside a coroutine.
 */
package com.cylerex.skradio.services

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.cylerex.skradio.ui.HomeWidgetBigProvider
import com.cylerex.skradio.ui.HomeWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetUpdateTask(
    private val manager: AppWidgetManager,
    private val context: Context,
    private val title: String?,
    private val artist: String?,
    private val state: Int
) {
    suspend operator fun invoke() {
        val appIdsBig = manager.getAppWidgetIds(ComponentName(context, HomeWidgetBigProvider::class.java))
        val appIdSmall = manager.getAppWidgetIds(ComponentName(context, HomeWidgetProvider::class.java))
        withContext(Dispatchers.Main) {
            WidgetBroadcastTask(
                context, appIdsBig,
                title, artist, state, appIdSmall
            )
                .invoke()
        }
    }
}
