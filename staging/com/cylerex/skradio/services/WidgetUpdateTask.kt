// Forward declaration (../shared/DESIGN.md "Build"): the real services/WidgetUpdateTask.kt is still on the staged list.
package com.cylerex.skradio.services

import android.appwidget.AppWidgetManager
import android.content.Context

class WidgetUpdateTask(manager: AppWidgetManager, context: Context, title: String?, artist: String?, state: Int) {
    suspend operator fun invoke() {}
}
