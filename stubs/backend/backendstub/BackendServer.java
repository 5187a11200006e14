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

/**
 * start() runs every area's register() only while the route map is still empty, resets Store, and
 * binds a loopback HttpServer on the kept port. That port is 0 the first time, so a free port is
 * chosen; it is then remembered, so a later start binds the same one. start() then publishes the
 * base URLs. Each request runs dispatch under Store.LOCK: an exact path match goes to answer(),
 * otherwise the first raw prefix that matches, in HashMap order, handles it, and anything else
 * gets a 404. answer() gives the session-expired envelope to token-only paths that have no known
 * x-token. It otherwise wraps the endpoint's data, or its Failure, in the envelope and drops every
 * field starting with "_" at any depth. Each public test helper takes Store.LOCK, so it cannot
 * interleave with a request.
 */
public final class BackendServer {

    /** The areas whose endpoints the server answers; a new area adds its register() here. */
    private static final Runnable[] AREAS = {
            SignInRoutes::register,
            ShellRoutes::register,
            HomeRoutes::register,
            OssRoutes::register,
            FindRoutes::register,
            ActDetailRoutes::register,
            CircleRoutes::register,
            UserRoutes::register,
            PublishRoutes::register,
            WalletRoutes::register,
            SettingRoutes::register,
            InviteRoutes::register,
            AlbumRoutes::register,
            BusinessRoutes::register,
            PushRoutes::register,
            FriendRoutes::register,
            MessageRoutes::register,
            PlaywayRoutes::register,
            OrderRoutes::register,
            CouponRoutes::register,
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

    /** Gives the user of the phone an avatar, as a profile upload leaves it: a picture stored and named in headPic. */
    public static void giveAvatar(String phone) {
        synchronized (Store.LOCK) {
            User user = Store.userByPhone(phone);
            user.headPic = "/image/avatar-" + user.userToken + ".png";
            Store.objects.put(OssRoutes.normalize(user.headPic), new Store.StoredObject(Seed.png(0x5E35B1), "image/png"));
        }
    }

    /**
     * Adds an activity published by the user of the phone (an "acts" row, as act/pub keeps one; null: by the
     * platform) and, when
     * signedUpPhone is given, that user's sign-up for it (an "actSignUps" row, as act/signUp keeps one);
     * returns the activity id. For tests of the screens that list them.
     */
    public static long addActivity(String phone, String title, String signedUpPhone) {
        synchronized (Store.LOCK) {
            JsonObject act = new JsonObject();
            act.addProperty("id", Store.nextId());
            act.addProperty("title", title);
            if (phone != null) {
                act.addProperty("userToken", Store.userByPhone(phone).userToken);
            }
            act.addProperty("spotName", "天河公园");
            act.addProperty("headPic", "/act/picnic.jpg");
            act.addProperty("state", "1");
            act.addProperty("pubTime", System.currentTimeMillis());
            act.addProperty("beginTime", System.currentTimeMillis() + 24L * 60 * 60 * 1000);
            act.addProperty("groupId", MessageRoutes.createGroup(title,
                    phone == null ? new ArrayList<>() : List.of(Store.userByPhone(phone).userToken)));
            Store.table("acts").add(act);
            if (signedUpPhone != null) {
                JsonObject signUp = new JsonObject();
                signUp.addProperty("actId", act.get("id").getAsLong());
                signUp.addProperty("_owner", Store.userByPhone(signedUpPhone).userToken);
                Store.table("actSignUps").add(signUp);
                MessageRoutes.join(act.get("groupId").getAsLong(), Store.userByPhone(signedUpPhone).userToken);
            }
            return act.get("id").getAsLong();
        }
    }

    /** Adds a platform activity of that title at the place and time of the given one (a copy of its "acts" row); returns its id. */
    public static long addActivityLike(long actId, String title) {
        synchronized (Store.LOCK) {
            JsonObject act = OrderRoutes.row("acts", actId).deepCopy();
            act.addProperty("id", Store.nextId());
            act.addProperty("title", title);
            act.addProperty("groupId", MessageRoutes.createGroup(title, new ArrayList<>()));
            Store.table("acts").add(act);
            return act.get("id").getAsLong();
        }
    }

    /** The platform grants the user of the phone the seed shop of that name (shopState "1"). */
    public static void giveShop(String phone, String shopName) {
        synchronized (Store.LOCK) {
            BusinessRoutes.giveShop(phone, shopName);
        }
    }

    /** A paid order of one ticket of the goods' session (by title and session name) for the user of the phone; its id. */
    public static long paidShopOrder(String phone, String goodsTitle, String sessionName) {
        synchronized (Store.LOCK) {
            return BusinessRoutes.paidOrder(phone, goodsTitle, sessionName);
        }
    }

    /** The shop checks the paid order in (state "19", usedState "2"): it may then be reviewed. */
    public static void useOrder(long orderId) {
        synchronized (Store.LOCK) {
            JsonObject order = OrderRoutes.row("orders", orderId);
            order.addProperty("state", "19");
            order.addProperty("usedState", "2");
        }
    }

    /** The pickup code of a paid shop order (issued now when it has none yet). */
    public static String pickupCode(long orderId) {
        synchronized (Store.LOCK) {
            return BusinessRoutes.pickupCode(orderId);
        }
    }

    /** The platform publishes a newer release (front/version answers it, with its download address). */
    public static void publishRelease(int buildNum, String versionNum, String content) {
        synchronized (Store.LOCK) {
            JsonObject release = new JsonObject();
            release.addProperty("buildNum", buildNum);
            release.addProperty("versionNum", versionNum);
            release.addProperty("title", "新版本 " + versionNum);
            release.addProperty("content", content);
            release.addProperty("fileName", "mengyy-" + versionNum + ".apk");
            release.addProperty("filePath", baseUrl() + "apk/mengyy-" + versionNum + ".apk");
            release.addProperty("updateType", "1");
            Store.table("releases").add(release);
        }
    }

    /** Copies of the rows of a table (with their server-only "_" fields), e.g. "feedback", "complaints": to check what the app sent. */
    public static List<JsonObject> rows(String table) {
        synchronized (Store.LOCK) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : Store.table(table)) {
                rows.add(row.deepCopy());
            }
            return rows;
        }
    }

    /** The id of the goods of that title (what the home list passes on to the goods page). */
    public static long goodsId(String title) {
        synchronized (Store.LOCK) {
            return Store.rowsWhere("goods", "title", title).get(0).get("id").getAsLong();
        }
    }

    /**
     * WeChat's payment notice for the order (payment is WeChat's; nothing else marks an order paid): an unpaid
     * order whose pay parameters were asked for (pay/create) is paid, at that request's amount and coupon.
     */
    public static void markPaid(long orderId) {
        synchronized (Store.LOCK) {
            OrderRoutes.markPaid(orderId);
        }
    }

    /** The bytes stored under the object key (as uploaded through OSS, leading "/" optional), or null. */
    public static byte[] storedObject(String key) {
        synchronized (Store.LOCK) {
            Store.StoredObject object = Store.objects.get(OssRoutes.normalize(key));
            return object == null ? null : object.bytes;
        }
    }

    /** A user who signed up with the phone and nickname (another person in a test); returns its userToken. */
    public static String createUser(String phone, String nickName) {
        synchronized (Store.LOCK) {
            User user = new User();
            user.userToken = "u" + Store.randomHex(23);
            user.pushToken = user.userToken;
            user.phone = phone;
            user.nickName = nickName;
            user.kidsId = Store.nextId();
            user.createTime = System.currentTimeMillis();
            user.qrCode = "FMYY" + user.userToken;
            user.bizState = "1";
            Store.users.put(user.userToken, user);
            return user.userToken;
        }
    }

    /** The text of the friend card (QR code) of the phone's user, as MyQrCodeActivity shows it. */
    public static String qrCode(String phone) {
        synchronized (Store.LOCK) {
            return Store.userByPhone(phone).qrCode;
        }
    }

    /** The userToken (IM identifier) of the phone's user. */
    public static String userToken(String phone) {
        synchronized (Store.LOCK) {
            return Store.userByPhone(phone).userToken;
        }
    }

    /** A friend request from one phone's user to another's, sent ageMillis ago, as friend/add makes it. */
    public static void requestFriend(String fromPhone, String toPhone, String addValue, long ageMillis) {
        synchronized (Store.LOCK) {
            FriendRoutes.request(Store.userByPhone(fromPhone), Store.userByPhone(toPhone), "2", addValue,
                    System.currentTimeMillis() - ageMillis);
        }
    }

    /** Whether the first phone's user has the second as a friend, and the remark it gave (null: not friends). */
    public static String friendRemark(String phone, String friendPhone) {
        synchronized (Store.LOCK) {
            JsonObject row = FriendRoutes.friendRow(Store.userByPhone(phone).userToken, Store.userByPhone(friendPhone).userToken);
            return row == null ? null : Store.text(row, "remark");
        }
    }

    /** The verification message of the open friend request from one phone's user to another's, or null. */
    public static String friendRequest(String fromPhone, String toPhone) {
        synchronized (Store.LOCK) {
            for (JsonObject row : Store.rowsWhere("friendRequests", "_to", Store.userByPhone(toPhone).userToken)) {
                if (Store.userByPhone(fromPhone).userToken.equals(Store.text(row, "_from")) && "1".equals(Store.text(row, "check"))) {
                    return Store.text(row, "addValue");
                }
            }
            return null;
        }
    }

    /** Makes two users friends, as an accepted request does. */
    public static void makeFriends(String phone, String otherPhone) {
        synchronized (Store.LOCK) {
            String a = Store.userByPhone(phone).userToken;
            String b = Store.userByPhone(otherPhone).userToken;
            FriendRoutes.befriend(a, b);
            FriendRoutes.befriend(b, a);
        }
    }

    /** A baby of the phone's user in a class of a school (a "babies" row, as kids/addBaby keeps one). */
    public static void addBaby(String phone, String babyName, String schoolName, String gradeName, long classId, String className) {
        synchronized (Store.LOCK) {
            JsonObject baby = new JsonObject();
            baby.addProperty("id", Store.nextId());
            baby.addProperty("_owner", Store.userByPhone(phone).userToken);
            baby.addProperty("name", babyName);
            JsonObject school = new JsonObject();
            school.addProperty("name", schoolName);
            baby.add("school", school);
            baby.addProperty("gradeName", gradeName);
            baby.addProperty("classId", classId);
            baby.addProperty("className", className);
            Store.table("babies").add(baby);
        }
    }

    /** A group (as the platform makes around a class circle) of the phones' users, the first its master; returns its id. */
    public static long createGroup(String name, String... phones) {
        synchronized (Store.LOCK) {
            List<String> members = new ArrayList<>();
            for (String phone : phones) {
                members.add(Store.userByPhone(phone).userToken);
            }
            return MessageRoutes.createGroup(name, members);
        }
    }

    /** The group row's field as text (e.g. "notification"), or the member row's for a member field (userGname, disturb, top); null for a non-member. */
    public static String groupField(long groupId, String phone, String field) {
        synchronized (Store.LOCK) {
            for (JsonObject group : Store.table("groups")) {
                if (group.get("id").getAsLong() == groupId && group.has(field)) {
                    return Store.text(group, field);
                }
            }
            for (JsonObject row : Store.rowsWhere("groupMembers", "_group", String.valueOf(groupId))) {
                if (Store.userByPhone(phone).userToken.equals(Store.text(row, "_user"))) {
                    return Store.text(row, field);
                }
            }
            return null;
        }
    }

    /** A system message (unread) to the phone's user; returns its id. */
    public static long addSystemMessage(String phone, String title, String content, String biz, long bizId) {
        synchronized (Store.LOCK) {
            JsonObject m = new JsonObject();
            long id = Store.nextId();
            m.addProperty("id", id);
            m.addProperty("_owner", Store.userByPhone(phone).userToken);
            m.addProperty("title", title);
            m.addProperty("content", content);
            m.addProperty("biz", biz);
            m.addProperty("bizId", bizId);
            m.addProperty("readState", "1");
            m.addProperty("sendTime", System.currentTimeMillis() + id);
            Store.table("systemMessages").add(m);
            return id;
        }
    }

    /** Read states ("2" read, "1" unread) of the phone's user's system messages, oldest first. */
    public static List<String> systemMessageStates(String phone) {
        synchronized (Store.LOCK) {
            List<String> states = new ArrayList<>();
            for (JsonObject m : Store.rowsWhere("systemMessages", "_owner", Store.userByPhone(phone).userToken)) {
                states.add(Store.text(m, "readState"));
            }
            return states;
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
        if (json.isJsonArray()) {
            // a body that is a JSON array (user/addresslist) is read as the field "list"
            JsonObject wrapped = new JsonObject();
            wrapped.add("list", json);
            return wrapped;
        }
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
