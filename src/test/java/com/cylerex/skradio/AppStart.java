package com.cylerex.skradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import alarm.Radio;
import servers.RadioApiServer;
import servers.StreamServer;

/**
 * The README's start command: runs the app in Robolectric, the host. Robolectric creates MyApplication from the
 * manifest; this creates the manifest's provider (androidx.startup), launches the manifest's launcher activity as
 * Android does, follows the activities it starts, idles the main looper, writes a PNG of the screen
 * (target/start.png) and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tablet-wide display, where the main screen shows its station list beside the player.
@Config(qualifiers = "w960dp-h600dp-xhdpi")
public class AppStart {

    /**
     * Lets the start run with plain java: failures go to stderr, and the exit code is 0 only on
     * success.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device's part: Android creates the manifest's content providers as the process starts
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        RadioApiServer.start(URI.create(app.getString(R.string.api_base_url)).getPort(), RadioApiServer.CATALOGUE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The decoder must exist before playback looks for an audio/mpeg codec.
        PlaybackHost.registerAudioDecoder();
        // the stations' streams, at the catalogue's streamBase
        new StreamServer(URI.create(JsonParser.parseString(Files.readString(RadioApiServer.CATALOGUE))
                .getAsJsonObject().get("streamBase").getAsString()).getPort());
        PlaybackHost.network(app, NetworkCapabilities.TRANSPORT_WIFI);
        PlaybackHost.bindMusicService(app);
        Activity activity = null;
        // The launcher activity may start another one; each started activity is built in turn
        // until none follows. The last one is the screen.
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        // the first start fetches the catalogue's stations in the background
        PlaybackHost.await(() -> !Radio.Companion.getAllRadios().isEmpty());
        View screen = activity.getWindow().getDecorView();
        // and for the screen to show them
        String first = Radio.Companion.getAllRadios().get(0).getName();
        PlaybackHost.await(() -> texts(screen, new ArrayList<>()).contains(first));
        // createBitmap throws if the decor view has zero width or height, so the screen must be
        // laid out by now.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen: " + activity.getClass().getName() + ", written to target/start.png");
        texts(screen, new ArrayList<>()).forEach(System.out::println);
    }

    /** The texts of the shown views, in the order they are laid out in the tree. */
    private static List<String> texts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
