// Stands in for the app's backend: schools, class circles and babies. Schools are the platform's own (seed
// rows below, a few per open city; SchoolInfoEntity: id, name, type 1 kindergarten / 2 primary / 3 middle).
// A class circle is one school + grade + class ("circles": CircleListEntity fields, bizTypeName = school and
// grade, name = class); joining ("coterie/class/create") finds or opens it and adds the caller to
// "circleMembers" ("_circle", "_owner", nickName), after which the caller counts as having a circle
// (bizState "1"). Babies are "babies" rows (BabyInfoEntity fields, school as a SchoolInfoEntity, "_owner").
package backendstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CircleRoutes {
    /** CircleMemberActivity and the school lists count on pages of 20. */
    private static final int PAGE_SIZE = 20;

    private CircleRoutes() {
    }

    static void register() {
        BackendServer.on("kids/listSchool", CircleRoutes::listSchools);
        BackendServer.on("kids/addBaby", CircleRoutes::saveBaby);
        BackendServer.on("kids/getBabies", CircleRoutes::babies);
        BackendServer.on("coterie/type/get", CircleRoutes::circleType);
        BackendServer.on("coterie/class/create", CircleRoutes::joinClassCircle);
        BackendServer.on("coterie/list", CircleRoutes::myCircles);
        BackendServer.on("coterie/get", CircleRoutes::circleInfo);
        BackendServer.on("coterie/user/list", CircleRoutes::members);
        BackendServer.on("coterie/user/update", CircleRoutes::updateNickName);
        BackendServer.on("coterie/quit", CircleRoutes::quit);
    }

    // ---- platform data: the schools of the open cities and the class-circle type ----

    private static final String[][] SCHOOLS = {
            // city, name, type
            {"广州市", "广州阳光幼儿园", "1"},
            {"广州市", "广州七彩幼儿园", "1"},
            {"广州市", "广州天河实验小学", "2"},
            {"广州市", "广州育才中学", "3"},
            {"深圳市", "深圳海湾幼儿园", "1"},
            {"深圳市", "深圳南山实验小学", "2"},
            {"佛山市", "佛山禅城幼儿园", "1"},
            {"佛山市", "佛山石湾小学", "2"},
            {"北京市", "北京朝阳幼儿园", "1"},
            {"北京市", "北京海淀实验小学", "2"},
            {"上海市", "上海浦东幼儿园", "1"},
            {"上海市", "上海徐汇中学", "3"},
    };

    /** School ids are fixed (the row index + 1) so they stay the same across resets. */
    private static JsonObject school(int index) {
        JsonObject s = new JsonObject();
        s.addProperty("id", index + 1);
        s.addProperty("name", SCHOOLS[index][1]);
        s.addProperty("type", SCHOOLS[index][2]);
        return s;
    }

    private static JsonObject schoolById(long id) {
        return id >= 1 && id <= SCHOOLS.length ? school((int) id - 1) : null;
    }

    /** {pageNo, name, cityName, type}: the schools of the city (all when none) of the type whose name holds name. */
    private static Object listSchools(Call call) {
        String city = call.str("cityName");
        String name = call.str("name");
        String type = call.str("type");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < SCHOOLS.length; i++) {
            if (city != null && !city.isEmpty() && !city.equals(SCHOOLS[i][0])) {
                continue;
            }
            if (name != null && !name.isEmpty() && !SCHOOLS[i][1].contains(name)) {
                continue;
            }
            if (type != null && !type.isEmpty() && !type.equals(SCHOOLS[i][2])) {
                continue;
            }
            rows.add(school(i));
        }
        return BackendServer.page(rows, (int) call.num("pageNo", 1), PAGE_SIZE);
    }

    /** {id}: CircleTipEntity, the wording and sample pictures of the circle type (1: class circle). */
    private static Object circleType(Call call) throws Failure {
        if (call.num("id", 0) != 1) {
            throw new Failure("圈子类型不存在");
        }
        JsonObject tip = new JsonObject();
        tip.addProperty("id", 1);
        tip.addProperty("name", "班级圈");
        tip.addProperty("anticFront", "加入班级圈，和同班家长一起带孩子出去玩");
        tip.addProperty("anticPic", "{\"g\":\"/circle/sample-name.jpg\",\"w\":\"/circle/sample-join.jpg\"}");
        tip.addProperty("anticAfter", "圈子昵称建议用“宝贝名+爸爸/妈妈”");
        tip.addProperty("anticWlWord", "圈子里还没有其他家长，邀请同班家长一起加入吧");
        tip.addProperty("anticWlPic", "/circle/invite.jpg");
        tip.addProperty("updateTime", 0);
        return tip;
    }

    // ---- class circles ----

    /**
     * {name (class), type, schoolId, gradeId, gradeName, nickName}: joins the class circle of the school,
     * grade and class, opening it when nobody has yet -> IntResultEntity (the circle id).
     */
    private static Object joinClassCircle(Call call) throws Failure {
        String className = call.str("name");
        String gradeName = call.str("gradeName");
        String nickName = call.str("nickName");
        JsonObject school = schoolById(call.num("schoolId", 0));
        if (school == null) {
            throw new Failure("学校不存在");
        }
        if (isBlank(className) || isBlank(gradeName)) {
            throw new Failure("请选择年级和班级");
        }
        if (isBlank(nickName)) {
            throw new Failure("圈子昵称不能为空");
        }
        String bizTypeName = Store.text(school, "name") + gradeName;
        JsonObject circle = null;
        for (JsonObject row : Store.table("circles")) {
            if (bizTypeName.equals(Store.text(row, "bizTypeName")) && className.equals(Store.text(row, "name"))) {
                circle = row;
            }
        }
        if (circle == null) {
            circle = new JsonObject();
            circle.addProperty("id", Store.nextId());
            circle.addProperty("bizTypeName", bizTypeName);
            circle.addProperty("name", className);
            circle.addProperty("typeName", "班级圈");
            Store.table("circles").add(circle);
        }
        long circleId = circle.get("id").getAsLong();
        if (membership(circleId, call.user) != null) {
            throw new Failure("您已经在该圈子里了");
        }
        JsonObject member = new JsonObject();
        member.addProperty("_circle", circleId);
        member.addProperty("_owner", call.user.userToken);
        member.addProperty("nickName", nickName.trim());
        Store.table("circleMembers").add(member);
        call.user.bizState = "1";
        JsonObject result = new JsonObject();
        result.addProperty("result", circleId);
        return result;
    }

    /** The caller's circles (CircleListEntity rows), in the order joined. */
    private static Object myCircles(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : Store.rowsWhere("circleMembers", "_owner", call.user.userToken)) {
            rows.add(circle(member.get("_circle").getAsLong()));
        }
        return rows;
    }

    /** {id}: CircleInfoEntity of a circle the caller is in, with the caller's nickname in it. */
    private static Object circleInfo(Call call) throws Failure {
        long circleId = call.num("id", 0);
        JsonObject member = ownMembership(circleId, call.user);
        JsonObject circle = circle(circleId);
        JsonObject info = new JsonObject();
        info.addProperty("bizTypeName", Store.text(circle, "bizTypeName"));
        info.addProperty("name", Store.text(circle, "name"));
        info.addProperty("memberNum", members(circleId).size());
        info.addProperty("userNickName", Store.text(member, "nickName"));
        return info;
    }

    /** {masterId, pageNo, pageSize}: a page of the circle's members (CircleMemberEntity) for one of them. */
    private static Object members(Call call) throws Failure {
        long circleId = call.num("masterId", 0);
        ownMembership(circleId, call.user);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : members(circleId)) {
            User user = Store.users.get(Store.text(member, "_owner"));
            JsonObject row = new JsonObject();
            row.addProperty("userToken", user.userToken);
            row.addProperty("nickName", Store.text(member, "nickName"));
            row.addProperty("personSign", user.personSign);
            row.addProperty("userLogo", user.headPic);
            row.addProperty("friend", false);
            row.addProperty("isFriendRemark", "0");
            rows.add(row);
        }
        return BackendServer.page(rows, (int) call.num("pageNo", 1), (int) call.num("pageSize", PAGE_SIZE));
    }

    /** {id, nickName}: the caller's nickname in the circle -> BooleanResultEntity. */
    private static Object updateNickName(Call call) throws Failure {
        JsonObject member = ownMembership(call.num("id", 0), call.user);
        String nickName = call.str("nickName");
        if (isBlank(nickName)) {
            throw new Failure("圈子昵称不能为空");
        }
        member.addProperty("nickName", nickName.trim());
        return ShellRoutes.result(true);
    }

    /** {id}: the caller leaves the circle -> BooleanResultEntity. */
    private static Object quit(Call call) throws Failure {
        JsonObject member = ownMembership(call.num("id", 0), call.user);
        Store.table("circleMembers").remove(member);
        return ShellRoutes.result(true);
    }

    private static JsonObject circle(long id) {
        for (JsonObject row : Store.table("circles")) {
            if (row.get("id").getAsLong() == id) {
                return row;
            }
        }
        return null;
    }

    private static List<JsonObject> members(long circleId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : Store.table("circleMembers")) {
            if (member.get("_circle").getAsLong() == circleId) {
                rows.add(member);
            }
        }
        return rows;
    }

    private static JsonObject membership(long circleId, User user) {
        for (JsonObject member : members(circleId)) {
            if (user.userToken.equals(Store.text(member, "_owner"))) {
                return member;
            }
        }
        return null;
    }

    private static JsonObject ownMembership(long circleId, User user) throws Failure {
        JsonObject member = membership(circleId, user);
        if (member == null) {
            throw new Failure("您不在该圈子里");
        }
        return member;
    }

    // ---- babies ----

    /**
     * {id (absent for a new baby), name, headPic, sex, birthday, schoolId, gradeId, gradeName, classId,
     * className, state ("1" at school, "2" not yet)}: adds or changes one of the caller's babies ->
     * IntResultEntity (its id).
     */
    private static Object saveBaby(Call call) throws Failure {
        String name = call.str("name");
        if (isBlank(name)) {
            throw new Failure("宝贝姓名不能为空");
        }
        JsonObject baby = null;
        long id = call.num("id", 0);
        if (id != 0) {
            for (JsonObject row : Store.rowsWhere("babies", "_owner", call.user.userToken)) {
                if (row.get("id").getAsLong() == id) {
                    baby = row;
                }
            }
            if (baby == null) {
                throw new Failure("宝贝不存在");
            }
        } else {
            baby = new JsonObject();
            baby.addProperty("id", Store.nextId());
            baby.addProperty("_owner", call.user.userToken);
            Store.table("babies").add(baby);
        }
        baby.addProperty("name", name.trim());
        baby.addProperty("headPic", call.str("headPic"));
        baby.addProperty("sex", call.str("sex"));
        baby.addProperty("birthday", call.num("birthday", 0));
        baby.addProperty("state", call.str("state"));
        JsonObject school = schoolById(call.num("schoolId", 0));
        if (school != null) {
            baby.add("school", school);
            baby.addProperty("gradeId", call.num("gradeId", 0));
            baby.addProperty("gradeName", call.str("gradeName"));
            baby.addProperty("classId", call.num("classId", 0));
            baby.addProperty("className", call.str("className"));
        } else {
            baby.remove("school");
            baby.remove("gradeId");
            baby.remove("gradeName");
            baby.remove("classId");
            baby.remove("className");
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", baby.get("id").getAsLong());
        return result;
    }

    /** The caller's babies (BabyInfoEntity rows), in the order added. */
    private static Object babies(Call call) {
        return Store.rowsWhere("babies", "_owner", call.user.userToken);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
