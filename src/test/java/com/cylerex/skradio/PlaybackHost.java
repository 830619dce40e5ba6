package com.cylerex.skradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.session.ISession;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.ISessionManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import androidx.media.MediaBrowserServiceCompat;

import com.cylerex.skradio.services.MusicService;

import alarm.Radio;
import servers.StreamServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The device's and the host's part of playback under Robolectric: an audio decoder for the streams' format
 * (audio/mpeg; it decodes to silence, as the stream stand-in sends silence), and MusicService bound for
 * MediaBrowser clients as Android binds it, with the system's part of its media session (below).
 */
public final class PlaybackHost {
    private static final String DECODER = "host.audio.mpeg.decoder";
    /**
     * 1152 × 2 channels × 2 bytes = 4608 bytes.
     */
    private static final int PCM_FRAME_BYTES = 1152 * 2 * 2;   // one MP3 frame: 1152 samples, stereo, 16 bit

    private PlaybackHost() {
    }

    public static void registerAudioDecoder() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, "audio/mpeg");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName(DECODER)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build())
                .build());
        // Input buffers hold 4096 bytes; each output buffer holds one decoded frame.
        ShadowMediaCodec.addDecoder(DECODER, new ShadowMediaCodec.CodecConfig(4096, PCM_FRAME_BYTES, (in, out) -> {
            // The whole input is marked consumed, so no encoded bytes are left over.
            in.position(in.limit());
            // Zero bytes are silence. Writing no more than out.remaining() avoids a
            // BufferOverflowException.
            out.put(new byte[Math.min(out.remaining(), PCM_FRAME_BYTES)]);
        }));
    }

    public static ServiceController<MusicService> bindMusicService(Application app) {
        // Only sessions created after this get a record, so this runs before the service is
        // created.
        recordSessions(app);
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        ComponentName name = new ComponentName(app, MusicService.class);
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(name);
        // bindService for this component hands MediaBrowser clients the binder that onBind returns
        // for the browser interface intent.
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.get().onBind(bind));
        return service;
    }

    /** Each media session the app creates from now on gets the system's session record (Robolectric answers nothing). */
    private static void recordSessions(Application app) {
        MediaSessionManager manager = app.getSystemService(MediaSessionManager.class);
        // Replaces the manager's system binder. Only createSession is answered; every other call
        // gets binder()'s defaults.
        ReflectionHelpers.setField(manager, "mService", binder(ISessionManager.class, (name, args) -> {
            if (!name.equals("createSession")) {
                return null;
            }
            WeakReference<MediaSession> session = ReflectionHelpers.getField(args[1], "mMediaSession");
            return record(session.get());
        }));
    }

    /**
     * The system's session record: a controller's command reaches the session's callback (play -> dispatchPlay,
     * sendCustomAction -> dispatchCustomAction, ...), what the session sets reaches the controllers' callbacks
     * (setMetadata -> onMetadataChanged, sendEvent -> onEvent, ...), and its flags are what controllers read.
     */
    private static ISession record(MediaSession session) {
        // Copy-on-write, so callbacks can register or unregister while forEach is calling them.
        List<ISessionControllerCallback> controllers = new CopyOnWriteArrayList<>();
        // A one-element array, so the lambdas can change the value.
        long[] flags = {0};
        ISessionController controller = binder(ISessionController.class, (name, args) -> {
            if (name.equals("getFlags")) {
                return flags[0];
            } else if (name.equals("registerCallback")) {
                controllers.add((ISessionControllerCallback) args[1]);
            } else if (name.equals("unregisterCallback")) {
                // unregisterCallback passes the callback first; registerCallback passes it after
                // the package name.
                controllers.remove(args[0]);
            } else if (args != null && args[0] instanceof String) {
                Object[] dispatch = args.clone();
                dispatch[0] = new MediaSessionManager.RemoteUserInfo((String) args[0], Process.myPid(), Process.myUid());
                if (name.equals("sendMediaButton")) {
                    // dispatchMediaButton takes an ACTION_MEDIA_BUTTON intent, not the bare
                    // KeyEvent.
                    dispatch[1] = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (KeyEvent) args[1]);
                }
                // For example "sendCustomAction" gives "dispatchCustomAction", "play" gives
                // "dispatchPlay", and "skipToQueueItem" gives "dispatchSkipToItem".
                String action = name.startsWith("send") ? name.substring(4) : name;
                call(session, "dispatch" + Character.toUpperCase(action.charAt(0))
                        + action.substring(1).replace("ToQueueItem", "ToItem"), dispatch);
                // true answers the commands that return a boolean.
                return true;
            }
            return null;
        });
        return binder(ISession.class, (name, args) -> {
            if (name.equals("getController")) {
                return controller;
            } else if (name.equals("setFlags")) {
                // setFlags takes an int; it is kept as a long for getFlags.
                flags[0] = (Integer) args[0];
            }
            // For example "setMetadata" goes to "onMetadataChanged" and "sendEvent" to "onEvent".
            // Other calls reach no controller.
            String update = name.equals("sendEvent") ? "onEvent" : name.startsWith("set") ? "on" + name.substring(3) + "Changed" : null;
            if (update != null) {
                controllers.forEach(callback -> call(callback, update, args));
            }
            return null;
        });
    }

    private interface Handler {
        Object handle(String name, Object[] args) throws Exception;
    }

    private static <T> T binder(Class<T> type, Handler handler) {
        Binder binder = new Binder();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // asBinder returns the same Binder every time for this proxy.
            if (method.getName().equals("asBinder")) {
                return binder;
            }
            if (method.getDeclaringClass() == Object.class) {
                // equals, hashCode and toString are answered by the Binder.
                return method.invoke(binder, args);
            }
            Object result = handler.handle(method.getName(), args);
            Class<?> returns = method.getReturnType();
            // An IBinder return gets a fresh Binder rather than null.
            if (result == null && returns == IBinder.class) {
                return new Binder();
            }
            if (result != null || !returns.isPrimitive() || returns == void.class) {
                return result;
            }
            // A null for a primitive return type would fail to unbox, so false, 0L or 0 is
            // returned instead.
            return returns == boolean.class ? (Object) false : returns == long.class ? (Object) 0L : (Object) 0;
        }));
    }

    /** Calls target's method of that name with as many of the arguments as it takes, if it has one. */
    private static void call(Object target, String name, Object[] args) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            // Only methods declared on the target's own class are searched, not inherited ones.
            // Extra arguments are dropped.
            if (method.getName().equals(name) && method.getParameterCount() <= args.length) {
                try {
                    method.setAccessible(true);
                    method.invoke(target, Arrays.copyOf(args, method.getParameterCount()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                // Only the first match is called. With no match, nothing happens.
                return;
            }
        }
    }

    /** Runs the main looper and the clock along with real time (the player's threads and the stream run in it) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // Gives up after 30 seconds of real time.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round moves the looper clock 10 ms and sleeps 10 ms, so the clock and the real
            // threads keep pace.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The device's part: the active network reaches the internet over this transport. */
    public static void network(Context context, int transport) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Stations in this order, each streaming from the stand-in at its lower-case name. */
    public static List<Radio> stations(StreamServer streams, String... names) {
        List<Radio> stations = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            String url = "http://127.0.0.1:" + streams.port() + "/" + names[i].toLowerCase();
            Radio station = new Radio(names[i], url, url, names[i].toLowerCase(), false);
            // The order is the station's index in names.
            station.setOrder(i);
            station.insert();
            stations.add(station);
        }
        return stations;
    }
}
