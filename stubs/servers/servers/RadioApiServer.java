// Stands in for the radio API that app.api.ApiService calls (genres, radio-info, sync, radio-times): HTTP/JSON on
// 127.0.0.1, answered from the station catalogue beside it (catalogue.json, read on every request).
// Station stream URLs are the catalogue's streamBase plus "/" plus the station's slug (where StreamServer runs).
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RadioApiServer {
    public static final Path CATALOGUE = Paths.get("stubs/servers/servers/catalogue.json");
    /** The station fields a sync edit carries over (LorlaDexManager.updateRadio). */
    private static final String[] EDITED = {"name", "url", "logoUrl", "website", "country", "language", "codec",
            "bitrate", "tags", "description", "city"};

    private final HttpServer server;
    private final Path catalogue;
    private final List<JsonObject> radioTimes = new CopyOnWriteArrayList<>();

    private RadioApiServer(int port, Path catalogue) throws IOException {
        this.catalogue = catalogue;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/genres", exchange -> answer(exchange, this::genres));
        server.createContext("/radio-info", exchange -> answer(exchange, this::radioInfo));
        server.createContext("/sync", exchange -> answer(exchange, this::sync));
        server.createContext("/radio-times", exchange -> answer(exchange, this::radioTimes));
        server.start();
    }

    public static RadioApiServer start(int port, Path catalogue) throws IOException {
        return new RadioApiServer(port, catalogue);
    }

    public void stop() {
        server.stop(0);
    }

    /** The listening-time uploads received so far. */
    public List<JsonObject> radioTimesUploads() {
        return radioTimes;
    }

    private JsonObject catalogue() throws IOException {
        JsonObject catalogue = JsonParser.parseString(Files.readString(this.catalogue)).getAsJsonObject();
        String streamBase = catalogue.get("streamBase").getAsString();
        for (JsonElement station : catalogue.getAsJsonArray("stations")) {
            String url = streamBase + "/" + station.getAsJsonObject().get("slug").getAsString();
            station.getAsJsonObject().addProperty("url", url);
            station.getAsJsonObject().addProperty("streamUrl", url);
        }
        return catalogue;
    }

    private JsonElement genres(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        reply.add("data", catalogue().get("genres"));
        return reply;
    }

    /** One station's info by its stream id; its rank is its place in the catalogue. */
    private JsonElement radioInfo(HttpExchange exchange) throws IOException {
        String streamId = query(exchange).get("stream_id");
        JsonArray stations = catalogue().getAsJsonArray("stations");
        for (int i = 0; i < stations.size(); i++) {
            JsonObject station = stations.get(i).getAsJsonObject();
            if (station.get("streamId").getAsString().equals(streamId)) {
                JsonObject info = new JsonObject();
                for (String field : new String[]{"description", "news", "newsLink", "socials"}) {
                    info.add(field, station.get(field));
                }
                info.addProperty("position", i + 1);
                info.add("genres", station.get("genreIds"));
                JsonObject reply = new JsonObject();
                reply.add("data", info);
                return reply;
            }
        }
        return null;
    }

    /** Compares the client's stations with the catalogue by uuid: new ones to add, changed ones to edit, gone ones to delete. */
    private JsonElement sync(HttpExchange exchange) throws IOException {
        Map<String, JsonObject> local = new HashMap<>();
        for (JsonElement radio : body(exchange).getAsJsonArray("radios")) {
            JsonElement uuid = radio.getAsJsonObject().get("uuid");
            if (uuid != null) {
                local.put(uuid.getAsString(), radio.getAsJsonObject());
            }
        }
        JsonArray add = new JsonArray();
        JsonArray edit = new JsonArray();
        JsonArray delete = new JsonArray();
        Set<String> known = new HashSet<>();
        for (JsonElement element : catalogue().getAsJsonArray("stations")) {
            JsonObject station = element.getAsJsonObject();
            String uuid = station.get("uuid").getAsString();
            known.add(uuid);
            JsonObject radio = local.get(uuid);
            if (radio == null) {
                add.add(station);
            } else {
                for (String field : EDITED) {
                    if (!Objects.equals(radio.get(field), station.get(field))) {
                        edit.add(station);
                        break;
                    }
                }
            }
        }
        for (String uuid : local.keySet()) {
            if (!known.contains(uuid)) {
                delete.add(uuid);
            }
        }
        JsonObject reply = new JsonObject();
        for (Map.Entry<String, JsonArray> list : Map.of("add", add, "edit", edit, "delete", delete).entrySet()) {
            if (!list.getValue().isEmpty()) {
                reply.add(list.getKey(), list.getValue());
            }
        }
        return reply;
    }

    private JsonElement radioTimes(HttpExchange exchange) throws IOException {
        JsonObject upload = body(exchange);
        radioTimes.add(upload);
        JsonObject reply = new JsonObject();
        reply.addProperty("stored", upload.getAsJsonArray("radioTimes").size());
        reply.addProperty("uploads", radioTimes.size());
        return reply;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private interface Route {
        JsonElement reply(HttpExchange exchange) throws IOException;
    }

    /** Sends the route's JSON; 404 when it finds nothing, 400 when the request cannot be read. */
    private static void answer(HttpExchange exchange, Route route) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            reply = route.reply(exchange);
            if (reply == null) {
                status = 404;
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = null;
        }
        byte[] bytes = (reply == null ? "{}" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
