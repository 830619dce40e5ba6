// Forward declaration (../shared/DESIGN.md "Build"): the real HomeWidgetBigProvider.java is still on the staged list.
package com.cylerex.skradio.ui;

import android.appwidget.AppWidgetProvider;

public final class HomeWidgetBigProvider extends AppWidgetProvider {
}
