// Stands in for the app's backend: invitations and shares. A friend who signs in for the first time with a
// user's invite code (SignInRoutes records User.inviterToken) earns the user a reward (reward(): a "rewards"
// row, see WalletRoutes). user/invite/create hands out the invite share (link to the invite page with the
// code, poster background) and user/invite/update records how its share went ("inviteShares" rows);
// user/myInvite, user/inviteList and user/inviteOrder answer the caller's counts, the friends it invited and
// the ranking of inviters. user/share/create and user/share/update do the same for shares of other things
// (bizType "3" = an album, others by id) ("shares" rows).
package backendstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class InviteRoutes {
    private static final int PAGE_SIZE = 20;
    /** What a friend who signs up with the code earns the inviter. */
    static final double INVITE_REWARD = 5.0;
    private static final String WEB = "http://web.demoapp.example/";

    private InviteRoutes() {
    }

    static void register() {
        BackendServer.on("user/invite/create", InviteRoutes::inviteShare);
        BackendServer.on("user/invite/update", call -> updateShare(call, "inviteShares"));
        BackendServer.on("user/myInvite", InviteRoutes::myInvite);
        BackendServer.on("user/inviteList", InviteRoutes::inviteList);
        BackendServer.on("user/inviteOrder", InviteRoutes::ranking);
        BackendServer.on("user/share/create", InviteRoutes::share);
        BackendServer.on("user/share/update", call -> updateShare(call, "shares"));
    }

    /** Credits the inviter for the friend who has just signed up with its code. */
    static void reward(User inviter, User friend) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.nextId());
        row.addProperty("_owner", inviter.userToken);
        row.addProperty("_friend", friend.userToken);
        row.addProperty("amount", INVITE_REWARD);
        row.addProperty("biz", "邀请好友" + friend.nickName + "奖励");
        row.addProperty("updateTime", friend.createTime);
        Store.table("rewards").add(row);
        inviter.usableAmount += INVITE_REWARD;
    }

    /** {codeType} -> InviteShareEntity: the caller's invite link (its invite code in it) and poster. */
    private static Object inviteShare(Call call) {
        JsonObject share = new JsonObject();
        share.addProperty("id", String.valueOf(Store.nextId()));
        share.addProperty("_owner", call.user.userToken);
        share.addProperty("codeType", call.str("codeType"));
        share.addProperty("title", call.user.nickName + "邀请您加入乐享圈");
        share.addProperty("content", "注册时填写邀请码 " + call.user.ownInviteCode + "，一起带娃去玩");
        share.addProperty("logoUrl", "/logo/official.png");
        share.addProperty("actionUrl", WEB + "invite.html?code=" + call.user.ownInviteCode);
        share.addProperty("show", "/invite/poster.jpg");
        Store.table("inviteShares").add(share);
        return share;
    }

    /** {bizType, bizId, extJson} -> ShareInfoEntity for a page of the thing shared. */
    private static Object share(Call call) throws Failure {
        String bizType = call.str("bizType");
        long bizId = call.num("bizId", 0);
        JsonObject share = new JsonObject();
        share.addProperty("id", String.valueOf(Store.nextId()));
        share.addProperty("_owner", call.user.userToken);
        share.addProperty("bizType", bizType);
        share.addProperty("bizId", bizId);
        share.addProperty("title", call.user.nickName + "的分享");
        share.addProperty("content", "来乐享圈看看吧");
        share.addProperty("logoUrl", "/logo/official.png");
        if ("3".equals(bizType)) {
            JsonObject album = AlbumRoutes.album(bizId);
            if (album == null) {
                throw new Failure("相册不存在");
            }
            share.addProperty("title", "来看看我的相册");
            share.addProperty("content", Store.text(album, "desc"));
            share.addProperty("logoUrl", Store.text(album.getAsJsonArray("items").get(0).getAsJsonObject(), "image"));
        }
        String url = WEB + "share.html?type=" + bizType + "&id=" + bizId;
        share.addProperty("actionUrl", url);
        share.addProperty("webpageUrl", url);
        Store.table("shares").add(share);
        return share;
    }

    /** {id, state ("2" done, "3" failed, "4" cancelled), type (platform)}: the outcome of the caller's share. */
    private static Object updateShare(Call call, String table) throws Failure {
        String id = call.str("id");
        for (JsonObject share : Store.rowsWhere(table, "_owner", call.user.userToken)) {
            if (share.get("id").getAsString().equals(id)) {
                share.addProperty("state", call.str("state"));
                share.addProperty("type", call.str("type"));
                return ShellRoutes.result(true);
            }
        }
        throw new Failure("分享不存在");
    }

    /** The users who signed up with the inviter's code, in sign-up order. */
    private static List<User> friendsOf(User inviter) {
        List<User> friends = new ArrayList<>();
        for (User user : Store.users.values()) {
            if (inviter.userToken.equals(user.inviterToken)) {
                friends.add(user);
            }
        }
        return friends;
    }

    /** InviteOrderEntity rows for all inviters: most friends first. */
    private static List<JsonObject> rankingRows() {
        List<JsonObject> rows = new ArrayList<>();
        for (User user : Store.users.values()) {
            int total = friendsOf(user).size();
            if (total == 0) {
                continue;
            }
            double profit = 0;
            for (JsonObject reward : Store.rowsWhere("rewards", "_owner", user.userToken)) {
                profit += reward.get("amount").getAsDouble();
            }
            JsonObject row = new JsonObject();
            row.addProperty("_user", user.userToken);
            row.addProperty("total", total);
            row.addProperty("profit", profit);
            row.addProperty("userName", user.nickName);
            row.addProperty("userLogo", user.headPic);
            rows.add(row);
        }
        rows.sort((a, b) -> Integer.compare(b.get("total").getAsInt(), a.get("total").getAsInt()));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("order", i + 1);
        }
        return rows;
    }

    /** InviteInfoEntity: friends invited today, in all, and the caller's place in the ranking (0: not in it). */
    private static Object myInvite(Call call) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        int dayTotal = 0;
        List<User> friends = friendsOf(call.user);
        for (User friend : friends) {
            day.setTimeInMillis(friend.createTime);
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                dayTotal++;
            }
        }
        int order = 0;
        for (JsonObject row : rankingRows()) {
            if (call.user.userToken.equals(Store.text(row, "_user"))) {
                order = row.get("order").getAsInt();
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("dayTotal", dayTotal);
        info.addProperty("total", friends.size());
        info.addProperty("order", order);
        return info;
    }

    /** {pageNo}: InviteListEntity rows of the caller's friends, newest first, with the reward each earned (phone masked). */
    private static Object inviteList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (User friend : friendsOf(call.user)) {
            double amount = 0;
            for (JsonObject reward : Store.rowsWhere("rewards", "_friend", friend.userToken)) {
                amount += reward.get("amount").getAsDouble();
            }
            JsonObject row = new JsonObject();
            row.addProperty("phone", friend.phone.substring(0, 3) + "****" + friend.phone.substring(7));
            row.addProperty("createTime", friend.createTime);
            row.addProperty("amount", amount);
            row.addProperty("amountState", amount > 0);
            rows.add(0, row);
        }
        return BackendServer.page(rows, (int) call.num("pageNo", 1), PAGE_SIZE);
    }

    /** {pageNo}: the ranking of inviters as InviteOrderEntity rows. */
    private static Object ranking(Call call) {
        return BackendServer.page(rankingRows(), (int) call.num("pageNo", 1), PAGE_SIZE);
    }
}
