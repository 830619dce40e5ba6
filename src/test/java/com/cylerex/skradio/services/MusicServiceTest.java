package com.cylerex.skradio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import alarm.KeyValueStore;
import alarm.Radio;
import alarm.RadioTime;
import app.core.AppPrefs;
import app.player.AudioPlayer;
import com.cylerex.skradio.PlaybackHost;
import com.cylerex.skradio.R;
import com.cylerex.skradio.viewModel.DeviceEqualizer;
import com.cylerex.skradio.viewModel.EqualizerViewModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import media.MediaBrowserHelper;
import model.FocusAction;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;
import servers.RadioApiServer;
import servers.StreamServer;

/** MusicService built and bound as Android does, driven through the app's MediaBrowserHelper as its clients are. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Radio> stations = new ArrayList<>();
    private final List<String> children = new ArrayList<>();
    private StreamServer streams;
    private RadioApiServer api;
    private ServiceController<MusicService> service;
    private MediaBrowserHelper client;
    private PlaybackStateCompat state;
    private MediaMetadataCompat metadata;
    private Bundle extras;

    @Before
    public void setUp() throws Exception {
        // the app's database outlives a test in Robolectric's sandbox: start from no stations and default settings
        Radio.Companion.getAllRadios().forEach(Radio::delete);
        // Wi-Fi-only, autoplay and the focus action start at "0". Tests that need other values
        // save them after setUp.
        new KeyValueStore("key_is_wifi_only_enabled", "0").save();
        new KeyValueStore("key_is_autoplay_enabled", "0").save();
        new KeyValueStore("key_audio_focus_action", "0").save();
        PlaybackHost.registerAudioDecoder();
        streams = new StreamServer(0);
        // Three stations on the local stream server, in the order One, Two, Three.
        stations.addAll(PlaybackHost.stations(streams, "One", "Two", "Three"));
    }

    /** Binds the service and connects the client, as the main screen does when it starts. */
    private void connect() {
        service = PlaybackHost.bindMusicService(app);
        client = new MediaBrowserHelper(app, MusicService.class) {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> items) {
                // Each child is recorded as "id name", the same form the browse test builds from
                // the stations.
                items.forEach(item -> children.add(item.getMediaId() + " " + item.getDescription().getTitle()));
            }
        };
        client.registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
                state = playbackState;
            }

            @Override
            public void onMetadataChanged(MediaMetadataCompat mediaMetadata) {
                metadata = mediaMetadata;
            }

            @Override
            public void onExtrasChanged(Bundle sessionExtras) {
                extras = sessionExtras;
            }
        });
        client.onStart();
        // connect() returns only once the browse root's children have loaded, so the client is
        // connected for every caller.
        PlaybackHost.await(() -> !children.isEmpty());
    }

    @After
    public void tearDown() {
        // The client disconnects before the service is destroyed, mirroring the order in which
        // they were set up.
        client.onStop();
        service.destroy();
        streams.stop();
        if (api != null) {
            api.stop();
        }
    }

    @Test
    public void browseRootListsTheStationsToAConnectedClient() {
        connect();
        List<String> expected = new ArrayList<>();
        stations.forEach(station -> expected.add(station.getId() + " " + station.getName()));
        assertEquals(expected, children);
        MediaBrowserHelper unconnected = new MediaBrowserHelper(app, MusicService.class);
        // Without onStart there is no connection, and getTransportControls throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, unconnected::getTransportControls);
    }

    @Test
    public void playStreamsTheStationWithItsTitleAsArtistUnderTheNotification() {
        connect();
        client.getTransportControls().play();
        // the queue's last station is the current one until another is chosen
        PlaybackHost.await(() -> "three - Track 1".equals(artist()));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state.getState());
        assertEquals("Three", title());
        // Playing moves the service to the foreground with a notification.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
    }

    @Test
    public void pauseNextAndPreviousMoveTheStateAndTheStation() {
        connect();
        client.getTransportControls().play();
        PlaybackHost.await(() -> state.getState() == PlaybackStateCompat.STATE_PLAYING);
        client.getTransportControls().pause();
        PlaybackHost.await(() -> state.getState() == PlaybackStateCompat.STATE_PAUSED);
        // Skipping wraps around the queue: next after Three is One, and previous before One is
        // Three. The paused state survives the skips.
        client.getTransportControls().skipToNext();
        PlaybackHost.await(() -> "One".equals(title()));
        client.getTransportControls().skipToNext();
        PlaybackHost.await(() -> "Two".equals(title()));
        client.getTransportControls().skipToPrevious();
        PlaybackHost.await(() -> "One".equals(title()));
        client.getTransportControls().skipToPrevious();
        PlaybackHost.await(() -> "Three".equals(title()));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state.getState());
    }

    @Test
    public void selectRadioSwitchesThePlayingStream() {
        connect();
        client.getTransportControls().play();
        PlaybackHost.await(() -> "three - Track 1".equals(artist()));
        selectRadio(stations.get(0));
        PlaybackHost.await(() -> "one - Track 1".equals(artist()));
        assertEquals("One", title());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state.getState());
    }

    @Test
    public void wifiOnlyPlaysOnlyOnWifiAndPausesWhenItGoes() {
        connect();
        new KeyValueStore("key_is_wifi_only_enabled", "1").save();
        // With Wi-Fi-only on and a cellular network, play is refused. The reason arrives in the
        // session extras under the TOAST_ERROR key.
        PlaybackHost.network(app, NetworkCapabilities.TRANSPORT_CELLULAR);

        client.getTransportControls().play();
        PlaybackHost.await(() -> extras != null && extras.containsKey("com.cylerex.radio.EXTRA.TOAST_ERROR"));
        assertEquals(app.getString(R.string.is_wifi_turned_off, app.getString(R.string.wifi)),
                extras.getString("com.cylerex.radio.EXTRA.TOAST_ERROR"));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state.getState());

        PlaybackHost.network(app, NetworkCapabilities.TRANSPORT_WIFI);
        client.getTransportControls().play();
        PlaybackHost.await(() -> state.getState() == PlaybackStateCompat.STATE_PLAYING);

        // Wi-Fi goes: the service's network callback tells ConnectivityReceiver, which pauses playback
        PlaybackHost.network(app, NetworkCapabilities.TRANSPORT_CELLULAR);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calls onLost on every registered callback directly, as the system does when a network
        // goes.
        shadowOf(connectivity).getNetworkCallbacks().forEach(callback -> callback.onLost(connectivity.getActiveNetwork()));
        PlaybackHost.await(() -> state.getState() == PlaybackStateCompat.STATE_PAUSED);
    }

    @Test
    @Config(shadows = DeviceEqualizer.class)
    public void theEqualizerSetOnTheScreenIsAppliedToThePlayersSession() {
        AppPrefs.INSTANCE.setEqualizerPreset(app, (short) -1);
        EqualizerViewModel screen = new EqualizerViewModel(app);
        screen.initEqualizer(1);
        screen.setEnabled(true);
        // Band 1 is set to 600 through the screen's view model before the service exists. The
        // player must pick it up when it starts playing.
        screen.setBandLevel(screen.getBands().get(1), (short) 600);
        connect();
        AudioPlayer player = ReflectionHelpers.getField(service.get(), "player");
        client.getTransportControls().play();
        // The player creates its equalizer only once playback starts, hence the wait.
        PlaybackHost.await(() -> ReflectionHelpers.getField(player, "equalizer") != null);
        Equalizer equalizer = ReflectionHelpers.getField(player, "equalizer");
        assertEquals(600, equalizer.getBandLevel((short) 1));
        screen.setEnabled(false);
    }

    @Test
    public void changeBufferSizeRebuildsThePlayerWithTheNewBuffer() {
        connect();
        AudioPlayer player = ReflectionHelpers.getField(service.get(), "player");
        client.getTransportControls().play();
        PlaybackHost.await(() -> exoState(player) == Player.STATE_READY);
        ExoPlayer before = exoPlayer(player);
        changeBufferSize(20_000);
        // The buffer change replaces the ExoPlayer instance, so identity shows the rebuild.
        PlaybackHost.await(() -> exoPlayer(player) != before);
        // twenty seconds of audio are not there yet: the stream sends five at once, then plays in real time
        idle(Duration.ofSeconds(3));
        assertEquals(Player.STATE_BUFFERING, exoState(player));
        // 1000 ms is less than the five seconds the stream sends at once, so the new player
        // becomes ready straight away.
        changeBufferSize(1_000);
        PlaybackHost.await(() -> exoState(player) == Player.STATE_READY);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state.getState());
    }

    @Test
    public void focusLossPausesOrStopsBySetting() {
        connect();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        AudioPlayer player = ReflectionHelpers.getField(service.get(), "player");
        client.getTransportControls().play();
        PlaybackHost.await(() -> "three - Track 1".equals(artist()));
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertTrue(player.isPlaying());          // held for the focus to come back
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(player.isPlaying());

        // From here on, a focus loss stops playback instead of pausing it.
        new KeyValueStore("key_audio_focus_action", String.valueOf(FocusAction.Companion.toId(FocusAction.Stop))).save();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        PlaybackHost.await(() -> state.getState() == PlaybackStateCompat.STATE_STOPPED);
        // 100 ms later the service must still be running, not stopped by itself, so a focus gain
        // can start playback again.
        idle(Duration.ofMillis(100));
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        PlaybackHost.await(() -> state.getState() == PlaybackStateCompat.STATE_PLAYING);
    }

    @Test
    public void anEmptyStationListIsSyncedAndListeningTimeIsReported() throws Exception {
        Radio.Companion.getAllRadios().forEach(Radio::delete);
        String catalogue = Files.readString(RadioApiServer.CATALOGUE);
        JsonObject json = JsonParser.parseString(catalogue).getAsJsonObject();
        Path local = Files.createTempFile("catalogue", ".json");
        // Points every catalogue stream at the local stream server, so the synced stations play
        // locally.
        Files.writeString(local, catalogue.replace(json.get("streamBase").getAsString(), "http://127.0.0.1:" + streams.port()));
        // Listens on the port of api_base_url, so the app's requests reach this server.
        api = RadioApiServer.start(URI.create(app.getString(R.string.api_base_url)).getPort(), local);
        PlaybackHost.network(app, NetworkCapabilities.TRANSPORT_WIFI);
        // nine listens so far: the next one makes the statistics due for upload
        String month = new SimpleDateFormat("yyMM", new Locale("en")).format(new Date());
        RadioTime.repo.resetListenCounts();
        for (int i = 0; i < 9; i++) {
            RadioTime.repo.recordListen("earlier", month, 60);
        }
        connect();
        assertEquals(json.getAsJsonArray("stations").size(), children.size());

        client.getTransportControls().play();
        PlaybackHost.await(() -> state.getState() == PlaybackStateCompat.STATE_PLAYING && title() != null);
        String timesId = Radio.Companion.getAllRadios().stream()
                .filter(station -> station.getName().equals(title())).findFirst().get().getTimesId();
        // Eleven seconds of playing on the main clock are reported as "time":11 for the station's
        // timesId.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        client.getTransportControls().pause();
        PlaybackHost.await(() -> !api.radioTimesUploads().isEmpty());
        // The upload's text is the failure message, so a mismatch shows what was actually sent.
        assertTrue(api.radioTimesUploads().get(0).toString(),
                api.radioTimesUploads().get(0).toString().contains("\"radio_name\":\"" + timesId + "\",\"month_code\":\"" + month + "\",\"time\":11"));

        // the upload resets the counts; a stop after the pause counts no second span
        PlaybackHost.await(() -> RadioTime.repo.getAll().isEmpty());
        client.getTransportControls().stop();
        PlaybackHost.await(() -> state.getState() == PlaybackStateCompat.STATE_STOPPED);
        assertTrue(RadioTime.repo.getAll().isEmpty());
    }

    private void selectRadio(Radio station) {
        Bundle args = new Bundle();
        args.putInt("id_radio", station.getId());
        client.getTransportControls().sendCustomAction("select_radio", args);
    }

    private void changeBufferSize(int milliseconds) {
        Bundle args = new Bundle();
        args.putInt("buffer_size", milliseconds);
        client.getTransportControls().sendCustomAction("change_buffer_size", args);
    }

    private static ExoPlayer exoPlayer(AudioPlayer player) {
        return ReflectionHelpers.getField(player, "mediaPlayer");
    }

    private static int exoState(AudioPlayer player) {
        // A null mediaPlayer counts as STATE_IDLE.
        return exoPlayer(player) == null ? Player.STATE_IDLE : exoPlayer(player).getPlaybackState();
    }

    private String artist() {
        return metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
    }

    private String title() {
        return metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    /** Runs the main looper and the clock along with real time (the player's threads and the stream run in it). */
    private static void idle(Duration duration) {
        // Polls until real time has passed. The stream and the player's threads run on real time,
        // not on the looper's clock.
        long end = System.currentTimeMillis() + duration.toMillis();
        PlaybackHost.await(() -> System.currentTimeMillis() >= end);
    }

}
