// Forward declaration (../shared/DESIGN.md "Build"): the real HomeWidgetProvider.java is still on the staged list.
package com.cylerex.skradio.ui;

import android.appwidget.AppWidgetProvider;

public final class HomeWidgetProvider extends AppWidgetProvider {
}
