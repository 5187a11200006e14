// Stands in for the app's backend: the in-memory data of the backend stand-in. Accounts, sessions and
// sign-in state have their own maps; everything else lives in named tables of JSON rows whose fields are
// named as the app's beans name them (server-only fields start with "_", e.g. "_owner" = the owner's
// userToken, and are never sent). reset() forgets everything and loads the seed data (Seed).
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** Every request is answered under this lock. */
    static final Object LOCK = new Object();
    static final SecureRandom RANDOM = new SecureRandom();

    /** by userToken */
    static final Map<String, User> users = new LinkedHashMap<>();
    /** session token (x-token) -> userToken */
    static final Map<String, String> sessions = new HashMap<>();
    /** phone -> last SMS code issued */
    static final Map<String, String> smsCodes = new HashMap<>();
    /** WeChat identity (the "code" the app sends) -> openid issued for it */
    static final Map<String, String> wechatOpenIds = new HashMap<>();
    /** WeChat identity -> userToken of the account it is bound to */
    static final Map<String, String> wechatUsers = new HashMap<>();
    /** Geetest challenge issued by api1 -> the phone in its path */
    static final Map<String, String> gtChallenges = new HashMap<>();
    /** STS security token issued by file/token -> the object key prefix (dir) it may write */
    static final Map<String, String> stsTokens = new HashMap<>();
    /** OSS objects by key (without leading "/") */
    static final Map<String, StoredObject> objects = new HashMap<>();
    private static final Map<String, List<JsonObject>> tables = new HashMap<>();
    private static long lastId;

    static final class StoredObject {
        final byte[] bytes;
        final String contentType;

        StoredObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private Store() {
    }

    static void reset() {
        users.clear();
        sessions.clear();
        smsCodes.clear();
        wechatOpenIds.clear();
        wechatUsers.clear();
        gtChallenges.clear();
        stsTokens.clear();
        objects.clear();
        tables.clear();
        lastId = 1000;
        for (Map.Entry<String, List<JsonObject>> seed : Seed.tables().entrySet()) {
            for (JsonObject row : seed.getValue()) {
                JsonObject copy = row.deepCopy();
                copy.addProperty("id", nextId());
                if ("acts".equals(seed.getKey())) {   // an official activity's group chat, the platform's
                    copy.addProperty("groupId", MessageRoutes.createGroup(text(copy, "title"), new ArrayList<>()));
                }
                table(seed.getKey()).add(copy);
            }
        }
        for (Map.Entry<String, byte[]> image : Seed.images().entrySet()) {
            objects.put(image.getKey(), new StoredObject(image.getValue(), "image/png"));
        }
    }

    /** The rows of a table (created empty on first use), e.g. "acts", "orders", "systemMessages". */
    static List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static long nextId() {
        return ++lastId;
    }

    static User userByToken(String sessionToken) {
        String userToken = sessionToken == null ? null : sessions.get(sessionToken);
        return userToken == null ? null : users.get(userToken);
    }

    static User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    static User userByInviteCode(String inviteCode) {
        for (User user : users.values()) {
            if (inviteCode.equals(user.ownInviteCode)) {
                return user;
            }
        }
        return null;
    }

    /** A new session token for the user. */
    static String newSession(User user) {
        String token = randomHex(32);
        sessions.put(token, user.userToken);
        return token;
    }

    /** The rows of a table whose field (e.g. "_owner", "userToken") is the given value. */
    static List<JsonObject> rowsWhere(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String randomHex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }

    /** Text field of a row, or null. */
    static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
