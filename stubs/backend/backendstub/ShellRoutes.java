// Stands in for the app's backend: what the start and the main screen call for a signed-in user: the user and
// its counters (user/get, user/getExt), the badges (order/getTips, im/getTips), the system-message read state
// (im/updateState), the IM sign (im/user/getSign), the release (front/version), the banners
// (front/home/banners) and the open cities (act/listOpenCity).
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class ShellRoutes {
    /** Key of the IM user sigs this server signs (a new one per JVM). */
    private static final byte[] IM_SIGN_KEY = Store.randomHex(32).getBytes(StandardCharsets.UTF_8);

    private ShellRoutes() {
    }

    static void register() {
        BackendServer.on("user/get", ShellRoutes::user);
        BackendServer.on("user/getExt", ShellRoutes::userExt);
        BackendServer.on("order/getTips", ShellRoutes::orderTips);
        BackendServer.on("im/getTips", ShellRoutes::imTips);
        BackendServer.on("im/updateState", ShellRoutes::readSystemMessage);
        BackendServer.on("im/user/getSign", ShellRoutes::imSign);
        BackendServer.on("front/version", call -> SettingRoutes.latestRelease());
        BackendServer.on("front/home/banners", call -> Seed.banners());
        BackendServer.on("act/listOpenCity", call -> Seed.openCities());
    }

    /** {userToken}: that user (the caller when absent); the session token only in the caller's own. */
    private static Object user(Call call) throws Failure {
        String userToken = call.str("userToken");
        if (userToken == null || userToken.isEmpty() || userToken.equals(call.user.userToken)) {
            return call.user.toJson(call.token);
        }
        User other = Store.users.get(userToken);
        if (other == null) {
            throw new Failure("用户不存在");
        }
        JsonObject json = other.toJson(null);
        json.remove("phone");
        FriendRoutes.addFriendFields(json, call.user, other);
        return json;
    }

    /** UserExtEntity: activities the user published ("acts" rows with its userToken), albums ("albums" rows it owns), balance. */
    private static Object userExt(Call call) {
        JsonObject ext = new JsonObject();
        ext.addProperty("activityNum", Store.rowsWhere("acts", "userToken", call.user.userToken).size());
        ext.addProperty("albumNum", Store.rowsWhere("albums", "_owner", call.user.userToken).size());
        ext.addProperty("usableAmount", call.user.usableAmount);
        return ext;
    }

    /**
     * OrderRedPointEntity per badge of the "me" tab, counting the caller's "orders" rows (OrderListEntity
     * fields, "_owner"): 0 to pay (state "2"), 1 being confirmed ("20"), 2 to use ("21"), 3 used and not yet
     * reviewed ("19", usedState "2", evaluate not "1"), 4 refund under way ("14", refundStatus "2").
     */
    private static Object orderTips(Call call) {
        int[] counts = new int[5];
        for (JsonObject order : Store.rowsWhere("orders", "_owner", call.user.userToken)) {
            String state = Store.text(order, "state");
            if ("2".equals(state)) {
                counts[0]++;
            } else if ("20".equals(state)) {
                counts[1]++;
            } else if ("21".equals(state)) {
                counts[2]++;
            } else if ("19".equals(state) && "2".equals(Store.text(order, "usedState"))
                    && !"1".equals(Store.text(order, "evaluate"))) {
                counts[3]++;
            } else if ("14".equals(state) && "2".equals(Store.text(order, "refundStatus"))) {
                counts[4]++;
            }
        }
        JsonArray tips = new JsonArray();
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > 0) {
                JsonObject tip = new JsonObject();
                tip.addProperty("index", i);
                tip.addProperty("num", counts[i]);
                tips.add(tip);
            }
        }
        return tips;
    }

    /** RedPointEntity rows: key "1" = the caller's unread system messages ("systemMessages" rows, readState not "2", the read mark SystemMessageHolder reads), key "6" = its pending friend requests. */
    private static Object imTips(Call call) {
        int unread = 0;
        for (JsonObject message : Store.rowsWhere("systemMessages", "_owner", call.user.userToken)) {
            if (!"2".equals(Store.text(message, "readState"))) {
                unread++;
            }
        }
        JsonArray tips = new JsonArray();
        JsonObject tip = new JsonObject();
        tip.addProperty("key", "1");
        tip.addProperty("num", unread);
        tips.add(tip);
        JsonObject requests = new JsonObject();
        requests.addProperty("key", "6");
        requests.addProperty("num", FriendRoutes.pendingRequests(call.user));
        tips.add(requests);
        return tips;
    }

    /** {id}: marks the caller's system message read -> BooleanResultEntity. */
    private static Object readSystemMessage(Call call) throws Failure {
        long id = call.num("id", -1);
        for (JsonObject message : Store.rowsWhere("systemMessages", "_owner", call.user.userToken)) {
            if (message.get("id").getAsLong() == id) {
                message.addProperty("readState", "2");
                return result(true);
            }
        }
        throw new Failure("消息不存在");
    }

    /** IMLoginParamsEntity: the IM identifier is the userToken, the sig an HMAC of it under this server's key. */
    private static Object imSign(Call call) throws Failure {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(IM_SIGN_KEY, "HmacSHA256"));
            byte[] sig = mac.doFinal(call.user.userToken.getBytes(StandardCharsets.UTF_8));
            JsonObject params = new JsonObject();
            params.addProperty("imToken", call.user.userToken);
            params.addProperty("sign", Base64.getUrlEncoder().withoutPadding().encodeToString(sig));
            return params;
        } catch (java.security.GeneralSecurityException e) {
            throw new Failure("签名失败");
        }
    }

    /** BooleanResultEntity data. */
    static JsonObject result(boolean value) {
        JsonObject r = new JsonObject();
        r.addProperty("result", value);
        return r;
    }
}
