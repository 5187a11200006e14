// Stands in for the app's backend: friends (SocialRepository, ChatCache, InviteContactsModel). A request
// (friend/add) is a "friendRequests" row (NewFriendEntity fields, "_from"/"_to" = userTokens) that expires
// three days after it was last sent; accepting it (friend/confirm) makes the two users friends: one
// "friends" row per side ("_owner", friendToken, remark, isRemark). Also the search (friend/find by phone or
// kidsId, friend/scanQrCode by QR card), the contact list (friend/list), remarks, deleting, the phone
// contacts check (user/addresslist), invitations of contacts with no account (friend/invite) and the
// classes of the caller's babies ("babies" rows with "_owner", BabyInfoEntity fields: kids/listClass,
// kids/getSameClass).
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class FriendRoutes {
    static final long EXPIRE_MILLIS = 3L * 24 * 60 * 60 * 1000;

    private FriendRoutes() {
    }

    static void register() {
        BackendServer.on("friend/find", FriendRoutes::find);
        BackendServer.on("friend/scanQrCode", FriendRoutes::scanQrCode);
        BackendServer.on("friend/add", FriendRoutes::add);
        BackendServer.on("friend/listNew", FriendRoutes::listNew);
        BackendServer.on("friend/confirm", FriendRoutes::confirm);
        BackendServer.on("friend/list", FriendRoutes::list);
        BackendServer.on("friend/remark", FriendRoutes::remark);
        BackendServer.on("friend/token/delete", FriendRoutes::delete);
        BackendServer.on("user/addresslist", FriendRoutes::addressList);
        BackendServer.on("friend/invite", FriendRoutes::invite);
        BackendServer.on("kids/listClass", FriendRoutes::listClass);
        BackendServer.on("kids/getSameClass", FriendRoutes::sameClass);
    }

    /** The owner's "friends" row for the friend, or null. */
    static JsonObject friendRow(String ownerToken, String friendToken) {
        for (JsonObject row : Store.rowsWhere("friends", "_owner", ownerToken)) {
            if (friendToken.equals(Store.text(row, "friendToken"))) {
                return row;
            }
        }
        return null;
    }

    /** UserInfoEntity's friend fields (friend, friendRemark, isFriendRemark) as seen by the viewer. */
    static void addFriendFields(JsonObject user, User viewer, User other) {
        JsonObject row = friendRow(viewer.userToken, other.userToken);
        user.addProperty("friend", row != null);
        if (row != null) {
            user.addProperty("friendRemark", Store.text(row, "remark"));
            user.addProperty("isFriendRemark", Store.text(row, "isRemark"));
        }
    }

    /** Friend requests to the user that are neither answered, ignored nor expired (red point key "6"). */
    static int pendingRequests(User user) {
        int count = 0;
        for (JsonObject row : Store.rowsWhere("friendRequests", "_to", user.userToken)) {
            if (!"2".equals(Store.text(row, "check")) && !"1".equals(Store.text(row, "ignore"))
                    && row.get("expire").getAsLong() > System.currentTimeMillis()) {
                count++;
            }
        }
        return count;
    }

    /** {key}: the user of that phone or kidsId -> SearchFriendEntity. */
    private static Object find(Call call) throws Failure {
        String key = call.str("key");
        if (key == null || key.trim().isEmpty()) {
            throw new Failure("请输入手机号或示例号");
        }
        key = key.trim();
        for (User user : Store.users.values()) {
            if (key.equals(user.phone) || key.equals(String.valueOf(user.kidsId))) {
                JsonObject found = new JsonObject();
                found.addProperty("friendToken", user.userToken);
                return found;
            }
        }
        throw new Failure("用户不存在");
    }

    /** {qrCode}: the user whose QR card it is -> UserInfoEntity (without the phone). */
    private static Object scanQrCode(Call call) throws Failure {
        String qrCode = call.str("qrCode");
        for (User user : Store.users.values()) {
            if (qrCode != null && qrCode.equals(user.qrCode)) {
                JsonObject json = user.toJson(null);
                json.remove("phone");
                addFriendFields(json, call.user, user);
                return json;
            }
        }
        throw new Failure("无效的二维码");
    }

    /** {token, type (source), addValue}: a request to the user token; a repeated one is sent again. */
    private static Object add(Call call) throws Failure {
        User to = Store.users.get(String.valueOf(call.str("token")));
        if (to == null) {
            throw new Failure("用户不存在");
        }
        if (to == call.user) {
            throw new Failure("不能添加自己为好友");
        }
        if (friendRow(call.user.userToken, to.userToken) != null) {
            throw new Failure("对方已经是您的好友");
        }
        request(call.user, to, call.str("type"), call.str("addValue"), System.currentTimeMillis());
        return new JsonObject();
    }

    static JsonObject request(User from, User to, String source, String addValue, long time) {
        JsonObject row = null;
        for (JsonObject r : Store.rowsWhere("friendRequests", "_to", to.userToken)) {
            if (from.userToken.equals(Store.text(r, "_from")) && !"2".equals(Store.text(r, "check"))) {
                row = r;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", String.valueOf(Store.nextId()));
            row.addProperty("_from", from.userToken);
            row.addProperty("_to", to.userToken);
            Store.table("friendRequests").add(row);
        }
        row.addProperty("userToken", from.userToken);
        row.addProperty("addValue", addValue);
        row.addProperty("source", source == null ? "" : source);
        row.addProperty("check", "1");
        row.addProperty("ignore", "0");
        row.addProperty("updateTime", time);
        row.addProperty("expire", time + EXPIRE_MILLIS);
        return row;
    }

    /** {pageNo}: requests to the caller, newest first, with the sender's name, avatar and sex. */
    private static Object listNew(Call call) {
        List<JsonObject> rows = new ArrayList<>(Store.rowsWhere("friendRequests", "_to", call.user.userToken));
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("updateTime").getAsLong()).reversed());
        List<JsonObject> page = BackendServer.page(rows, (int) call.num("pageNo", 1), 20);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : page) {
            JsonObject r = row.deepCopy();
            User from = Store.users.get(Store.text(row, "_from"));
            r.addProperty("nickName", from.nickName);
            r.addProperty("headPic", from.headPic);
            r.addProperty("sex", from.sex);
            out.add(r);
        }
        return out;
    }

    /** {id, ignore}: "2" accepts the request (both become friends), "1" ignores it. */
    private static Object confirm(Call call) throws Failure {
        String id = call.str("id");
        for (JsonObject row : Store.rowsWhere("friendRequests", "_to", call.user.userToken)) {
            if (!String.valueOf(id).equals(Store.text(row, "id"))) {
                continue;
            }
            if (row.get("expire").getAsLong() < System.currentTimeMillis()) {
                throw new Failure("好友请求已过期");
            }
            if ("2".equals(call.str("ignore"))) {
                row.addProperty("check", "2");
                befriend(call.user.userToken, Store.text(row, "_from"));
                befriend(Store.text(row, "_from"), call.user.userToken);
            } else {
                row.addProperty("ignore", "1");
            }
            return ShellRoutes.result(true);
        }
        throw new Failure("好友请求不存在");
    }

    static void befriend(String owner, String friend) {
        if (friendRow(owner, friend) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.nextId());
            row.addProperty("_owner", owner);
            row.addProperty("friendToken", friend);
            row.addProperty("isRemark", "2");
            row.addProperty("remark", "");
            Store.table("friends").add(row);
        }
    }

    /** ConnectionEntity rows of the caller's friends, by their first letter. */
    private static Object list(Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Store.rowsWhere("friends", "_owner", call.user.userToken)) {
            User friend = Store.users.get(Store.text(row, "friendToken"));
            JsonObject c = new JsonObject();
            c.addProperty("friendToken", friend.userToken);
            c.addProperty("nickName", friend.nickName);
            c.addProperty("headPic", friend.headPic);
            c.addProperty("personSign", friend.personSign);
            c.addProperty("isRemark", Store.text(row, "isRemark"));
            c.addProperty("remark", "1".equals(Store.text(row, "isRemark")) ? Store.text(row, "remark") : friend.nickName);
            String name = Store.text(c, "remark");
            char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
            c.addProperty("first", first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
            out.add(c);
        }
        out.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "first")));
        return out;
    }

    /** {userToken, remark}: the caller's remark for that friend (empty clears it). */
    private static Object remark(Call call) throws Failure {
        JsonObject row = friendRow(call.user.userToken, String.valueOf(call.str("userToken")));
        if (row == null) {
            throw new Failure("对方还不是您的好友");
        }
        String remark = call.str("remark") == null ? "" : call.str("remark").trim();
        row.addProperty("remark", remark);
        row.addProperty("isRemark", remark.isEmpty() ? "2" : "1");
        return ShellRoutes.result(true);
    }

    /** {token}: ends the friendship on both sides. */
    private static Object delete(Call call) throws Failure {
        String other = String.valueOf(call.str("token"));
        JsonObject mine = friendRow(call.user.userToken, other);
        if (mine == null) {
            throw new Failure("对方还不是您的好友");
        }
        Store.table("friends").remove(mine);
        JsonObject theirs = friendRow(other, call.user.userToken);
        if (theirs != null) {
            Store.table("friends").remove(theirs);
        }
        return ShellRoutes.result(true);
    }

    /** {phone}: invites a contact with no account (the invitation goes out by SMS): a "friendInvites" row. */
    private static Object invite(Call call) throws Failure {
        String phone = call.str("phone");
        if (phone == null || phone.isEmpty()) {
            throw new Failure("手机号码不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("_from", call.user.userToken);
        row.addProperty("phone", phone);
        row.addProperty("createTime", System.currentTimeMillis());
        Store.table("friendInvites").add(row);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", true);
        return answer;
    }

    /** A JSON array of {name, phone} (the phone's contacts) -> InviteContractEntity rows: registered? friend? */
    private static Object addressList(Call call) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = call.body.get("list");
        if (list == null || !list.isJsonArray()) {
            return out;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject contact = e.getAsJsonObject();
            String phone = Store.text(contact, "phone");
            String name = Store.text(contact, "name");
            JsonObject c = new JsonObject();
            c.addProperty("name", name);
            c.addProperty("phone", phone);
            char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
            c.addProperty("first", first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
            User user = phone == null ? null : Store.userByPhone(phone.replaceAll("[^0-9]", ""));
            c.addProperty("isReg", user == null ? "2" : "1");
            c.addProperty("isFriend", user != null && friendRow(call.user.userToken, user.userToken) != null ? "1" : "2");
            if (user != null) {
                c.addProperty("userToken", user.userToken);
                c.addProperty("nickName", user.nickName);
                c.addProperty("userLogo", user.headPic);
            }
            out.add(c);
        }
        return out;
    }

    /** BabyClassEntity per baby of the caller that is in a class (id = the classId). */
    private static Object listClass(Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject baby : Store.rowsWhere("babies", "_owner", call.user.userToken)) {
            if (!baby.has("classId") || baby.get("classId").getAsLong() == 0) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", baby.get("classId").getAsLong());
            c.addProperty("name", Store.text(baby, "className"));
            c.addProperty("gradeName", Store.text(baby, "gradeName"));
            c.addProperty("kidsName", Store.text(baby, "name"));
            JsonElement school = baby.get("school");
            c.addProperty("schoolName", school != null && school.isJsonObject() ? Store.text(school.getAsJsonObject(), "name") : null);
            out.add(c);
        }
        return out;
    }

    /** {id}: ClassUserEntity per other parent with a baby in that class, with the caller's remark. */
    private static Object sameClass(Call call) {
        long classId = call.num("id", -1);
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject baby : Store.table("babies")) {
            String owner = Store.text(baby, "_owner");
            if (!baby.has("classId") || baby.get("classId").getAsLong() != classId
                    || call.user.userToken.equals(owner) || seen.contains(owner) || !Store.users.containsKey(owner)) {
                continue;
            }
            seen.add(owner);
            User parent = Store.users.get(owner);
            JsonObject u = new JsonObject();
            u.addProperty("userToken", parent.userToken);
            u.addProperty("nickName", parent.nickName);
            u.addProperty("headPic", parent.headPic);
            u.addProperty("personSign", parent.personSign);
            u.addProperty("coterieUserName", Store.text(baby, "name") + "的家长");
            JsonObject row = friendRow(call.user.userToken, parent.userToken);
            u.addProperty("isFriendRemark", row == null ? "2" : Store.text(row, "isRemark"));
            u.addProperty("friendRemark", row == null ? "" : Store.text(row, "remark"));
            out.add(u);
        }
        return out;
    }
}
