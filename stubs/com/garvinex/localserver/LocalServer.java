package com.garvinex.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in: a small local replacement of the servers the app talks to (the wallpaper server first),
 * on 127.0.0.1, port 18080 (system property localserver.port overrides). Each endpoint is an
 * HttpHandler of this package, registered by one line in start(). Data lives in
 * stubs/localserver-data/AREA/ (system property localserver.data overrides the folder).
 * Standalone, from the project root: java -cp target/classes:ANDROID_ALL_JAR (for org.json)
 * com.garvinex.localserver.LocalServer
 */
public final class LocalServer {

    /** Key of the running server in the system properties: JVM-wide, as each Robolectric sandbox loads this class anew. */
    private static final String RUNNING = "localserver.running";

    private LocalServer() {
    }

    /**
     * Starts the server once per JVM; later calls return at once. A port already taken (a server
     * of another JVM) counts as running.
     */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(RUNNING) != null) {
                return;
            }
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
                s.createContext("/wallpaper/daily", new DailyListHandler());
                s.createContext("/wallpaper/vip", new VipListHandler());
                s.createContext("/wallpaper/themes", new ThemeListHandler());
                s.createContext("/wallpaper/images/", new ImageFileHandler());
                s.createContext("/common/app/update/", new UpdateHandler());
                s.createContext("/common/analytics/upload/", new AnalyticsUploadHandler());
                s.createContext("/recommendation/apps", new RecommendationHandler());
                s.createContext("/pubnative/native", new PubNativeHandler());
                s.createContext("/glispa/native", new GlispaHandler());
                s.createContext("/ads/track", new AdTrackHandler());
                s.setExecutor(Executors.newCachedThreadPool());
                s.start();
                System.getProperties().put(RUNNING, s);
            } catch (BindException e) {
                return;
            } catch (IOException e) {
                throw new IllegalStateException("local server not started", e);
            }
        }
    }

    public static void stop() {
        synchronized (System.getProperties()) {
            Object s = System.getProperties().remove(RUNNING);
            if (s != null) {
                ((HttpServer) s).stop(0);
            }
        }
    }

    static int port() {
        return Integer.getInteger("localserver.port", 18080);
    }

    public static void main(String[] args) {
        start();
        System.out.println("local server on http://127.0.0.1:" + port());
    }

    // ---- shared by the handlers ----

    static File dataDir(String area) {
        return new File(System.getProperty("localserver.data", "stubs/localserver-data"), area);
    }

    /** The tab-separated rows of AREA/NAME, without blank lines and # comments. */
    static List<String[]> table(String area, String name) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : Files.readAllLines(new File(dataDir(area), name).toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    /** The query (and a form body) as a map; the last value of a repeated name wins. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    /** http://HOST:PORT as the client addressed this server. */
    static String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + port());
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    /** {"result":1,"reason":"","data":DATA} */
    static void sendData(HttpExchange ex, String dataJson) throws IOException {
        send(ex, 200, "application/json; charset=utf-8",
                ("{\"result\":1,\"reason\":\"\",\"data\":" + dataJson + "}").getBytes(StandardCharsets.UTF_8));
    }

    /** A refused request: {"result":0,"reason":REASON}. */
    static void sendError(HttpExchange ex, String reason) throws IOException {
        send(ex, 200, "application/json; charset=utf-8",
                ("{\"result\":0,\"reason\":" + quote(reason) + "}").getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
