// Stands in for the app's backend: shops and their goods (BusinessModel). The platform's shops are seed data
// ("shops": BusinessInfoEntity fields, "_owner" = the userToken of the merchant the platform granted it to);
// a shop's goods are rows of the shared "goods" table naming it under "_shop", each with its ticket sessions
// ("times", BusinessActDetailEntity.TimesBean fields: a validity period). What is sold are "orders" rows of
// bizType "3" whose bizId is the goods id and whose actTime is the session's beginTime; a paid one (state
// "21") carries a pickup code ("checkCode") that the merchant checks in once (then state "19", usedState "2").
// Endpoints: the merchant's own shop (shop/myInfo, shop/myGoodsList, shop/act/times, shop/scanCode), the
// customer's pickup code (shop/order/code) and a shop's page (shop/get, shop/goods/list).
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class BusinessRoutes {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private BusinessRoutes() {
    }

    static void register() {
        BackendServer.on("shop/myInfo", BusinessRoutes::myInfo);
        BackendServer.on("shop/myGoodsList", BusinessRoutes::myGoods);
        BackendServer.on("shop/act/times", BusinessRoutes::soldPerSession);
        BackendServer.on("shop/scanCode", BusinessRoutes::scanCode);
        BackendServer.on("shop/order/code", BusinessRoutes::orderCode);
        BackendServer.on("shop/get", BusinessRoutes::shop);
        BackendServer.on("shop/goods/list", BusinessRoutes::shopGoods);
    }

    /** Seed (called by Seed.tables()): the platform's shops, and the seed goods joined to them with their sessions. */
    static void seed(Map<String, List<JsonObject>> tables, long now) {
        List<JsonObject> shops = new ArrayList<>();
        shops.add(shop("泥巴工坊", "/shop/clay-logo.png", "/shop/clay-bg.jpg", "和孩子一起玩泥巴",
                "亲子陶艺工作室，提供拉坯、捏塑和彩绘课程"));
        shops.add(shop("岩时攀岩馆", "/shop/rock-logo.png", "/shop/rock-bg.jpg", "勇敢向上",
                "室内攀岩馆，专业教练带孩子体验攀岩"));
        tables.put("shops", shops);
        for (JsonObject goods : tables.get("goods")) {
            String shopName = Store.text(goods, "userName");
            JsonArray times = new JsonArray();
            if ("泥巴工坊".equals(shopName)) {
                goods.addProperty("typeName", "陶艺");
                goods.addProperty("typePname", "手工");
                times.add(session(1, "暑期场", now - DAY, now + 30 * DAY, goods));
                times.add(session(2, "春季场", now - 90 * DAY, now - 30 * DAY, goods));
            } else if ("岩时攀岩馆".equals(shopName)) {
                goods.addProperty("typeName", "攀岩");
                goods.addProperty("typePname", "运动");
                times.add(session(3, "周末场", now - DAY, now + 30 * DAY, goods));
            }
            goods.addProperty("_shop", shopName);
            goods.add("times", times);
        }
    }

    private static JsonObject shop(String name, String logo, String background, String summary, String desc) {
        JsonObject s = new JsonObject();
        s.addProperty("name", name);
        s.addProperty("logo", logo);
        s.addProperty("background", background);
        s.addProperty("summary", summary);
        s.addProperty("desc", desc);
        return s;
    }

    private static JsonObject session(long id, String name, long beginTime, long endTime, JsonObject goods) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("name", name);
        t.addProperty("beginTime", beginTime);
        t.addProperty("endTime", endTime);
        t.addProperty("amountPrice", goods.get("ticketCost").getAsDouble());
        t.addProperty("limitsStyle", "1");
        t.addProperty("limitsNum", 0);
        t.addProperty("signupNum", 0);
        return t;
    }

    // ---- the merchant's own shop

    /** BusinessMyInfoEntity: the caller's shop, its goods count and the tickets sold (in all and today). */
    private static Object myInfo(Call call) throws Failure {
        JsonObject shop = ownShop(call);
        long startOfToday = startOfToday();
        int sum = 0;
        int today = 0;
        List<JsonObject> goods = goodsOf(shop);
        for (JsonObject g : goods) {
            for (JsonObject order : soldOrders(g)) {
                int tickets = tickets(order);
                sum += tickets;
                if (order.has("createTime") && order.get("createTime").getAsLong() >= startOfToday) {
                    today += tickets;
                }
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", Store.text(shop, "name"));
        info.addProperty("logo", Store.text(shop, "logo"));
        info.addProperty("background", Store.text(shop, "background"));
        info.addProperty("activityNum", goods.size());
        info.addProperty("sumTicketNum", sum);
        info.addProperty("todayTicketNum", today);
        return info;
    }

    /** {pageNo, pageSize}: BusinessMyActEntity rows, the caller's goods with the tickets sold of each. */
    private static Object myGoods(Call call) throws Failure {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goodsOf(ownShop(call))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", g.get("id").getAsLong());
            row.addProperty("title", Store.text(g, "title"));
            row.addProperty("headPic", Store.text(g, "headPic"));
            row.addProperty("city", Store.text(g, "city"));
            row.addProperty("area", Store.text(g, "area"));
            row.addProperty("signupNum", sold(g));
            rows.add(row);
        }
        return BackendServer.page(rows, (int) call.num("pageNo", 1), (int) call.num("pageSize", 20));
    }

    /** {id} of one of the caller's goods: BusinessUserTicketEntity per session, with the buyers of its paid orders. */
    private static Object soldPerSession(Call call) throws Failure {
        JsonObject goods = goodsById(call.num("id", -1));
        if (goods == null || !Store.text(ownShop(call), "name").equals(Store.text(goods, "_shop"))) {
            throw new Failure("商品不存在");
        }
        List<JsonObject> sessions = new ArrayList<>();
        for (JsonElement t : goods.getAsJsonArray("times")) {
            JsonObject session = t.getAsJsonObject();
            JsonArray users = new JsonArray();
            for (JsonObject order : soldOrders(goods)) {
                if (order.get("actTime").getAsLong() != session.get("beginTime").getAsLong()) {
                    continue;
                }
                String phone = Store.text(order, "tkUserPhone");
                JsonObject user = new JsonObject();
                user.addProperty("userName", Store.text(order, "tkUserName"));
                user.addProperty("phone", phone);
                user.addProperty("enPhone", phone == null || phone.length() < 11 ? phone
                        : phone.substring(0, 3) + "****" + phone.substring(7));
                user.addProperty("state", "2".equals(Store.text(order, "usedState")) ? "1" : "0");
                users.add(user);
            }
            JsonObject row = new JsonObject();
            row.addProperty("timesName", Store.text(session, "name"));
            row.add("users", users);
            sessions.add(row);
        }
        return sessions;
    }

    /**
     * {code}: checks a pickup code in at the caller's shop -> StringResultEntity result "1" accepted (now used),
     * "2" already used, "3" no such code, "4" the session is over, "5" the session has not begun, "6" another
     * shop's code.
     */
    private static Object scanCode(Call call) throws Failure {
        JsonObject shop = ownShop(call);
        String code = call.str("code");
        JsonObject order = null;
        for (JsonObject o : Store.table("orders")) {
            if (code != null && code.trim().equals(Store.text(o, "checkCode"))) {
                order = o;
            }
        }
        String result;
        if (order == null) {
            result = "3";
        } else {
            JsonObject goods = goodsById(order.get("bizId").getAsLong());
            JsonObject session = session(goods, order);
            long now = System.currentTimeMillis();
            if (!Store.text(shop, "name").equals(Store.text(goods, "_shop"))) {
                result = "6";
            } else if ("2".equals(Store.text(order, "usedState"))) {
                result = "2";
            } else if (session.get("endTime").getAsLong() < now) {
                result = "4";
            } else if (session.get("beginTime").getAsLong() > now) {
                result = "5";
            } else {
                order.addProperty("state", "19");
                order.addProperty("usedState", "2");
                result = "1";
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("result", result);
        return r;
    }

    /**
     * {id}: the goods id (an order's bizId) -> BusinessOrderCodeEntity of the caller's paid order of it: the
     * pickup code (issued at the first request when the order has none yet), the session's validity and state
     * "1" once checked in.
     */
    private static Object orderCode(Call call) throws Failure {
        long goodsId = call.num("id", -1);
        JsonObject order = null;
        for (JsonObject o : Store.rowsWhere("orders", "_owner", call.user.userToken)) {
            String state = Store.text(o, "state");
            if ("3".equals(Store.text(o, "bizType")) && o.get("bizId").getAsLong() == goodsId
                    && ("21".equals(state) || "19".equals(state))) {
                order = o;
            }
        }
        if (order == null) {
            throw new Failure("订单不存在或未支付");
        }
        JsonObject goods = goodsById(goodsId);
        JsonObject session = session(goods, order);
        JsonObject code = new JsonObject();
        code.addProperty("checkCode", pickupCode(order));
        code.addProperty("name", Store.text(goods, "title"));
        code.addProperty("headPic", Store.text(goods, "headPic"));
        code.addProperty("beginTime", session.get("beginTime").getAsLong());
        code.addProperty("endTime", session.get("endTime").getAsLong());
        code.addProperty("state", "2".equals(Store.text(order, "usedState")) ? "1" : "0");
        return code;
    }

    // ---- a shop's page

    /** {id}: BusinessInfoEntity of the shop. */
    private static Object shop(Call call) throws Failure {
        JsonObject shop = shopById(call.num("id", -1));
        if (shop == null) {
            throw new Failure("商家不存在");
        }
        return shop;
    }

    /** {shopId}: BusinessActListEntity rows, the shop's goods. */
    private static Object shopGoods(Call call) throws Failure {
        JsonObject shop = shopById(call.num("shopId", -1));
        if (shop == null) {
            throw new Failure("商家不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goodsOf(shop)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", g.get("id").getAsLong());
            row.addProperty("headPic", Store.text(g, "headPic"));
            row.addProperty("city", Store.text(g, "city"));
            row.addProperty("area", Store.text(g, "area"));
            row.addProperty("typeName", Store.text(g, "typeName"));
            row.addProperty("typePname", Store.text(g, "typePname"));
            row.addProperty("amountPrice", g.get("ticketCost").getAsDouble());
            row.addProperty("signupNum", sold(g));
            rows.add(row);
        }
        return rows;
    }

    // ---- test hooks (BackendServer)

    /** The platform grants the user of the phone the shop of that name. */
    static void giveShop(String phone, String shopName) {
        User user = Store.userByPhone(phone);
        for (JsonObject shop : Store.table("shops")) {
            if (shopName.equals(Store.text(shop, "name"))) {
                shop.addProperty("_owner", user.userToken);
                user.shopState = "1";
            }
        }
    }

    /** A paid order (state "21") of one ticket of the goods' session by the user of the phone; its id. */
    static long paidOrder(String phone, String goodsTitle, String sessionName) {
        User user = Store.userByPhone(phone);
        JsonObject goods = Store.rowsWhere("goods", "title", goodsTitle).get(0);
        JsonObject session = null;
        for (JsonElement t : goods.getAsJsonArray("times")) {
            if (sessionName.equals(Store.text(t.getAsJsonObject(), "name"))) {
                session = t.getAsJsonObject();
            }
        }
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("id", Store.nextId());
        order.addProperty("no", "SO" + now + Store.randomDigits(4));
        order.addProperty("bizType", "3");
        order.addProperty("bizId", goods.get("id").getAsLong());
        order.addProperty("bizName", Store.text(goods, "title"));
        order.addProperty("logoUrl", Store.text(goods, "headPic"));
        order.addProperty("actTime", session.get("beginTime").getAsLong());
        order.addProperty("amount", session.get("amountPrice").getAsFloat());
        order.addProperty("realAmount", session.get("amountPrice").getAsFloat());
        order.addProperty("createTime", now);
        order.addProperty("state", "21");
        order.addProperty("usedState", "1");
        order.addProperty("refundStatus", "0");
        order.addProperty("evaluate", "0");
        order.addProperty("tkUserName", user.nickName);
        order.addProperty("tkUserPhone", user.phone);
        order.addProperty("spotName", Store.text(goods, "_shop"));
        order.addProperty("spot", Store.text(goods, "city") + Store.text(goods, "area") + Store.text(goods, "_shop"));
        order.addProperty("enterTime", sessionName);
        order.addProperty("bookState", "1");
        order.addProperty("reSendSms", "0");
        order.addProperty("limitTime", now);
        order.addProperty("updateTime", now);
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("typeName", "活动票");
        item.addProperty("num", 1);
        items.add(item);
        order.add("items", items);
        // the ticket line the order page lists (OrderRoutes keeps them so)
        JsonArray lines = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("ticketName", "活动票");
        line.addProperty("num", 1);
        line.addProperty("amount", session.get("amountPrice").getAsFloat());
        lines.add(line);
        order.add("_lines", lines);
        order.addProperty("_owner", user.userToken);
        Store.table("orders").add(order);
        return order.get("id").getAsLong();
    }

    /** The pickup code of the order (issued now when it has none). */
    static String pickupCode(long orderId) {
        for (JsonObject order : Store.table("orders")) {
            if (order.get("id").getAsLong() == orderId) {
                return pickupCode(order);
            }
        }
        return null;
    }

    // ---- helpers

    private static String pickupCode(JsonObject order) {
        String code = Store.text(order, "checkCode");
        if (code == null) {
            do {
                code = Store.randomDigits(10);
            } while (!Store.rowsWhere("orders", "checkCode", code).isEmpty());
            order.addProperty("checkCode", code);
        }
        return code;
    }

    /** The caller's shop, or a failure when the platform has granted it none. */
    private static JsonObject ownShop(Call call) throws Failure {
        List<JsonObject> shops = Store.rowsWhere("shops", "_owner", call.user.userToken);
        if (shops.isEmpty()) {
            throw new Failure("您还不是商家");
        }
        return shops.get(0);
    }

    private static JsonObject shopById(long id) {
        for (JsonObject shop : Store.table("shops")) {
            if (shop.get("id").getAsLong() == id) {
                return shop;
            }
        }
        return null;
    }

    private static List<JsonObject> goodsOf(JsonObject shop) {
        return Store.rowsWhere("goods", "_shop", Store.text(shop, "name"));
    }

    /** The paid orders of the goods: to use ("21") or used ("19"). */
    private static List<JsonObject> soldOrders(JsonObject goods) {
        List<JsonObject> rows = new ArrayList<>();
        long goodsId = goods.get("id").getAsLong();
        for (JsonObject order : Store.table("orders")) {
            String state = Store.text(order, "state");
            if ("3".equals(Store.text(order, "bizType")) && order.get("bizId").getAsLong() == goodsId
                    && ("21".equals(state) || "19".equals(state))) {
                rows.add(order);
            }
        }
        return rows;
    }

    private static int sold(JsonObject goods) {
        int n = 0;
        for (JsonObject order : soldOrders(goods)) {
            n += tickets(order);
        }
        return n;
    }

    private static int tickets(JsonObject order) {
        int n = 0;
        for (JsonElement item : order.getAsJsonArray("items")) {
            n += item.getAsJsonObject().get("num").getAsInt();
        }
        return n;
    }

    /** The session of the goods the order is for (its actTime is the session's beginTime). */
    private static JsonObject session(JsonObject goods, JsonObject order) {
        for (JsonElement t : goods.getAsJsonArray("times")) {
            if (t.getAsJsonObject().get("beginTime").getAsLong() == order.get("actTime").getAsLong()) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static JsonObject goodsById(long id) {
        for (JsonObject g : Store.table("goods")) {
            if (g.get("id").getAsLong() == id) {
                return g;
            }
        }
        return null;
    }
}
