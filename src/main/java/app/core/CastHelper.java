package app.core;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;

import com.cylerex.skradio.MyApplication;
import com.cylerex.skradio.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.images.WebImage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import analytics.AnalyticsFactory;

public final class CastHelper {
    public static final CastHelper INSTANCE = new CastHelper();

    private CastHelper() {}

    /**
     * Does nothing when Play Services is unavailable; delegate runs only after the shared
     * CastContext resolves successfully. Any exception thrown while requesting it is recorded to
     * Crashlytics rather than propagated.
     */
    public final void initCast(Context ctx, Function1<? super CastContext, Unit> delegate) {
        try {
            if (RadioUtils.INSTANCE.isPlayServicesAvailable(ctx)) {
                // Each call creates a new single-thread executor for the CastContext
                // initialisation.
                CastContext.getSharedInstance(ctx, Executors.newSingleThreadExecutor())
                        .addOnSuccessListener(castContext -> delegate.invoke(castContext));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * True only when a session manager, a current cast session and its remote media client all
     * exist; every other method here checks this before dereferencing the session.
     */
    public final boolean hasMediaClient(SessionManager session) {
        if (session == null) {
            return false;
        }
        CastSession castSession = session.getCurrentCastSession();
        return castSession != null && castSession.getRemoteMediaClient() != null;
    }

    public final void loadMedia(
            SessionManager session,
            MediaMetadataCompat media,
            Function1<? super Boolean, Unit> delegate) {
        // If no media client exists the delegate is never invoked, so callers get no callback at
        // all in that case.
        if (hasMediaClient(session)) {
            String mediaUri = media.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
            // HLS streams are refused up front with false, and no load request is sent.
            if (PlaybackHelper.INSTANCE.isHlsUrl(mediaUri)) {
                delegate.invoke(false);
            } else {
                Context ctx = MyApplication.Companion.getContext();

                new AnalyticsFactory().create(ctx).logEvent(ctx, "cast");

                RemoteMediaClient client = session.getCurrentCastSession().getRemoteMediaClient();

                MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
                metadata.putString(MediaMetadata.KEY_TITLE, media.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
                metadata.putString(MediaMetadata.KEY_SUBTITLE, ctx.getString(R.string.content_server));
                String iconUri = media.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI);
                // Falls back to the app logo so the receiver always gets one image.
                if (iconUri == null) {
                    iconUri = ctx.getString(R.string.url_logo);
                }
                metadata.addImage(new WebImage(Uri.parse(iconUri)));

                // Sent as a live audio/mpeg stream, and autoplay starts at position 0, since a
                // live stream has no meaningful seek offset.
                MediaInfo mediaInfo = new MediaInfo.Builder(media.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
                        .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                        .setContentType("audio/mpeg")
                        .setMetadata(metadata)
                        .build();

                MediaLoadOptions options = new MediaLoadOptions.Builder().setAutoplay(true).setPlayPosition(0L).build();

                // The delegate receives true only when the receiver reports a successful load
                // status.
                client.load(mediaInfo, options)
                        .setResultCallback(new CastLoadCallback(delegate));
            }
        }
    }

    public final void stopMedia(
            SessionManager session,
            Function0<Unit> delegate) {
        // The delegate fires on any result, success or failure, but never when no media client
        // exists.
        if (hasMediaClient(session)) {
            session.getCurrentCastSession().getRemoteMediaClient().stop()
                    .setResultCallback(new CastDoneCallback(delegate));
        }
    }

    static final class CastLoadCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
        private final Function1<? super Boolean, Unit> delegate;

        CastLoadCallback(Function1<? super Boolean, Unit> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onResult(RemoteMediaClient.MediaChannelResult result) {
            delegate.invoke(result.getStatus().isSuccess());
        }
    }

    static final class CastDoneCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
        private final Function0<Unit> delegate;

        CastDoneCallback(Function0<Unit> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onResult(RemoteMediaClient.MediaChannelResult it) {
            delegate.invoke();
        }
    }
}
