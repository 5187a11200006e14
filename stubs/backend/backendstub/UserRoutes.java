// Stands in for the app's backend: the "me" screens. The caller's profile (user/updateInfo; user/get is in
// ShellRoutes) and the caller's activities as UserActivityEntity rows, newest first in pages of 20: those it
// published ("acts" rows whose userToken is the caller) and those it signed up for ("actSignUps" rows:
// actId, "_owner" = the userToken of who signed up).
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class UserRoutes {
    /** SubUserActivityFragment counts on pages of 20. */
    private static final int PAGE_SIZE = 20;

    private UserRoutes() {
    }

    static void register() {
        BackendServer.on("user/updateInfo", UserRoutes::updateInfo);
        BackendServer.on("act/user/adminPubList", call -> page(call,
                Store.rowsWhere("acts", "userToken", call.user.userToken)));
        BackendServer.on("act/user/joinList", UserRoutes::joined);
    }

    /**
     * {nickName, sex, headPic, headPicBg, personSign, birthday, email}: the caller's profile (the app sends
     * every field it holds; absent ones stay) -> BooleanResultEntity.
     */
    private static Object updateInfo(Call call) throws Failure {
        User user = call.user;
        String nickName = call.str("nickName");
        if (nickName != null) {
            if (nickName.trim().isEmpty()) {
                throw new Failure("昵称不能为空");
            }
            user.nickName = nickName.trim();
        }
        String sex = call.str("sex");
        if (sex != null) {
            if (!sex.equals("0") && !sex.equals("1") && !sex.equals("2")) {
                throw new Failure("性别有误");
            }
            user.sex = sex;
        }
        if (call.str("headPic") != null) {
            user.headPic = call.str("headPic");
        }
        if (call.str("personSign") != null) {
            user.personSign = call.str("personSign");
        }
        if (call.str("birthday") != null) {
            user.birthday = call.num("birthday", 0);
        }
        return ShellRoutes.result(true);
    }

    private static Object joined(Call call) {
        List<JsonObject> acts = new ArrayList<>();
        for (JsonObject signUp : Store.rowsWhere("actSignUps", "_owner", call.user.userToken)) {
            for (JsonObject act : Store.table("acts")) {
                JsonElement actId = signUp.get("actId");
                if (actId != null && act.get("id").getAsLong() == actId.getAsLong() && !acts.contains(act)) {
                    acts.add(act);
                }
            }
        }
        return page(call, acts);
    }

    /** {pageNo}: a page of the activities as UserActivityEntity rows, newest first. */
    private static Object page(Call call, List<JsonObject> acts) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject act : acts) {
            JsonObject row = new JsonObject();
            row.add("id", act.get("id"));
            row.addProperty("title", Store.text(act, "title"));
            row.addProperty("headPic", Store.text(act, "headPic"));
            row.addProperty("spotName", Store.text(act, "spotName"));
            row.addProperty("state", Store.text(act, "state"));
            row.addProperty("beginTime", act.has("beginTime") ? act.get("beginTime").getAsLong() : 0L);
            row.addProperty("friendJoin", act.has("friendJoin") ? act.get("friendJoin").getAsInt() : 0);
            row.addProperty("_pubTime", act.has("pubTime") ? act.get("pubTime").getAsLong() : 0L);
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("_pubTime").getAsLong()).reversed());
        return BackendServer.page(rows, (int) call.num("pageNo", 1), PAGE_SIZE);
    }
}
