// Stand-in for the radio stations' stream servers (Icecast/SHOUTcast): serves each path as an endless MP3 stream
// over HTTP on 127.0.0.1, generated here (silent MPEG-1 Layer III frames at 128 kb/s), with ICY metadata:
// `icy-br`, and, when the client asks with `Icy-MetaData: 1`, `icy-metaint` and a `StreamTitle` that changes
// every few seconds. The first seconds go out at once, as stream servers burst on connect; the rest in real time.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class StreamServer {
    static final int FRAME_BYTES = 417;             // 144 * 128000 / 44100, no padding
    static final double FRAME_SECONDS = 1152 / 44100.0;
    static final int META_INTERVAL = 8192;
    static final int BURST_FRAMES = 200;            // about five seconds
    static final int FRAMES_PER_TITLE = 400;        // about ten seconds

    private final HttpServer server;

    public StreamServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::stream);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stream-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void stream(HttpExchange exchange) throws IOException {
        String station = exchange.getRequestURI().getPath().substring(1);
        boolean icy = "1".equals(exchange.getRequestHeaders().getFirst("Icy-MetaData"));
        exchange.getResponseHeaders().add("Content-Type", "audio/mpeg");
        exchange.getResponseHeaders().add("icy-br", "128");
        exchange.getResponseHeaders().add("icy-name", station);
        if (icy) {
            exchange.getResponseHeaders().add("icy-metaint", String.valueOf(META_INTERVAL));
        }
        // Length 0 makes HttpServer send chunked encoding, whereas Icecast sends the stream body
        // unchunked.
        exchange.sendResponseHeaders(200, 0);
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        long start = System.nanoTime();
        int untilMeta = META_INTERVAL;
        try (OutputStream out = exchange.getResponseBody()) {
            for (long n = 0; ; n++) {
                String title = station + " - Track " + (n / FRAMES_PER_TITLE + 1);
                for (int i = 0; i < FRAME_BYTES; ) {
                    int chunk = icy ? Math.min(untilMeta, FRAME_BYTES - i) : FRAME_BYTES - i;
                    out.write(frame, i, chunk);
                    i += chunk;
                    untilMeta -= chunk;
                    if (icy && untilMeta == 0) {
                        // The whole title goes out every time, whereas Icecast sends a single zero
                        // byte while the title is unchanged.
                        out.write(metadata(title));
                        untilMeta = META_INTERVAL;
                    }
                }
                long due = start + (long) ((n - BURST_FRAMES) * FRAME_SECONDS * 1e9);
                long wait = due - System.nanoTime();
                if (wait > 0) {
                    out.flush();
                    Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
                }
            }
        } catch (IOException | InterruptedException closed) {
            // the client went away
        }
    }

    static byte[] metadata(String title) {
        byte[] text = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
        int blocks = (text.length + 15) / 16;
        byte[] block = new byte[1 + blocks * 16];
        block[0] = (byte) blocks;
        System.arraycopy(text, 0, block, 1, text.length);
        return block;
    }
}
