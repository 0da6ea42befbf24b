package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in backend for the app, on 127.0.0.1. Answers the form API (POST /public/app_api_sprint15/,
 * dispatched on "tag"), serves stored files (GET /public/storage/kind/file), the video
 * extraction requests (GET /extractor/?videoId=, GET /ytdl/...v=id) and the pages the app shows in
 * web views. State lives in memory, loaded from data/data.json at each start.
 */
public class StubServer {
    static final String API_PATH = "/public/app_api_sprint15/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Path dataDir;
    private final Api api;

    private StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        String json = new String(Files.readAllBytes(dataDir.resolve("data.json")), StandardCharsets.UTF_8);
        this.api = new Api(GSON.fromJson(json, JsonObject.class));
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts on a free port with the data from stubs/server/data (or -Dstubserver.data). */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        Path dir = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
        try {
            StubServer server = new StubServer(port, dir);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server: can't start with data from " + dir.toAbsolutePath(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last OTP issued for this mobile (it can't be sent by SMS here), or null. */
    public synchronized String lastOtp(String mobile) {
        return api.lastOtps.get(mobile);
    }

    /** The crash reports received so far, each as its form fields plus createdAt. */
    public synchronized List<Map<String, String>> crashLogs() {
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonObject log : Api.objects(api.all("crashLogs"))) {
            Map<String, String> m = new LinkedHashMap<>();
            log.keySet().forEach(k -> m.put(k, Api.s(log, k)));
            out.add(m);
        }
        return out;
    }

    /** The live state (users, enrolments, tickets, ...), for tests to read or change. */
    public synchronized JsonObject state() {
        return api.db;
    }

    /** Runs the form API in-process: the same reply a POST with these fields gets. */
    public synchronized JsonObject call(Map<String, String> fields) {
        Map<String, String> p = new LinkedHashMap<>(fields);
        p.put("_base", baseUrl());
        return api.handle(p);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    // ---- routing ----------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host;
            if (path.equals(API_PATH) && ex.getRequestMethod().equals("POST")) {
                Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                p.put("_base", base);
                JsonObject reply;
                synchronized (this) {
                    reply = api.handle(p);
                }
                send(ex, 200, "application/json; charset=utf-8", json(reply, base));
            } else if (path.startsWith("/public/storage/")) {
                file(ex, path.substring("/public/storage/".length()));
            } else if (path.equals("/extractor/") || path.equals("/extractor")) {
                JsonObject reply;
                synchronized (this) {
                    try {
                        reply = api.extraction(q.get("videoId"));
                    } catch (Api.Refusal r) {
                        reply = Api.error(r.getMessage());
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", json(reply, base));
            } else if (path.startsWith("/ytdl/")) {
                String raw = ex.getRequestURI().toString();
                String id = raw.substring(raw.lastIndexOf("v=") + 2).split("&")[0];
                JsonObject m = api.find("media", "videoId", raw.contains("v=") ? id : null);
                if (m == null) send(ex, 404, "text/plain", bytes("video not found"));
                else send(ex, 200, "application/json; charset=utf-8", json(ytdl(m), base));
            } else {
                String html;
                synchronized (this) {
                    html = Pages.page(api, base, path, q, ex.getRequestMethod().equals("POST")
                            ? form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : q);
                }
                if (html == null) send(ex, 404, "text/plain", bytes("not found"));
                else send(ex, 200, "text/html; charset=utf-8", bytes(html));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", bytes(GSON.toJson(Api.error("Server error: " + e))));
        } finally {
            ex.close();
        }
    }

    /** The reply of the ytdl-style lookup: separate video-only formats and one audio format. */
    private JsonObject ytdl(JsonObject media) {
        String file = Api.s(media, "file");
        JsonObject o = new JsonObject();
        JsonArray audio = new JsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("format_id", "140");
        a.addProperty("ext", "m4a");
        a.addProperty("acodec", "mp4a.40.2");
        a.addProperty("vcodec", "none");
        a.addProperty("filesize", size("video/" + file + "_audio.m4a"));
        a.addProperty("url", "{base}/public/storage/video/" + file + "_audio.m4a");
        audio.add(a);
        JsonArray video = new JsonArray();
        String[][] formats = {{"160", "144"}, {"133", "240"}, {"134", "360"}, {"136", "720"}};
        for (String[] f : formats) {
            JsonObject v = new JsonObject();
            String name = file + "_" + f[1] + "_v.mp4";
            v.addProperty("format_id", f[0]);
            v.addProperty("ext", "mp4");
            v.addProperty("acodec", "none");
            v.addProperty("vcodec", "avc1.42c01e");
            v.addProperty("filesize", size("video/" + name));
            v.addProperty("resolution", f[1] + "p");
            v.addProperty("url", "{base}/public/storage/video/" + name);
            video.add(v);
        }
        o.add("audio_formats", audio);
        o.add("video_formats", video);
        return o;
    }

    // ---- files ------------------------------------------------------------------------------

    byte[] readFile(String kindAndName) {
        if (kindAndName.contains("..")) return null;
        synchronized (this) {
            byte[] uploaded = api.uploads.get(kindAndName);
            if (uploaded != null) return uploaded;
        }
        Path f = dataDir.resolve("files").resolve(kindAndName);
        try {
            return Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private String size(String kindAndName) {
        byte[] b = readFile(kindAndName);
        return b == null ? "0" : String.valueOf(b.length);
    }

    /** Serves a stored file; a single "bytes=a-b" range is honoured, as players and downloaders ask. */
    private void file(HttpExchange ex, String kindAndName) throws IOException {
        byte[] body = readFile(URLDecoder.decode(kindAndName, StandardCharsets.UTF_8));
        if (body == null) {
            send(ex, 404, "text/plain", bytes("file not found"));
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] ab = range.substring(6).split("-", -1);
            int from = ab[0].isEmpty() ? Math.max(0, body.length - Integer.parseInt(ab[1])) : Integer.parseInt(ab[0]);
            int to = ab[0].isEmpty() || ab[1].isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(ab[1]));
            if (from >= body.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(body, from, part, 0, part.length);
            send(ex, 206, mime(kindAndName), part);
            return;
        }
        send(ex, 200, mime(kindAndName), body);
    }

    private static String mime(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".m4a")) return "audio/mp4";
        return "application/octet-stream";
    }

    // ---- plumbing ---------------------------------------------------------------------------

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** JSON text of a reply, with the "{base}" placeholder of the data set filled in. */
    private static byte[] json(JsonObject reply, String base) {
        return bytes(GSON.toJson(reply).replace("{base}", base));
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** Parses a query string or a form body (a trailing '&' is fine). */
    static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
