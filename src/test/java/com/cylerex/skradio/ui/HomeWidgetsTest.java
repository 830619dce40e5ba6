package com.cylerex.skradio.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import alarm.KeyValueStore;
import alarm.Radio;
import app.core.PurchaseStore;
import com.cylerex.skradio.PlaybackHost;
import com.cylerex.skradio.R;
import com.cylerex.skradio.activities.ProductsActivity;
import com.cylerex.skradio.activities.SettingsActivity;
import com.cylerex.skradio.activities.SplashActivity;
import com.cylerex.skradio.services.MusicService;
import com.cylerex.skradio.services.WidgetBroadcastTask;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import media.MediaBrowserHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import servers.StreamServer;

/** The home-screen widgets as placed on the home screen, following MusicService bound as Android binds it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeWidgetsTest.WidgetHost.class)
public class HomeWidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private StreamServer streams;
    private ServiceController<MusicService> service;
    private MediaBrowserHelper client;
    /**
     * Null until the service reports a first playback state, which is why the purchase test checks
     * for null before reading it.
     */
    private PlaybackStateCompat state;

    /** The system's part: a partial update is merged into the widget's stored views, which the home screen shows. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        /**
         * The last full views per widget id, the base that partial updates are merged into.
         */
        private final Map<Integer, RemoteViews> stored = new HashMap<>();

        @Implementation
        @Override
        protected void updateAppWidget(int appWidgetId, RemoteViews views) {
            // Stored before the base update so that a later partial update of this id finds it.
            stored.put(appWidgetId, views);
            super.updateAppWidget(appWidgetId, views);
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            // A partial update needs an earlier full update of the same id; without one, get gives
            // null and this throws.
            stored.get(appWidgetId).mergeRemoteViews(views);
            // The merged views go to the base as a full update, so getViewFor shows the
            // accumulated state rather than only the changed parts.
            super.updateAppWidget(appWidgetId, stored.get(appWidgetId));
        }
    }

    @Before
    public void setUp() throws Exception {
        // Old stations are deleted so that One, Two and Three are the only ones the tests play
        // through.
        Radio.Companion.getAllRadios().forEach(Radio::delete);
        new KeyValueStore("key_is_wifi_only_enabled", "0").save();
        new KeyValueStore("key_is_autoplay_enabled", "0").save();
        PurchaseStore.clearInAppPurchases();
        PlaybackHost.registerAudioDecoder();
        streams = new StreamServer(0);
        PlaybackHost.stations(streams, "One", "Two", "Three");
    }

    @After
    public void tearDown() {
        // Only connect() sets client and binds the service, so tests that never connect skip both.
        if (client != null) {
            client.onStop();
            service.destroy();
        }
        streams.stop();
    }

    private void connect() {
        service = PlaybackHost.bindMusicService(app);
        // A one-element array, because the anonymous class below can only capture an effectively
        // final local.
        boolean[] loaded = {false};
        client = new MediaBrowserHelper(app, MusicService.class) {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> items) {
                loaded[0] = true;
            }
        };
        client.registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
                state = playbackState;
            }
        });
        client.onStart();
        // Waits until the browser has connected and read the children, so the transport controls
        // have a session to reach.
        PlaybackHost.await(() -> loaded[0]);
    }

    @Test
    public void aPlayingStationShowsItsNameStreamTitleAndThePauseIcon() {
        int big = widgets.createWidget(HomeWidgetBigProvider.class, R.layout.av_widget_player_big);
        connect();
        client.getTransportControls().play();
        PlaybackHost.await(() -> "three - Track 1".equals(text(big, R.id.tv_stream_title)));
        assertEquals("Three", text(big, R.id.tv_radio_name));
        assertEquals(R.drawable.ic_widget_pause, icon(big, R.id.btn_play));
        // a widget placed now starts from the station the service plays
        int small = widgets.createWidget(HomeWidgetProvider.class, R.layout.av_widget_player);
        assertEquals("Three", text(small, R.id.tv_radio_name));
    }

    @Test
    public void withoutThePurchaseTheButtonsOpenTheShopAtTheWidgetProduct() {
        int big = widgets.createWidget(HomeWidgetBigProvider.class, R.layout.av_widget_player_big);
        // getNextStartedActivity takes the intent off the queue, so each click is checked against
        // its own intent.
        for (int button : new int[] {R.id.btn_prev, R.id.btn_play, R.id.btn_next}) {
            widgets.getViewFor(big).findViewById(button).performClick();
            Intent shop = shadowOf(app).getNextStartedActivity();
            assertEquals(ProductsActivity.class.getName(), shop.getComponent().getClassName());
            assertEquals("full_widget", shop.getStringExtra(app.getString(R.string.defined_product_key)));
        }
        // The station name opens the app even without the purchase.
        widgets.getViewFor(big).findViewById(R.id.tv_radio_name).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withThePurchaseTheButtonsSendMediaKeysTheServiceFollows() {
        new KeyValueStore("key_inapp_full_widget", "1").save();
        connect();
        int small = widgets.createWidget(HomeWidgetProvider.class, R.layout.av_widget_player);
        widgets.getViewFor(small).findViewById(R.id.btn_play).performClick();
        // The service state and the widget redraw arrive separately, so each is awaited on its
        // own.
        PlaybackHost.await(() -> state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING);
        PlaybackHost.await(() -> icon(small, R.id.btn_play) == R.drawable.ic_widget_pause);
        widgets.getViewFor(small).findViewById(R.id.btn_next).performClick();
        // Expecting One relies on play having started Three, as in the first test, and next
        // wrapping to the first station.
        PlaybackHost.await(() -> "One".equals(text(small, R.id.tv_radio_name)));
    }

    @Test
    public void aTransparencyStageChangesTheBackgroundAndKeepsTheTexts() {
        // the home screen shows what the system stores for the widget, as after the launcher restarts
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int big = widgets.createWidget(HomeWidgetBigProvider.class, R.layout.av_widget_player_big);
        new WidgetBroadcastTask(app, new int[] {big}, "One", "one - Track 1", PlaybackStateCompat.STATE_PLAYING, new int[0]).invoke();
        new KeyValueStore("key_widget_transparency", "1").save();
        // the settings screen pushes the stored stage to the widgets when it opens
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // Stage 1 shows as widget_background_1; the settings screen pushes it after opening, hence
        // the wait.
        PlaybackHost.await(() -> background(big) == R.drawable.widget_background_1);
        assertEquals("One", text(big, R.id.tv_radio_name));
        assertEquals("one - Track 1", text(big, R.id.tv_stream_title));
        assertEquals(R.drawable.ic_widget_pause, icon(big, R.id.btn_play));
        // the next played title keeps the stage
        new WidgetBroadcastTask(app, new int[] {big}, "Two", "two - Track 1", PlaybackStateCompat.STATE_PLAYING, new int[0]).invoke();
        PlaybackHost.await(() -> "Two".equals(text(big, R.id.tv_radio_name)));
        assertEquals(R.drawable.widget_background_1, background(big));
    }

    private String text(int widget, int id) {
        return ((TextView) widgets.getViewFor(widget).findViewById(id)).getText().toString();
    }

    private int icon(int widget, int id) {
        // Gives the resource id the drawable was loaded from, so it can be compared with
        // R.drawable ids.
        return shadowOf(((ImageView) widgets.getViewFor(widget).findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int background(int widget) {
        View root = widgets.getViewFor(widget).findViewById(R.id.layout_background);
        return shadowOf(root.getBackground()).getCreatedFromResId();
    }
}
