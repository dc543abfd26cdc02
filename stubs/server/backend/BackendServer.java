/*
 * Backend stand-in: the app's own server can't be had, so this small HTTP server serves every path the app calls
 * (POST hotel-api-client/<path>, a JSON body in, the envelope {code, desc, content, accessToken, timestamp} out).
 * It keeps its state in memory (Store), seeded from the plain data files in stubs/server/seed/, and computes each
 * answer from the request and that state. It listens on 127.0.0.1 only.
 * Start: see README (mvn ... exec:java -Dexec.mainClass=backend.BackendServer [-Dbackend.port=8090]).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class BackendServer {
    public static final String PREFIX = "/hotel-api-client/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request: its JSON body (an empty object when the body is not a JSON object) and the member its token names. */
    public static class Req {
        public final String path;
        public final JsonObject body;
        public final String token;
        public final Store store;

        Req(String path, JsonObject body, String token, Store store) {
            this.path = path;
            this.body = body;
            this.token = token;
            this.store = store;
        }

        /** A body value as a string ("" when absent or null). */
        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int integer(String key, int dflt) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The member named by memberNo in the body, else by the token header; null when neither names one. */
        public JsonObject member() {
            JsonObject m = store.memberByNo(str("memberNo"));
            return m != null ? m : store.memberByToken(token);
        }
    }

    public interface Route {
        Object handle(Req req);
    }

    /** The routes by path (without the hotel-api-client/ prefix). */
    public static class Routes {
        final Map<String, Route> map = new LinkedHashMap<>();

        public void on(String path, Route route) {
            map.put(path, route);
        }
    }

    public final Store store;
    /** The paths served, in order (what the app has called). */
    public final List<String> served = new CopyOnWriteArrayList<>();
    private final Routes routes = new Routes();
    private HttpServer http;

    public BackendServer(Store store) {
        this.store = store;
        AccountRoutes.register(routes);
        MainRoutes.register(routes);
        CardRoutes.register(routes);
        CashierRoutes.register(routes);
        HotelRoutes.register(routes);
        MallRoutes.register(routes);
        OrderRoutes.register(routes);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port); returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String text = read(ex.getRequestBody());
        served.add(path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path);
        Object answer;
        Route route = path.startsWith(PREFIX) ? routes.map.get(path.substring(PREFIX.length())) : null;
        if (route == null) {
            answer = Envelope.fail("404", "no such path: " + path);
        } else {
            JsonObject body;
            try {
                JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                body = new JsonObject();
            }
            String token = ex.getRequestHeaders().getFirst("token");
            try {
                synchronized (store) {
                    answer = route.handle(new Req(path.substring(PREFIX.length()), body, token == null ? "" : token, store));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = Envelope.fail("999", "server error: " + e);
            }
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("backend.port", args.length > 0 ? args[0] : "8090"));
        BackendServer server = new BackendServer(Store.seeded());
        port = server.start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/ (Ctrl-C stops it)");
    }
}
