/*
 * Home-screen widget provider for the large player layout. It forwards every broadcast and update
 * to a MediaWidgetProvider helper. The helper is created lazily on first use from this class name,
 * the big flag set to true, the big layout and whether the full-widget purchase is owned.
 */
package com.cylerex.skradio.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.productlist.MediaWidgetProvider;
import app.core.PurchaseStore;

import com.cylerex.skradio.R;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

public final class HomeWidgetBigProvider extends AppWidgetProvider {
    /**
     * The purchase flag is read once, when the helper is first built for this instance, so a later
     * purchase affects only new instances.
     */
    private final Lazy widgetLazy = LazyKt.lazy(() -> createWidget());

    private static final MediaWidgetProvider createWidget() {
        String name = HomeWidgetBigProvider.class.getName();

        return new MediaWidgetProvider(
                name,
                true,
                R.layout.av_widget_player_big,
                PurchaseStore.INSTANCE.isPurchased("key_inapp_full_widget")
        );
    }

    private MediaWidgetProvider getWidget() {
        return (MediaWidgetProvider) this.widgetLazy.getValue();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive is not called, so every broadcast, including update ones, goes to the
        // helper.
        this.getWidget().onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.getWidget().refreshWidgets(context, appWidgetManager, appWidgetIds);
    }
}
