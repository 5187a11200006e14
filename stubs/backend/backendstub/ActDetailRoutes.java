// Stands in for the app's backend: an activity's detail and signing up (ActDetailActivity, SignUpActivity,
// JoinMembersActivity) and the reviews of a business activity (ActCommentListActivity,
// CommitActCommentActivity). act/get answers an "acts" row as ActDetailEntity, with the caller's sign-up
// state and the sign-ups (table "actSignUps": actId, adultNum, kidsNum, createTime, "_owner"); act/signUp
// adds one (once per user, before the sign-up stop time, within the limit) and joins the user to the
// activity's group chat; act/signList lists them.
// order/comment keeps a review of the caller's used order (table "comments": goodsId, grade, content,
// createTime, nickName, headPic) and marks the order reviewed; comment/list pages a goods' reviews.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ActDetailRoutes {

    private ActDetailRoutes() {
    }

    static void register() {
        BackendServer.on("act/get", ActDetailRoutes::detail);
        BackendServer.on("act/signUp", ActDetailRoutes::signUp);
        BackendServer.on("act/signList", ActDetailRoutes::signList);
        BackendServer.on("order/comment", ActDetailRoutes::comment);
        BackendServer.on("comment/list", ActDetailRoutes::commentList);
    }

    private static JsonObject act(long id) throws Failure {
        JsonObject act = OrderRoutes.row("acts", id);
        if (act == null) {
            throw new Failure("活动不存在");
        }
        return act;
    }

    private static long time(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    private static List<JsonObject> signUpsOf(long actId) {
        return Store.rowsWhere("actSignUps", "actId", String.valueOf(actId));
    }

    private static JsonObject signUpOf(long actId, String userToken) {
        for (JsonObject signUp : signUpsOf(actId)) {
            if (userToken.equals(Store.text(signUp, "_owner"))) {
                return signUp;
            }
        }
        return null;
    }

    /** The activities the user published or signed up for (act/existSameTime compares against them). */
    static List<JsonObject> actsOf(String userToken) {
        List<JsonObject> acts = new ArrayList<>(Store.rowsWhere("acts", "userToken", userToken));
        for (JsonObject signUp : Store.rowsWhere("actSignUps", "_owner", userToken)) {
            JsonObject act = OrderRoutes.row("acts", signUp.get("actId").getAsLong());
            if (act != null && !acts.contains(act)) {
                acts.add(act);
            }
        }
        return acts;
    }

    /** {id}: ActDetailEntity of the activity, counting the view. */
    private static Object detail(Call call) throws Failure {
        JsonObject act = act(call.num("id", 0));
        long id = act.get("id").getAsLong();
        int views = act.has("viewNum") ? act.get("viewNum").getAsInt() + 1 : 1;
        act.addProperty("viewNum", views);
        JsonObject detail = new JsonObject();
        String[] copied = {"title", "actSpot", "spotName", "province", "city", "area", "headPic", "latitude",
                "longitude", "ticketCost", "marketPrice", "planType", "limits", "limitsStyle", "ticketWays",
                "beginTime", "endTime", "spotId", "groupId"};
        for (String field : copied) {
            if (act.has(field)) {
                detail.add(field, act.get(field).deepCopy());
            }
        }
        detail.addProperty("id", id);
        detail.addProperty("viewNum", views);
        detail.addProperty("desc", act.has("desc") ? Store.text(act, "desc") : "<p>" + Store.text(act, "subTitle") + "</p>");
        detail.add("items", act.has("items") ? act.get("items").deepCopy() : new JsonArray());
        boolean signedUp = signUpOf(id, call.user.userToken) != null;
        detail.addProperty("signupFlag", signedUp ? "1" : "0");
        detail.addProperty("state", state(act, signedUp));
        long people = 0;
        JsonArray members = new JsonArray();
        for (JsonObject signUp : signUpsOf(id)) {
            people += time(signUp, "adultNum") + time(signUp, "kidsNum");
            members.add(member(act, signUp, call.user));
        }
        detail.addProperty("signGroupNum", signUpsOf(id).size());
        detail.addProperty("signNum", people);
        detail.add("signList", members);
        return detail;
    }

    /** "3" ended, "1" the caller signed up, "2" sign-up closed (stop time passed), "0" open. */
    private static String state(JsonObject act, boolean signedUp) {
        long now = System.currentTimeMillis();
        long end = time(act, "endTime");
        if (end > 0 && now > end) {
            return "3";
        }
        if (signedUp) {
            return "1";
        }
        long stop = time(act, "stopTime");
        if (stop > 0 && now > stop) {
            return "2";
        }
        return "0";
    }

    /** JoinMenberEntity of a sign-up, as the caller sees it. */
    private static JsonObject member(JsonObject act, JsonObject signUp, User caller) {
        User user = Store.users.get(Store.text(signUp, "_owner"));
        JsonObject m = new JsonObject();
        m.addProperty("userToken", user.userToken);
        m.addProperty("userName", user.nickName);
        m.addProperty("userLogo", user.headPic);
        m.addProperty("userSex", user.sex);
        m.addProperty("createTime", time(signUp, "createTime"));
        m.addProperty("pubUser", user.userToken.equals(Store.text(act, "userToken")));
        m.addProperty("friend", false);
        m.addProperty("friendType", "");
        m.addProperty("sameFriendNum", 0);
        return m;
    }

    /** {actId, adultNum, kidsNum}: signs the caller up. */
    private static Object signUp(Call call) throws Failure {
        JsonObject act = act(call.num("actId", 0));
        long id = act.get("id").getAsLong();
        int adults = (int) call.num("adultNum", 0);
        int kids = (int) call.num("kidsNum", 0);
        if (adults < 0 || kids < 0 || adults + kids == 0) {
            throw new Failure("请填写参与人数");
        }
        if (signUpOf(id, call.user.userToken) != null) {
            throw new Failure("您已报名该活动");
        }
        String state = state(act, false);
        if ("3".equals(state)) {
            throw new Failure("活动已结束");
        }
        if ("2".equals(state)) {
            throw new Failure("报名已截止");
        }
        long limits = time(act, "limits");
        if (limits > 0) {
            int groups = signUpsOf(id).size();
            long people = 0;
            for (JsonObject s : signUpsOf(id)) {
                people += time(s, "adultNum") + time(s, "kidsNum");
            }
            if (("1".equals(Store.text(act, "limitsStyle")) && groups + 1 > limits)
                    || ("2".equals(Store.text(act, "limitsStyle")) && people + adults + kids > limits)) {
                throw new Failure("报名人数已满");
            }
        }
        JsonObject signUp = new JsonObject();
        signUp.addProperty("actId", id);
        signUp.addProperty("adultNum", adults);
        signUp.addProperty("kidsNum", kids);
        signUp.addProperty("createTime", System.currentTimeMillis());
        signUp.addProperty("_owner", call.user.userToken);
        Store.table("actSignUps").add(signUp);
        MessageRoutes.join(act.get("groupId").getAsLong(), call.user.userToken);
        act.addProperty("totalJoin", signUpsOf(id).size());
        return ShellRoutes.result(true);
    }

    /** {actId, pageNo, pageSize}: JoinMenberEntity rows, in sign-up order. */
    private static Object signList(Call call) throws Failure {
        JsonObject act = act(call.num("actId", 0));
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject signUp : signUpsOf(act.get("id").getAsLong())) {
            members.add(member(act, signUp, call.user));
        }
        return BackendServer.page(members, (int) call.num("pageNo", 1), (int) call.num("pageSize", 20));
    }

    /** {orderId, content, grade}: a review of the caller's used, not yet reviewed order. */
    private static Object comment(Call call) throws Failure {
        long orderId = call.num("orderId", 0);
        JsonObject order = null;
        for (JsonObject o : Store.rowsWhere("orders", "_owner", call.user.userToken)) {
            if (o.get("id").getAsLong() == orderId) {
                order = o;
            }
        }
        if (order == null) {
            throw new Failure("订单不存在");
        }
        if (!"2".equals(Store.text(order, "usedState")) || "1".equals(Store.text(order, "evaluate"))) {
            throw new Failure("该订单无法评价");
        }
        long grade = call.num("grade", 0);
        String content = call.str("content");
        if (grade < 1 || grade > 5 || content == null || content.trim().isEmpty()) {
            throw new Failure("请填写评分和评价内容");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("goodsId", order.get("bizId").getAsLong());
        comment.addProperty("grade", grade);
        comment.addProperty("content", content);
        comment.addProperty("createTime", System.currentTimeMillis());
        comment.addProperty("nickName", call.user.nickName);
        comment.addProperty("headPic", call.user.headPic);
        comment.addProperty("_owner", call.user.userToken);
        comment.addProperty("_orderId", orderId);
        Store.table("comments").add(comment);
        order.addProperty("evaluate", "1");
        return ShellRoutes.result(true);
    }

    /** The reviews of a goods, newest first. */
    static List<JsonObject> commentsOf(long goodsId) {
        List<JsonObject> comments = new ArrayList<>(Store.rowsWhere("comments", "goodsId", String.valueOf(goodsId)));
        comments.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return comments;
    }

    /** {goodsId, page, pageSize}: ActCommentEntity rows. */
    private static Object commentList(Call call) {
        return BackendServer.page(commentsOf(call.num("goodsId", 0)), (int) call.num("page", 1), (int) call.num("pageSize", 20));
    }
}
