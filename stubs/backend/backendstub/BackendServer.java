// Stands in for the app's backend (ApiConfig.API_BASE_URL), which can't be had: a small HTTP server on
// 127.0.0.1 that keeps its data in memory (Store) and answers the app's endpoints with the JSON envelope
// the app reads (module/bean/BaseEntity): {"success", "code", "message", "timestamp", "data"}.
// Endpoints are registered area by area (SignInRoutes, ShellRoutes, HomeRoutes, OssRoutes, ...: one class
// per area with a static register(), listed in AREAS below).
package backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** The areas whose endpoints the server answers; a new area adds its register() here. */
    private static final Runnable[] AREAS = {
            SignInRoutes::register,
            ShellRoutes::register,
            HomeRoutes::register,
            OssRoutes::register,
    };

    /** code of a successful reply; "101001" is the session-expired code BaseObserver checks. */
    static final String CODE_OK = "0";
    static final String CODE_SESSION_EXPIRED = "101001";
    static final String CODE_FAILED = "100000";

    static final Gson GSON = new Gson();

    /** An endpoint answering with the data of the envelope, or throwing Failure for success=false. */
    interface Endpoint {
        Object answer(Call call) throws Failure;
    }

    /** A handler for plain HTTP under a path prefix (no envelope, no x-token): Geetest, OSS objects. */
    interface RawEndpoint {
        void handle(HttpExchange exchange, String rest) throws IOException;
    }

    private static final Map<String, Endpoint> routes = new HashMap<>();
    private static final Map<String, Boolean> needsToken = new HashMap<>();
    private static final Map<String, RawEndpoint> rawRoutes = new HashMap<>();

    private static HttpServer server;
    private static ExecutorService executor;
    private static int port;

    private BackendServer() {
    }

    /**
     * Starts the server once per class loader and points the app at it: the system properties
     * api.base.url (read by ApiConfig.API_BASE_URL) and image.base.url (ApiConfig.IMAGE_BASE_URL).
     * Call it before the app touches ApiConfig. A restart after stop() binds the same port again.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        if (routes.isEmpty()) {
            for (Runnable area : AREAS) {
                area.run();
            }
        }
        synchronized (Store.LOCK) {
            Store.reset();
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen", e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", BackendServer::dispatch);
        server.setExecutor(executor);
        server.start();
        port = server.getAddress().getPort();
        System.setProperty("api.base.url", baseUrl());
        System.setProperty("image.base.url", baseUrl() + Seed.BUCKET);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Forgets every user, token, code and object and reloads the seed data: for a test's start. */
    public static void reset() {
        synchronized (Store.LOCK) {
            Store.reset();
        }
    }

    /** The SMS code last issued for the phone by front/sendRegSMS (no SMS can be sent), or null. */
    public static String smsCode(String phone) {
        synchronized (Store.LOCK) {
            return Store.smsCodes.get(phone);
        }
    }

    /** Marks the user of the phone as one who has a class circle (bizState "1"), as circle set-up does. */
    public static void giveCircle(String phone) {
        synchronized (Store.LOCK) {
            Store.userByPhone(phone).bizState = "1";
        }
    }

    /** The bytes stored under the object key (as uploaded through OSS, leading "/" optional), or null. */
    public static byte[] storedObject(String key) {
        synchronized (Store.LOCK) {
            Store.StoredObject object = Store.objects.get(OssRoutes.normalize(key));
            return object == null ? null : object.bytes;
        }
    }

    /** "http://127.0.0.1:port/" */
    static String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** An endpoint that only answers a signed-in caller (a known x-token). */
    static void on(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
        needsToken.put(path, true);
    }

    /** A sign-in endpoint: answers without an x-token. */
    static void onSignIn(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
        needsToken.put(path, false);
    }

    static void onRaw(String pathPrefix, RawEndpoint endpoint) {
        rawRoutes.put(pathPrefix, endpoint);
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            synchronized (Store.LOCK) {
                Endpoint endpoint = routes.get(path);
                if (endpoint != null) {
                    answer(exchange, path, endpoint);
                    return;
                }
                for (Map.Entry<String, RawEndpoint> raw : rawRoutes.entrySet()) {
                    if (path.startsWith(raw.getKey())) {
                        raw.getValue().handle(exchange, path.substring(raw.getKey().length()));
                        return;
                    }
                }
            }
            send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void answer(HttpExchange exchange, String path, Endpoint endpoint) throws IOException {
        JsonObject envelope = new JsonObject();
        User user = Store.userByToken(exchange.getRequestHeaders().getFirst("x-token"));
        if (needsToken.get(path) && user == null) {
            envelope.addProperty("success", false);
            envelope.addProperty("code", CODE_SESSION_EXPIRED);
            envelope.addProperty("message", "登录已过期，请重新登录");
        } else {
            Call call = new Call(exchange.getRequestMethod(), readJson(exchange), user,
                    exchange.getRequestHeaders().getFirst("x-token"));
            try {
                Object data = endpoint.answer(call);
                envelope.addProperty("success", true);
                envelope.addProperty("code", CODE_OK);
                envelope.addProperty("message", "成功");
                if (data != null) {
                    envelope.add("data", withoutServerFields(GSON.toJsonTree(data)));
                }
            } catch (Failure failure) {
                envelope.addProperty("success", false);
                envelope.addProperty("code", failure.code);
                envelope.addProperty("message", failure.getMessage());
            }
        }
        envelope.addProperty("timestamp", System.currentTimeMillis());
        send(exchange, 200, "application/json;charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement json = JsonParser.parseString(text);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** Rows keep server-only fields under names starting with "_"; the app never sees them. */
    private static JsonElement withoutServerFields(JsonElement element) {
        JsonElement copy = element.deepCopy();
        strip(copy);
        return copy;
    }

    private static void strip(JsonElement element) {
        if (element.isJsonObject()) {
            Iterator<Map.Entry<String, JsonElement>> it = element.getAsJsonObject().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, JsonElement> field = it.next();
                if (field.getKey().startsWith("_")) {
                    it.remove();
                } else {
                    strip(field.getValue());
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                strip(item);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** One page (1-based pageNo) of rows. */
    static <T> List<T> page(List<T> rows, int pageNo, int pageSize) {
        int from = Math.max(pageNo - 1, 0) * pageSize;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(from + pageSize, rows.size())));
    }
}
