// Stands in for the app's backend: the message tab's server side (SocialRepository, ChatCache, ActivityModel).
// Groups are "groups" rows (GroupInfoEntity fields, "_master" = the owner's userToken) made by the platform
// around a class circle (here by BackendServer.createGroup) or an activity (as it is published; its sign-ups join it); each member is a "groupMembers"
// row ("_group" = group id, "_user", userGname, disturb, top); each notice published is a "groupNotices" row
// ("_group", GNoticiesEntity fields). System messages are the caller's "systemMessages" rows ("_owner",
// SystemMsgEntity fields): listed, marked read (im/updateState is ShellRoutes'), all marked read.
package backendstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register() {
        BackendServer.on("im/listGroup", MessageRoutes::listGroup);
        BackendServer.on("im/group", MessageRoutes::group);
        BackendServer.on("im/user/list", MessageRoutes::members);
        BackendServer.on("im/user/disturb", call -> toggle(call, "disturb"));
        BackendServer.on("im/user/top", call -> toggle(call, "top"));
        BackendServer.on("im/user/nickName", MessageRoutes::nickName);
        BackendServer.on("im/exitGroup", MessageRoutes::exitGroup);
        BackendServer.on("im/groupNotice", MessageRoutes::publishNotice);
        BackendServer.on("im/notice/list", MessageRoutes::notices);
        BackendServer.on("im/listMessage", MessageRoutes::systemMessages);
        BackendServer.on("im/updateAllState", MessageRoutes::readAll);
        BackendServer.on("im/lastMessage", MessageRoutes::lastMessage);
    }

    /** A group with the users (userTokens, the first is its master; none: the platform's) as members; returns its id. */
    static long createGroup(String name, List<String> members) {
        JsonObject group = new JsonObject();
        long id = Store.nextId();
        group.addProperty("id", id);
        group.addProperty("name", name);
        group.addProperty("_master", members.isEmpty() ? null : members.get(0));
        group.addProperty("notification", "");
        group.addProperty("updateTime", System.currentTimeMillis());
        Store.table("groups").add(group);
        for (String member : members) {
            join(id, member);
        }
        return id;
    }

    /** Makes the user (userToken) a member of the group. */
    static void join(long groupId, String userToken) {
        JsonObject row = new JsonObject();
        row.addProperty("_group", groupId);
        row.addProperty("_user", userToken);
        row.addProperty("userGname", Store.users.get(userToken).nickName);
        row.addProperty("disturb", "2");
        row.addProperty("top", "2");
        Store.table("groupMembers").add(row);
    }

    private static JsonObject groupRow(long id) throws Failure {
        for (JsonObject group : Store.table("groups")) {
            if (group.get("id").getAsLong() == id) {
                return group;
            }
        }
        throw new Failure("群已经被删除");
    }

    /** The caller's member row of the group; a Failure when the caller is not in it. */
    private static JsonObject membership(Call call, long groupId) throws Failure {
        groupRow(groupId);
        for (JsonObject row : Store.rowsWhere("groupMembers", "_group", String.valueOf(groupId))) {
            if (call.user.userToken.equals(Store.text(row, "_user"))) {
                return row;
            }
        }
        throw new Failure("您已不在该群");
    }

    private static List<JsonObject> memberRows(long groupId) {
        return Store.rowsWhere("groupMembers", "_group", String.valueOf(groupId));
    }

    /** GroupListEntity rows of the groups the caller is in. */
    private static Object listGroup(Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Store.rowsWhere("groupMembers", "_user", call.user.userToken)) {
            long id = row.get("_group").getAsLong();
            for (JsonObject group : Store.table("groups")) {
                if (group.get("id").getAsLong() == id) {
                    JsonObject g = new JsonObject();
                    g.addProperty("id", String.valueOf(id));
                    g.addProperty("name", Store.text(group, "name"));
                    g.addProperty("faceUrl", Store.text(group, "faceUrl"));
                    g.addProperty("memberNum", memberRows(id).size());
                    out.add(g);
                }
            }
        }
        return out;
    }

    /** {id}: GroupInfoEntity with the caller's settings in it (master "1" for its owner). */
    private static Object group(Call call) throws Failure {
        long id = call.num("id", -1);
        JsonObject member = membership(call, id);
        JsonObject info = groupRow(id).deepCopy();
        info.addProperty("memberNum", memberRows(id).size());
        info.addProperty("master", call.user.userToken.equals(Store.text(info, "_master")) ? "1" : "2");
        info.addProperty("disturb", Store.text(member, "disturb"));
        info.addProperty("top", Store.text(member, "top"));
        info.addProperty("userGname", Store.text(member, "userGname"));
        return info;
    }

    /** {id}: GroupUserEntity rows, with whether each is the caller's friend. */
    private static Object members(Call call) throws Failure {
        long id = call.num("id", -1);
        membership(call, id);
        String master = Store.text(groupRow(id), "_master");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : memberRows(id)) {
            User user = Store.users.get(Store.text(row, "_user"));
            JsonObject u = new JsonObject();
            u.addProperty("userToken", user.userToken);
            u.addProperty("userGname", Store.text(row, "userGname"));
            u.addProperty("userLogo", user.headPic);
            u.addProperty("userSex", user.sex);
            u.addProperty("master", user.userToken.equals(master) ? "1" : "2");
            JsonObject friend = FriendRoutes.friendRow(call.user.userToken, user.userToken);
            u.addProperty("friend", friend != null);
            u.addProperty("isFriendRemark", friend == null ? "2" : Store.text(friend, "isRemark"));
            u.addProperty("friendRemark", friend == null ? "" : Store.text(friend, "remark"));
            out.add(u);
        }
        return out;
    }

    /** {id}: switches the caller's setting ("1" on, "2" off) of the group. */
    private static Object toggle(Call call, String field) throws Failure {
        JsonObject member = membership(call, call.num("id", -1));
        member.addProperty(field, "1".equals(Store.text(member, field)) ? "2" : "1");
        return ShellRoutes.result(true);
    }

    /** {id, nickName}: the caller's name in the group. */
    private static Object nickName(Call call) throws Failure {
        String name = call.str("nickName");
        if (name == null || name.trim().isEmpty()) {
            throw new Failure("群昵称不能为空");
        }
        membership(call, call.num("id", -1)).addProperty("userGname", name.trim());
        return ShellRoutes.result(true);
    }

    /** {id}: the caller leaves the group. */
    private static Object exitGroup(Call call) throws Failure {
        Store.table("groupMembers").remove(membership(call, call.num("id", -1)));
        return ShellRoutes.result(true);
    }

    /** {groupId, notice}: only the master publishes; the notice becomes the group's and joins the list. */
    private static Object publishNotice(Call call) throws Failure {
        long id = call.num("groupId", -1);
        membership(call, id);
        JsonObject group = groupRow(id);
        if (!call.user.userToken.equals(Store.text(group, "_master"))) {
            throw new Failure("只有群主才能编辑群公告");
        }
        String notice = call.str("notice");
        if (notice == null || notice.trim().isEmpty()) {
            throw new Failure("内容不能为空");
        }
        long now = System.currentTimeMillis();
        group.addProperty("notification", notice.trim());
        group.addProperty("updateTime", now);
        JsonObject row = new JsonObject();
        row.addProperty("_group", id);
        row.addProperty("title", Store.text(group, "name"));
        row.addProperty("notification", notice.trim());
        row.addProperty("updateTime", now);
        Store.table("groupNotices").add(row);
        return ShellRoutes.result(true);
    }

    /** {groupId, pageNo, pageSize}: the group's notices, newest first. */
    private static Object notices(Call call) throws Failure {
        long id = call.num("groupId", -1);
        membership(call, id);
        List<JsonObject> rows = new ArrayList<>(Store.rowsWhere("groupNotices", "_group", String.valueOf(id)));
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("updateTime").getAsLong()).reversed());
        return BackendServer.page(rows, (int) call.num("pageNo", 1), (int) call.num("pageSize", 20));
    }

    /** {pageNo}: the caller's system messages, newest first. */
    private static Object systemMessages(Call call) {
        List<JsonObject> rows = new ArrayList<>(Store.rowsWhere("systemMessages", "_owner", call.user.userToken));
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("sendTime").getAsLong()).reversed());
        return BackendServer.page(rows, (int) call.num("pageNo", 1), 20);
    }

    /** Marks every system message of the caller read ("2"). */
    private static Object readAll(Call call) {
        for (JsonObject message : Store.rowsWhere("systemMessages", "_owner", call.user.userToken)) {
            message.addProperty("readState", "2");
        }
        return ShellRoutes.result(true);
    }

    /** LastMessageEntity: the newest system message and the newest pending friend request of the caller. */
    private static Object lastMessage(Call call) {
        JsonObject last = new JsonObject();
        for (JsonObject m : Store.rowsWhere("systemMessages", "_owner", call.user.userToken)) {
            long time = m.get("sendTime").getAsLong();
            if (!last.has("lastMessageTime") || time > last.get("lastMessageTime").getAsLong()) {
                last.addProperty("lastMessageTime", time);
                last.addProperty("lastMessage", Store.text(m, "title"));
            }
        }
        for (JsonObject r : Store.rowsWhere("friendRequests", "_to", call.user.userToken)) {
            long time = r.get("updateTime").getAsLong();
            if (!last.has("lastAddFriendTime") || time > last.get("lastAddFriendTime").getAsLong()) {
                last.addProperty("lastAddFriendTime", time);
                last.addProperty("friendAddValue", Store.text(r, "addValue"));
                last.addProperty("friendNickName", Store.users.get(Store.text(r, "_from")).nickName);
            }
        }
        return last;
    }
}
