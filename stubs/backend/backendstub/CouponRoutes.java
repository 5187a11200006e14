// Stands in for the app's backend: the user's coupons ("coupons", CouponCouponEntity rows) and business tickets
// ("cardTickets", CouponTicketEntity rows), both "_owner"-keyed. They are the platform's gifts: a user gets the
// welcome pack (two coupons and a ticket for each business activity of the seed "goods") the first time
// anything of theirs is asked for. card/coupon/list and card/ticket/list page them, card/ticket/get and
// card/ticket/use redeem a ticket for a session of its activity (the redemption is a free order to use, in
// "orders"); the cashier (OrderRoutes) offers and applies the coupons.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CouponRoutes {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private CouponRoutes() {
    }

    static void register() {
        BackendServer.on("card/coupon/list", call -> page(call, "coupons"));
        BackendServer.on("card/ticket/list", call -> page(call, "cardTickets"));
        BackendServer.on("card/ticket/get", CouponRoutes::ticket);
        BackendServer.on("card/ticket/use", CouponRoutes::useTicket);
    }

    /** Gives the user the welcome pack once. */
    private static void welcome(User user) {
        if (!Store.rowsWhere("welcomed", "_owner", user.userToken).isEmpty()) {
            return;
        }
        JsonObject mark = new JsonObject();
        mark.addProperty("_owner", user.userToken);
        Store.table("welcomed").add(mark);
        long now = System.currentTimeMillis();
        Store.table("coupons").add(coupon(user, "新人立减券", "1", 20, 100, "满100元可用", now - DAY, now + 30 * DAY));
        Store.table("coupons").add(coupon(user, "亲子游8.5折券", "2", 85, 0, "无门槛使用", now, now + 2 * DAY + 60 * 60 * 1000));
        for (JsonObject goods : Store.table("goods")) {
            JsonObject t = new JsonObject();
            t.addProperty("id", Store.nextId());
            t.addProperty("bizId", goods.get("id").getAsLong());
            t.addProperty("name", Store.text(goods, "title"));
            t.addProperty("pic", Store.text(goods, "headPic"));
            t.addProperty("typeName", "体验票");
            t.addProperty("amount", goods.get("ticketCost").getAsFloat());
            t.addProperty("state", "1");
            t.addProperty("useBeginTime", now - DAY);
            t.addProperty("useEndTime", now + 60 * DAY);
            JsonArray fields = new JsonArray();
            JsonObject childName = new JsonObject();
            childName.addProperty("key", "babyName");
            childName.addProperty("keyName", "儿童姓名");
            childName.addProperty("fieldType", "1");
            childName.addProperty("state", "1");
            childName.addProperty("reason", "请填写儿童姓名");
            fields.add(childName);
            t.add("verifyContentList", fields);
            t.addProperty("_owner", user.userToken);
            Store.table("cardTickets").add(t);
        }
    }

    private static JsonObject coupon(User user, String name, String type, double denomination, double lowerLimit,
                                     String desc, long begin, long end) {
        JsonObject c = new JsonObject();
        c.addProperty("id", Store.nextId());
        c.addProperty("couponNo", "C" + Store.randomDigits(12));
        c.addProperty("name", name);
        c.addProperty("couponType", type);
        c.addProperty("denomination", denomination);
        c.addProperty("lowerLimit", lowerLimit);
        c.addProperty("couponDesc", desc);
        c.addProperty("state", "1");
        c.addProperty("userToken", user.userToken);
        c.addProperty("getTime", System.currentTimeMillis());
        c.addProperty("useBeginTime", begin);
        c.addProperty("useEndTime", end);
        c.addProperty("_owner", user.userToken);
        return c;
    }

    /** Rows past their end time that are still usable ("1") become expired ("3"). */
    private static List<JsonObject> rowsOf(User user, String table) {
        welcome(user);
        List<JsonObject> rows = Store.rowsWhere(table, "_owner", user.userToken);
        for (JsonObject row : rows) {
            if ("1".equals(Store.text(row, "state")) && row.get("useEndTime").getAsLong() < System.currentTimeMillis()) {
                row.addProperty("state", "3");
            }
        }
        return rows;
    }

    /** {pageNo, pageSize} -> a page of the caller's coupons or tickets, usable first. */
    private static Object page(Call call, String table) {
        List<JsonObject> rows = new ArrayList<>(rowsOf(call.user, table));
        rows.sort((a, b) -> Store.text(a, "state").compareTo(Store.text(b, "state")));
        return BackendServer.page(rows, (int) call.num("pageNo", 1), (int) call.num("pageSize", 20));
    }

    /** The caller's coupons usable on an order of the amount. */
    static JsonArray usableCoupons(User user, float amount) {
        JsonArray cards = new JsonArray();
        for (JsonObject c : rowsOf(user, "coupons")) {
            if ("1".equals(Store.text(c, "state")) && c.get("lowerLimit").getAsDouble() <= amount
                    && c.get("useBeginTime").getAsLong() <= System.currentTimeMillis()) {
                cards.add(c);
            }
        }
        return cards;
    }

    /** What an order of the amount costs with the caller's coupon (as the cashier shows it). */
    static float priceWithCoupon(User user, long couponId, float amount) throws Failure {
        for (JsonElement c : usableCoupons(user, amount)) {
            JsonObject coupon = c.getAsJsonObject();
            if (coupon.get("id").getAsLong() == couponId) {
                double denomination = coupon.get("denomination").getAsDouble();
                double pay = "1".equals(Store.text(coupon, "couponType")) ? amount - denomination : amount * denomination / 100.0;
                return (float) (Math.floor(Math.max(pay, 0) * 100) / 100);
            }
        }
        throw new Failure("优惠券不可用");
    }

    /** Marks the owner's coupon used on a paid order; returns it with the amount it took off. */
    static JsonObject useCoupon(String owner, long couponId, float deducted) {
        for (JsonObject c : Store.rowsWhere("coupons", "_owner", owner)) {
            if (c.get("id").getAsLong() == couponId) {
                c.addProperty("state", "2");
                c.addProperty("updateTime", System.currentTimeMillis());
                JsonObject used = c.deepCopy();
                used.addProperty("deductAmount", deducted);
                return used;
            }
        }
        throw new IllegalStateException("no coupon " + couponId);
    }

    private static JsonObject ownTicket(Call call) throws Failure {
        for (JsonObject t : rowsOf(call.user, "cardTickets")) {
            if (t.get("id").getAsLong() == call.num("id", 0)) {
                if ("2".equals(Store.text(t, "state"))) {
                    throw new Failure("该门票已使用");
                }
                if (!"1".equals(Store.text(t, "state"))) {
                    throw new Failure("该门票已过期");
                }
                return t;
            }
        }
        throw new Failure("门票不存在");
    }

    /** {id, actId} -> CouponTicketEntity: the caller's usable ticket. */
    private static Object ticket(Call call) throws Failure {
        return ownTicket(call);
    }

    /**
     * {id, actId, verifyContent, flag, name, phone}: redeems the ticket for the session actId of its activity;
     * the ticket is used and a free order to use for that session is made -> LongResultEntity {result: order id}.
     */
    private static Object useTicket(Call call) throws Failure {
        JsonObject t = ownTicket(call);
        String name = call.str("name");
        String phone = call.str("phone");
        if (name == null || name.trim().isEmpty() || phone == null || !phone.matches("1\\d{10}")) {
            throw new Failure("联系人信息不正确");
        }
        long orderId = OrderRoutes.redeemOrder(call.user, t.get("bizId").getAsLong(), call.num("actId", 0),
                Store.text(t, "typeName"), name, phone, call.body.get("verifyContent"));
        t.addProperty("state", "2");
        t.addProperty("_orderId", orderId);
        JsonObject result = new JsonObject();
        result.addProperty("result", orderId);
        return result;
    }
}
