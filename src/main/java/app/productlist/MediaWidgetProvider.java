/*
 * Drives home-screen widgets that show the current station and stream text and offer playback
 * buttons. A receiver passes each broadcast to onReceive, which handles only the widget update
 * action and, from its extras, picks one of three paths: redraw just the background transparency,
 * redraw everything from the stored current radio, or redraw everything from the title, artist and
 * state it carries. Full redraws build a new RemoteViews per widget from layoutId and run the bind
 * steps for the station name, stream title, state icon and the previous and next buttons. The
 * fullLayout flag decides whether buttons send media keys or open the app.
 */
package app.productlist;

import app.core.AppPrefs;
import app.core.PlaybackHelper;
import app.core.RadioUtils;
import app.core.ResourceStrings;

import alarm.KeyValueStore;
import alarm.Radio;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylerex.skradio.R;
import com.cylerex.skradio.activities.ProductsActivity;
import com.cylerex.skradio.activities.SplashActivity;

public final class MediaWidgetProvider {

    @NonNull
    public static final Companion Companion = new Companion(null);
    public static final int maxItems = 8;
    /**
     * Class name of the widget receiver; together with the package name it forms the ComponentName
     * whose widget ids are updated.
     */
    @NonNull
    private final String receiverClassName;
    /**
     * When false, the stream title view is left exactly as the layout defines it.
     */
    private final boolean showMediaText;
    private final int layoutId;
    /**
     * True for the layout whose buttons send media keys; false makes every button open the app
     * instead.
     */
    private final boolean fullLayout;
    /**
     * Current radio cached by loadMediaInfo, null when none could be read; only refreshWidgets
     * reads it.
     */
    private Radio mediaInfo;

    /**
     * The layout id is inflated anew for every widget on every update.
     */
    public MediaWidgetProvider(@NonNull String receiverName,
                               boolean showMediaText,
                               int layoutId,
                               boolean fullLayout) {
        Intrinsics.checkNotNullParameter(receiverName, "receiverName");
        this.receiverClassName = receiverName;
        this.showMediaText = showMediaText;
        this.layoutId = layoutId;
        this.fullLayout = fullLayout;
    }

    public final void onReceive(@NonNull Context ctx,
                                @NonNull Intent intent) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        // Intents without an action are ignored.
        if (action == null) {
            return;
        }
        // Any other action is ignored; the hash test is a quick check before the exact string
        // comparison decides.
        if (action.hashCode() == 1619576947
                && action.equals("android.appwidget.action.APPWIDGET_UPDATE")) {
            Bundle extras = intent.getExtras();
            // An update with no extras changes nothing, not even a refresh from stored data.
            if (extras == null) {
                return;
            }
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(ctx);
            int[] widgetIds = widgetManager.getAppWidgetIds(
                    new ComponentName(ctx.getPackageName(), this.receiverClassName)
            );
            // A transparency extra takes priority, and the other extras are ignored in that case.
            if (extras.containsKey("widgetTransparency")) {
                Intrinsics.checkNotNull(widgetManager);
                Intrinsics.checkNotNull(widgetIds);
                applyTransparency(ctx, widgetManager, widgetIds, extras);
                return;
            }
            String mediaTitle = extras.getString("mediaTitle");
            String mediaArtist = extras.getString("mediaArtist");
            // With neither text supplied, the widgets are redrawn from the stored current radio
            // instead.
            if (mediaTitle == null && mediaArtist == null) {
                Intrinsics.checkNotNull(widgetManager);
                Intrinsics.checkNotNull(widgetIds);
                refreshWidgets(ctx, widgetManager, widgetIds);
                return;
            }
            // getInt returns 0 when state is absent, which selects the play/pause icon.
            int state = extras.getInt("state");
            Intrinsics.checkNotNull(widgetManager);
            Intrinsics.checkNotNull(widgetIds);
            // Only one of title and artist may be set: a missing title then shows "-", and a
            // missing artist hides the stream text view when media text is enabled.
            updateAllWidgets(ctx, widgetManager, widgetIds, mediaTitle, mediaArtist, state);
        }
    }

    private final void applyTransparency(@NonNull Context context,
                                         @NonNull AppWidgetManager widgetManager,
                                         @NonNull int[] widgetIds,
                                         @NonNull Bundle extras) {
        // Because the caller checked that the extra exists, its value is used; the stored value is
        // only the default handed to getInt.
        KeyValueStore keyValueStore = new KeyValueStore("key_widget_transparency");
        // The mapped value is passed to setBackgroundResource, so it has to be a drawable resource
        // id.
        int alpha = ResourceStrings.INSTANCE.transparencyToAlpha(
                extras.getInt("widgetTransparency",
                        Integer.parseInt(keyValueStore.getValue()))
        );
        for (int widgetId : widgetIds) {
            // A fresh RemoteViews with only the background set; the partial update merges it into
            // the widget's views, so texts and buttons stay.
            RemoteViews views = new RemoteViews(context.getPackageName(), this.layoutId);
            views.setInt(R.id.layout_background, "setBackgroundResource", alpha);
            widgetManager.partiallyUpdateAppWidget(widgetId, views);
        }
    }

    private final void updateAllWidgets(@NonNull Context context,
                                        @NonNull AppWidgetManager widgetManager,
                                        @NonNull int[] widgetIds,
                                        @Nullable String mediaTitle,
                                        @Nullable String mediaArtist,
                                        int state) {
        // The full update replaces the widget's views, so the stored transparency is applied
        // again with them.
        updateWidgetViews(context, widgetManager, widgetIds, mediaTitle, mediaArtist, state,
                true);
    }

    /**
     * Builds a fresh RemoteViews for each widget id and replaces that widget's views entirely, so
     * anything not bound here falls back to the layout defaults. Every widget gets the same title,
     * artist and state.
     */
    private final void updateWidgetViews(@NonNull Context context,
                                         @NonNull AppWidgetManager widgetManager,
                                         @NonNull int[] widgetIds,
                                         @Nullable String mediaTitle,
                                         @Nullable String mediaArtist,
                                         int state,
                                         boolean updateTransparency) {
        for (int widgetId : widgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), this.layoutId);
            if (updateTransparency) {
                // The stored transparency must be an integer string, since parseInt throws
                // otherwise.
                KeyValueStore keyValueStore = new KeyValueStore("key_widget_transparency");
                views.setInt(R.id.layout_background, "setBackgroundResource",
                        ResourceStrings.INSTANCE.transparencyToAlpha(
                                Integer.parseInt(keyValueStore.getValue())));
            }
            // The title goes to the station name view and the artist to the stream title view.
            bindStationName(context, views, mediaTitle);
            bindStreamTitle(context, views, mediaArtist);
            // The state, previous and next steps each set a different view, so their order among
            // themselves does not matter.
            bindStateIcon(context, views, state);
            bindPrevAction(context, views);
            bindNextAction(context, views);
            // updateAppWidget replaces the whole view set, unlike the partial update used for
            // transparency.
            widgetManager.updateAppWidget(widgetId, views);
        }
    }

    /**
     * Redraws every given widget from the stored current radio rather than from broadcast extras.
     */
    public final void refreshWidgets(@NonNull Context ctx,
                                     @NonNull AppWidgetManager appWidgetManager,
                                     @NonNull int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        loadMediaInfo();
        Radio radio = this.mediaInfo;
        // The station name becomes the title, and state 0 selects the play/pause icon on both
        // layouts; a missing radio gives a null title, which is shown as "-".
        updateWidgetViews(ctx, appWidgetManager, appWidgetIds, radio != null ? radio
                .getName() : null, ResourceStrings.INSTANCE.empty(StringCompanionObject.INSTANCE),
                0, true);
    }

    private final void loadMediaInfo() {
        // Any exception while reading the stored radio is treated as no radio, so reading it
        // cannot abort the redraw.
        try {
            this.mediaInfo = AppPrefs.INSTANCE.getCurrentRadio();
        } catch (Exception unused) {
            this.mediaInfo = null;
        }
    }

    private final void bindStationName(@NonNull Context context,
                                       @NonNull RemoteViews views,
                                       @Nullable String mediaTitle) {
        int stationView = R.id.tv_radio_name;
        // TextUtils.isEmpty treats null and a zero-length string alike, so either one shows a
        // dash.
        views.setTextViewText(stationView,
                TextUtils.isEmpty(mediaTitle) ? "-" : mediaTitle);
        // Tapping the station name launches the app through its splash screen.
        views.setOnClickPendingIntent(stationView, createLauncherIntent(context));
    }

    private final void bindStreamTitle(@NonNull Context context,
                                       @NonNull RemoteViews views,
                                       @Nullable String mediaArtist) {
        int mediaTextId = R.id.tv_stream_title;
        // Skip when media text is disabled for this variant.
        if (!this.showMediaText) {
            return;
        }

        // Non-empty text is shown with a launcher click; null or empty text removes the view from
        // the layout with GONE.
        if (!TextUtils.isEmpty(mediaArtist)) {
            views.setTextViewText(mediaTextId, mediaArtist);
            // Open app when the media text is tapped.
            views.setOnClickPendingIntent(mediaTextId, createLauncherIntent(context));
        } else {
            views.setViewVisibility(mediaTextId, View.GONE);
            return;
        }
        views.setViewVisibility(mediaTextId, View.VISIBLE);

    }

    private final void bindStateIcon(@NonNull Context context,
                                     @NonNull RemoteViews views,
                                     int state) {
        int stateIconId = R.id.btn_play;
        // Large widget: control actions are available for playback state updates.
        if (this.fullLayout) {
            // On the full layout, state 0 shows the play/pause icon, 3 the pause icon and every
            // other value the play icon; each one is wired to its own media key.
            switch (state) {
                case 0:
                    bindPlayPauseAction(context, views);
                    break;
                case 3:
                    bindPauseAction(context, views);
                    break;
                default:
                    bindPlayAction(context, views);
                    break;
            }
            // Small widget: state icon only opens the app.
        } else {
            // Example on the small layout: state 3 picks the pause icon, 0 the play/pause icon and
            // 2 the play icon, and every one of them opens the product screen.
            int iconResId = state != 0
                    ? (state != 3 ? R.drawable.ic_widget_play : R.drawable.ic_widget_pause)
                    : R.drawable.ic_widget_play_pause;
            views.setImageViewResource(stateIconId, iconResId);
            views.setOnClickPendingIntent(stateIconId, createOpenAppIntent(context));
        }
    }

    /**
     * Reached only from the full layout: the play icon sends a play media key built by
     * PlaybackHelper.
     */
    private final void bindPlayAction(Context context, RemoteViews views) {
        views.setImageViewResource(R.id.btn_play, R.drawable.ic_widget_play);
        views.setOnClickPendingIntent(R.id.btn_play,
                PlaybackHelper.INSTANCE.buildMediaButtonIntent(context, PlaybackStateCompat.ACTION_PLAY));
    }

    /**
     * Reached only from the full layout for state 3: the pause icon is wired to a pause media key.
     */
    private final void bindPauseAction(Context context, RemoteViews views) {
        views.setImageViewResource(R.id.btn_play, R.drawable.ic_widget_pause);
        views.setOnClickPendingIntent(R.id.btn_play,
                PlaybackHelper.INSTANCE.buildMediaButtonIntent(context, PlaybackStateCompat.ACTION_PAUSE));
    }

    private final void bindNextAction(@NonNull Context context,
                                      @NonNull RemoteViews views) {
        int nextId = R.id.btn_next;
        // Large widget: navigation actions can control playback directly.
        if (this.fullLayout) {
            views.setOnClickPendingIntent(nextId,
                    PlaybackHelper.INSTANCE.buildMediaButtonIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));
            // Small widget: navigation actions only open the app.
        } else {
            views.setOnClickPendingIntent(nextId, createOpenAppIntent(context));
        }
    }

    private final void bindPlayPauseAction(Context context, RemoteViews views) {
        // Small widget has no play/pause action.
        if (!this.fullLayout) {
            return;
        }
        // Uses the same view as the state icon; the play/pause action replaces the play and pause
        // binding on that view.
        int playPauseId = R.id.btn_play;
        views.setImageViewResource(playPauseId, R.drawable.ic_widget_play_pause);
        views.setOnClickPendingIntent(playPauseId,
                PlaybackHelper.INSTANCE.buildMediaButtonIntent(context, PlaybackStateCompat.ACTION_PLAY_PAUSE));
    }

    private final void bindPrevAction(@NonNull Context context,
                                      @NonNull RemoteViews views) {
        int prevId = R.id.btn_prev;
        // Large widget: the previous button can control playback directly.
        if (this.fullLayout) {
            // On the full layout the previous button sends a media key instead of launching anything.
            views.setOnClickPendingIntent(prevId,
                    PlaybackHelper.INSTANCE.buildMediaButtonIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));
            // Small widget: the previous button only opens the app.
        } else {
            views.setOnClickPendingIntent(prevId, createOpenAppIntent(context));
        }
    }

    /**
     * Used by the small layout's state, previous and next buttons, and every call puts the same
     * extra value. The product screen opens with its parent activities stacked behind it, and
     * request code 0 with FLAG_UPDATE_CURRENT makes all calls share one PendingIntent, refreshed
     * with the latest extras.
     */
    private final PendingIntent createOpenAppIntent(Context context) {
        // Build the product list screen as the full widget's open target.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent productIntent = new Intent(context, ProductsActivity.class);
        productIntent.putExtra(context.getString(R.string.defined_product_key), "full_widget");
        stackBuilder.addNextIntentWithParentStack(productIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                0,
                RadioUtils.INSTANCE.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        );
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getPendingIntent(...)");
        return pendingIntent;
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls share one PendingIntent, so
     * every launcher click in every widget fires the same splash intent.
     */
    private final PendingIntent createLauncherIntent(Context context) {
        // The normal home-screen app launch path.
        Intent launcherIntent = new Intent("android.intent.action.MAIN");
        launcherIntent.addCategory("android.intent.category.LAUNCHER");
        // NO_ANIMATION suppresses the activity transition when launching from the widget.
        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        launcherIntent.setComponent(
                new ComponentName(context.getPackageName(), SplashActivity.class.getName()));
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                launcherIntent,
                RadioUtils.INSTANCE.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        );
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(...)");
        return pendingIntent;
    }


    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
