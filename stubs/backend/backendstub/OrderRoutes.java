// Stands in for the app's backend: tickets, orders and the cashier. The ticket types of a place ("spots" or
// "acts" row) and of a business activity ("goods" row) are the platform's, computed from the row's price
// (ticket/list, ticket/date/list, ticket/user/notes, shop/goods/get, shop/ticket/list). Orders the app creates
// (ticket/order/create, shop/order/create) go into "orders" as OrderListEntity rows plus the fields the detail,
// cashier and refund screens read; "_owner" is the buyer, "_lines" the ticket lines. The cashier
// (order/ticket/get, pay/channels, pay/create) hands out WeChat Pay parameters; payment is WeChat's, so only
// markPaid (a test's call through BackendServer.markPaid) moves a paid-for order on. Then the order lists
// (pay/order/list), details (pay/order/get), cancelling (pay/order/cancel), SMS resend (ticket/sms/send) and
// refunds (pay/refund/get, ticket/order/refund).
// Order states as the app reads them (ShellRoutes.orderTips counts the same): "2" to pay, "6" cancelled,
// "20" being confirmed, "21" to use, "19" done, "14" refund (refundStatus "2" under way).
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class OrderRoutes {
    private static final long MINUTE = 60L * 1000;
    private static final long DAY = 24 * 60 * MINUTE;
    /** Unpaid orders may be paid within this time. */
    private static final long PAY_LIMIT = 30 * MINUTE;
    /** The one pay channel: WeChat Pay (PayForTicketActivity/PayForActivity start WeChat for id 1). */
    private static final int WECHAT_PAY = 1;
    private static final String WECHAT_CODE = "wxpay";
    /** The merchant's WeChat app id and key the pay parameters are signed with (the platform's own). */
    private static final String WECHAT_APP_ID = "wx0000000000000000";
    private static final String WECHAT_PARTNER = "1500000000";
    /**
     * Unlike a real merchant's WeChat Pay key, which is set once in the merchant account, this key
     * is random for each run. So signatures made with it change from run to run and match no key
     * WeChat holds.
     */
    private static final byte[] PAY_KEY = Store.randomHex(32).getBytes(StandardCharsets.UTF_8);
    private static final String SERVICE_NUMBER = "400-800-1234";

    private OrderRoutes() {
    }

    static void register() {
        BackendServer.on("ticket/list", OrderRoutes::ticketTypes);
        BackendServer.on("ticket/date/list", OrderRoutes::ticketDates);
        BackendServer.on("ticket/user/notes", OrderRoutes::ticketNotes);
        BackendServer.on("ticket/order/create", OrderRoutes::createTicketOrder);
        BackendServer.on("shop/goods/get", OrderRoutes::goodsDetail);
        BackendServer.on("shop/ticket/list", OrderRoutes::goodsTicketTypes);
        BackendServer.on("shop/order/create", OrderRoutes::createGoodsOrder);
        BackendServer.on("pay/order/create", OrderRoutes::createProductOrder);
        BackendServer.on("order/ticket/get", OrderRoutes::cashierOrder);
        BackendServer.on("pay/channels", call -> channels());
        BackendServer.on("pay/create", OrderRoutes::payParams);
        BackendServer.on("pay/order/list", OrderRoutes::orderList);
        BackendServer.on("pay/order/get", OrderRoutes::orderDetail);
        BackendServer.on("pay/order/cancel", OrderRoutes::cancelOrder);
        BackendServer.on("ticket/sms/send", OrderRoutes::resendSms);
        BackendServer.on("pay/refund/get", OrderRoutes::refundInfo);
        BackendServer.on("ticket/order/refund", OrderRoutes::applyRefund);
    }

    // ---- places and their tickets ----

    /** The row of the table with the id, or null. */
    static JsonObject row(String table, long id) {
        for (JsonObject row : Store.table(table)) {
            if (row.get("id").getAsLong() == id) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject place(long id) throws Failure {
        JsonObject place = row("spots", id);
        if (place == null) {
            place = row("acts", id);
        }
        if (place == null) {
            throw new Failure("景点不存在");
        }
        return place;
    }

    private static float price(JsonObject row) {
        return row.has("ticketCost") ? row.get("ticketCost").getAsFloat() : 0f;
    }

    /** TicketTypeEntity rows of a place: adult tickets, and child tickets that ask for the child's name. */
    private static JsonArray ticketTypesOf(JsonObject place) {
        JsonArray types = new JsonArray();
        float cost = price(place);
        if (cost <= 0) {
            return types;
        }
        long id = place.get("id").getAsLong();
        types.add(ticketType(1, "成人票", ticket(id * 10 + 1, "成人票", cost, "1.2米以上", new JsonArray())));
        JsonArray childFields = new JsonArray();
        JsonObject childName = new JsonObject();
        childName.addProperty("key", "babyName");
        childName.addProperty("keyName", "儿童姓名");
        childName.addProperty("fieldType", "1");
        childName.addProperty("state", "1");
        childName.addProperty("reason", "请填写儿童姓名");
        childFields.add(childName);
        types.add(ticketType(2, "儿童票", ticket(id * 10 + 2, "儿童票", cost / 2, "1.2米以下儿童", childFields)));
        return types;
    }

    private static JsonObject ticketType(int typeId, String typeName, JsonObject ticket) {
        JsonObject type = new JsonObject();
        type.addProperty("typeId", typeId);
        type.addProperty("typeName", typeName);
        JsonArray items = new JsonArray();
        items.add(ticket);
        type.add("items", items);
        return type;
    }

    private static JsonObject ticket(long ticketId, String name, float price, String notes, JsonArray verifyFields) {
        JsonObject t = new JsonObject();
        t.addProperty("ticketId", ticketId);
        t.addProperty("ticketName", name);
        t.addProperty("activityPrice", price);
        t.addProperty("marketPrice", price * 1.2f);
        t.addProperty("maxSaleNum", 5);
        t.addProperty("minSaleNum", 1);
        t.addProperty("timeDesc", "当日有效");
        t.addProperty("userNodes", notes);
        t.addProperty("needIDCard", "0");
        t.add("verifyContentList", verifyFields);
        return t;
    }

    /** Days tickets are sold for: today and the next 30. */
    private static boolean sellsOn(long time) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return time >= today.getTimeInMillis() && time < today.getTimeInMillis() + 31 * DAY;
    }

    /** {spotId, actTime} -> the place's ticket types on that day (none on a day not sold). */
    private static Object ticketTypes(Call call) throws Failure {
        JsonObject place = place(call.num("spotId", 0));
        if (!sellsOn(call.num("actTime", 0))) {
            return new JsonArray();
        }
        return ticketTypesOf(place);
    }

    /** {spotId} -> the days ("yyyy-MM-dd") with tickets. */
    private static Object ticketDates(Call call) throws Failure {
        JsonObject place = place(call.num("spotId", 0));
        JsonArray dates = new JsonArray();
        if (ticketTypesOf(place).size() == 0) {
            return dates;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        for (int i = 0; i < 31; i++) {
            dates.add(format.format(new Date(now + i * DAY)));
        }
        return dates;
    }

    /** {spotId, ticketId} -> TicketNoticeResultEntity: the ticket's notes (HTML). */
    private static Object ticketNotes(Call call) throws Failure {
        JsonObject place = place(call.num("spotId", 0));
        JsonObject ticket = findTicket(ticketTypesOf(place), call.num("ticketId", 0));
        JsonObject notes = new JsonObject();
        notes.addProperty("result", "<p>" + Store.text(place, "title") + " " + Store.text(ticket, "ticketName")
                + "</p><p>适用：" + Store.text(ticket, "userNodes") + "</p><p>" + Store.text(ticket, "timeDesc")
                + "，凭短信入园。</p>");
        return notes;
    }

    /** The ticket with the id among ticket types (TicketTypeEntity or BusinessTicketEntity rows). */
    private static JsonObject findTicket(JsonArray types, long ticketId) throws Failure {
        for (JsonElement type : types) {
            for (JsonElement item : type.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject ticket = item.getAsJsonObject();
                JsonElement id = ticket.has("ticketId") ? ticket.get("ticketId") : ticket.get("id");
                if (id.getAsLong() == ticketId) {
                    return ticket;
                }
            }
        }
        throw new Failure("票型不存在");
    }

    // ---- business activities ----

    private static JsonObject goods(long id) throws Failure {
        JsonObject goods = row("goods", id);
        if (goods == null) {
            throw new Failure("活动不存在");
        }
        return goods;
    }

    /** A session of the business activity (its "times", BusinessRoutes' seed) that has not ended. */
    private static JsonObject session(JsonObject goods, long sessionId) throws Failure {
        for (JsonElement time : goods.getAsJsonArray("times")) {
            JsonObject session = time.getAsJsonObject();
            if (session.get("id").getAsLong() == sessionId) {
                if (session.get("endTime").getAsLong() < System.currentTimeMillis()) {
                    throw new Failure("该活动场次已结束");
                }
                return session;
            }
        }
        throw new Failure("活动场次不存在");
    }

    /** {id, ticketId} -> BusinessActDetailEntity of a "goods" row with its sessions. */
    private static Object goodsDetail(Call call) throws Failure {
        JsonObject goods = goods(call.num("id", 0));
        JsonObject detail = new JsonObject();
        detail.addProperty("title", Store.text(goods, "title"));
        detail.addProperty("desc", "<p>" + Store.text(goods, "subTitle") + "</p><p>" + Store.text(goods, "likeReason") + "</p>");
        detail.addProperty("headPic", Store.text(goods, "headPic"));
        detail.addProperty("amountPrice", price(goods));
        detail.addProperty("marketPrice", price(goods) * 1.5f);
        detail.addProperty("spot", Store.text(goods, "city") + Store.text(goods, "area") + Store.text(goods, "spotName"));
        detail.addProperty("latitude", goods.get("latitude").getAsDouble());
        detail.addProperty("longitude", goods.get("longitude").getAsDouble());
        detail.addProperty("pubUserToken", "");
        detail.add("items", new JsonArray());
        List<JsonObject> comments = ActDetailRoutes.commentsOf(goods.get("id").getAsLong());
        detail.add("commentList", BackendServer.GSON.toJsonTree(comments));
        detail.addProperty("commentNum", comments.size());
        int signups = 0;
        for (JsonObject order : Store.table("orders")) {
            String state = Store.text(order, "state");
            if ("3".equals(Store.text(order, "bizType")) && order.get("bizId").getAsLong() == goods.get("id").getAsLong()
                    && ("21".equals(state) || "19".equals(state))) {
                signups++;
            }
        }
        detail.addProperty("signupNum", signups);
        JsonArray skip = new JsonArray();
        skip.add(skipElement("详情", ""));
        skip.add(skipElement("评价", "comment"));
        detail.add("skipElementList", skip);
        for (JsonObject shop : Store.rowsWhere("shops", "name", Store.text(goods, "_shop"))) {
            JsonObject info = new JsonObject();
            info.addProperty("id", shop.get("id").getAsLong());
            info.addProperty("name", Store.text(shop, "name"));
            info.addProperty("logo", Store.text(shop, "logo"));
            info.addProperty("actNum", Store.rowsWhere("goods", "_shop", Store.text(shop, "name")).size());
            detail.add("shopInfo", info);
        }
        detail.add("times", goods.getAsJsonArray("times").deepCopy());
        return detail;
    }

    private static JsonObject skipElement(String name, String element) {
        JsonObject e = new JsonObject();
        e.addProperty("name", name);
        e.addProperty("element", element);
        return e;
    }

    /** BusinessTicketEntity rows of a business activity: a family ticket and a single child ticket. */
    private static JsonArray goodsTicketTypesOf(JsonObject goods) {
        long id = goods.get("id").getAsLong();
        float cost = price(goods);
        JsonArray types = new JsonArray();
        JsonObject type = new JsonObject();
        type.addProperty("typeId", "1");
        type.addProperty("typeName", "活动票");
        JsonArray items = new JsonArray();
        items.add(goodsTicket(id * 10 + 1, 1, "亲子票（一大一小）", cost));
        items.add(goodsTicket(id * 10 + 2, 1, "儿童单人票", cost / 2));
        type.add("items", items);
        types.add(type);
        return types;
    }

    private static JsonObject goodsTicket(long id, long typeId, String name, float price) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("typeId", typeId);
        t.addProperty("name", name);
        t.addProperty("amountPrice", price);
        t.addProperty("marketPrice", price * 1.5f);
        t.addProperty("maxSaleNum", 5);
        t.addProperty("minSaleNum", 1);
        t.add("verifyContentList", new JsonArray());
        return t;
    }

    /** {id, actId} -> the ticket types of a session of a business activity. */
    private static Object goodsTicketTypes(Call call) throws Failure {
        JsonObject goods = goods(call.num("id", 0));
        session(goods, call.num("actId", 0));
        return goodsTicketTypesOf(goods);
    }

    // ---- creating orders ----

    /** {spotId, actTime, name, phone, items, flag, actId} -> OrderTicketEntity {orderId}. */
    private static Object createTicketOrder(Call call) throws Failure {
        JsonObject place = place(call.num("spotId", 0));
        long actTime = call.num("actTime", 0);
        if (!sellsOn(actTime)) {
            throw new Failure("所选日期无票");
        }
        JsonArray types = ticketTypesOf(place);
        JsonArray lines = new JsonArray();
        for (JsonElement item : items(call)) {
            JsonObject wanted = item.getAsJsonObject();
            JsonObject ticket = findTicket(types, wanted.get("ticketId").getAsLong());
            int num = wanted.get("num").getAsInt();
            checkCount(num, ticket);
            lines.add(line(ticket.get("ticketId").getAsLong(), Store.text(ticket, "ticketName"),
                    wanted.has("typeId") ? wanted.get("typeId").getAsLong() : 0, num,
                    ticket.get("activityPrice").getAsFloat(), wanted.get("verifyContents")));
        }
        JsonObject order = newOrder(call.user.userToken, call.str("name"), call.str("phone"), lines, "1", place, actTime);
        order.addProperty("spotName", Store.text(place, "spotName"));
        order.addProperty("flag", call.str("flag"));
        order.addProperty("actId", call.num("actId", 0));
        JsonObject result = new JsonObject();
        result.addProperty("orderId", order.get("id").getAsLong());
        return result;
    }

    /** {id, actId, name, phone, items} -> LongResultEntity {result: order id}. */
    private static Object createGoodsOrder(Call call) throws Failure {
        JsonObject goods = goods(call.num("id", 0));
        JsonObject session = session(goods, call.num("actId", 0));
        JsonArray types = goodsTicketTypesOf(goods);
        JsonArray lines = new JsonArray();
        for (JsonElement item : items(call)) {
            JsonObject wanted = item.getAsJsonObject();
            JsonObject ticket = findTicket(types, wanted.get("ticketId").getAsLong());
            int num = wanted.get("num").getAsInt();
            checkCount(num, ticket);
            lines.add(line(ticket.get("id").getAsLong(), Store.text(ticket, "name"), ticket.get("typeId").getAsLong(),
                    num, ticket.get("amountPrice").getAsFloat(), wanted.get("verifyContents")));
        }
        JsonObject order = goodsOrder(call.user.userToken, call.str("name"), call.str("phone"), lines, goods, session);
        JsonObject result = new JsonObject();
        result.addProperty("result", order.get("id").getAsLong());
        return result;
    }

    private static JsonObject goodsOrder(String owner, String name, String phone, JsonArray lines, JsonObject goods,
                                         JsonObject session) throws Failure {
        JsonObject order = newOrder(owner, name, phone, lines, "3", goods, session.get("beginTime").getAsLong());
        order.addProperty("actId", session.get("id").getAsLong());
        order.addProperty("enterTime", Store.text(session, "name"));
        order.addProperty("spotName", Store.text(goods, "_shop"));
        return order;
    }

    /** A business ticket redeemed for a session: a free order of one ticket, to use. Returns its id. */
    static long redeemOrder(User user, long goodsId, long sessionId, String ticketName, String name, String phone,
                            JsonElement verifyContent) throws Failure {
        JsonObject goods = goods(goodsId);
        JsonObject session = session(goods, sessionId);
        JsonArray verifyContents = new JsonArray();
        if (verifyContent != null && verifyContent.isJsonArray()) {
            verifyContents.add(verifyContent);
        }
        JsonArray lines = new JsonArray();
        lines.add(line(goodsId * 10 + 9, ticketName, 0, 1, 0f, verifyContents));
        JsonObject order = goodsOrder(user.userToken, name, phone, lines, goods, session);
        order.addProperty("state", "21");
        order.addProperty("channel", "card");
        return order.get("id").getAsLong();
    }

    /**
     * {type, id, number, paymentMethod, saleReturn, deliveryStyle}: an order of the mall's product (the product
     * page is the app's sample: one price, 1 yuan a piece, as BuyGoodActivity counts) -> CreateOrderEntity {id}.
     */
    private static Object createProductOrder(Call call) throws Failure {
        int number = (int) call.num("number", 0);
        if (number < 1) {
            throw new Failure("购买数量不正确");
        }
        JsonObject product = new JsonObject();
        product.addProperty("id", call.num("id", 0));
        product.addProperty("title", "商城商品");
        product.addProperty("headPic", "/goods/mall.jpg");
        product.addProperty("city", "");
        product.addProperty("area", "");
        product.addProperty("spotName", "");
        JsonArray lines = new JsonArray();
        lines.add(line(product.get("id").getAsLong(), "商城商品", 0, number, 1f, null));
        String phone = call.user.phone;
        JsonObject order = newOrder(call.user.userToken, call.user.nickName == null || call.user.nickName.isEmpty() ? phone : call.user.nickName, phone,
                lines, "99", product, System.currentTimeMillis());
        order.addProperty("_productType", call.str("type"));
        order.addProperty("_paymentMethod", call.str("paymentMethod"));
        order.addProperty("_saleReturn", call.str("saleReturn"));
        order.addProperty("_deliveryStyle", call.str("deliveryStyle"));
        JsonObject result = new JsonObject();
        result.addProperty("id", order.get("id").getAsLong());
        return result;
    }

    private static JsonArray items(Call call) throws Failure {
        JsonElement items = call.body.get("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new Failure("请先选择购买的门票");
        }
        return items.getAsJsonArray();
    }

    private static void checkCount(int num, JsonObject ticket) throws Failure {
        if (num < ticket.get("minSaleNum").getAsInt() || num > ticket.get("maxSaleNum").getAsInt()) {
            throw new Failure("购买数量超出限制");
        }
    }

    /** A ticket line: OrderTicketEntity.TicketBean fields (amount = the line's total) and the unit price. */
    private static JsonObject line(long ticketId, String name, long typeId, int num, float price, JsonElement verifyContents) {
        JsonObject line = new JsonObject();
        line.addProperty("id", ticketId);
        line.addProperty("ticketId", ticketId);
        line.addProperty("ticketName", name);
        line.addProperty("typeId", typeId);
        line.addProperty("num", num);
        line.addProperty("amount", price * num);
        line.addProperty("_price", price);
        if (verifyContents != null && !verifyContents.isJsonNull()) {
            line.add("_verifyContents", verifyContents);
        }
        return line;
    }

    /** A new unpaid order of the caller for the place or activity row, kept in "orders". */
    private static JsonObject newOrder(String owner, String name, String phone, JsonArray lines, String bizType,
                                       JsonObject biz, long actTime) throws Failure {
        if (name == null || name.trim().isEmpty()) {
            throw new Failure("联系人名字不能为空");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Failure("联系人手机号不正确");
        }
        float amount = 0;
        JsonArray listItems = new JsonArray();
        for (JsonElement l : lines) {
            amount += l.getAsJsonObject().get("amount").getAsFloat();
            JsonObject item = new JsonObject();
            item.addProperty("typeName", Store.text(l.getAsJsonObject(), "ticketName"));
            item.addProperty("num", l.getAsJsonObject().get("num").getAsInt());
            listItems.add(item);
        }
        long now = System.currentTimeMillis();
        long id = Store.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + id);
        order.addProperty("state", "2");
        order.addProperty("bookState", "1");
        order.addProperty("usedState", "1");
        order.addProperty("evaluate", "0");
        order.addProperty("bizType", bizType);
        order.addProperty("bizId", biz.get("id").getAsLong());
        order.addProperty("bizName", Store.text(biz, "title"));
        order.addProperty("logoUrl", Store.text(biz, "headPic"));
        order.addProperty("spot", Store.text(biz, "city") + Store.text(biz, "area") + Store.text(biz, "spotName"));
        order.addProperty("actTime", actTime);
        order.addProperty("enterTime", "当日 09:00-17:00");
        order.addProperty("createTime", now);
        order.addProperty("updateTime", now);
        order.addProperty("limitTime", now + PAY_LIMIT);
        order.addProperty("amount", amount);
        order.addProperty("realAmount", amount);
        order.addProperty("reSendSms", "1");
        order.addProperty("serviceNumber", SERVICE_NUMBER);
        order.addProperty("tkUserName", name);
        order.addProperty("tkUserPhone", phone);
        order.add("items", listItems);
        order.add("_lines", lines);
        order.addProperty("_owner", owner);
        Store.table("orders").add(order);
        return order;
    }

    // ---- the cashier ----

    /** The caller's order with the id. */
    private static JsonObject ownOrder(Call call, long id) throws Failure {
        JsonObject order = row("orders", id);
        if (order == null || !call.user.userToken.equals(Store.text(order, "_owner"))) {
            throw new Failure("订单不存在");
        }
        return order;
    }

    /** An unpaid order past its pay limit is cancelled. */
    private static void expire(JsonObject order) {
        if ("2".equals(Store.text(order, "state")) && order.get("limitTime").getAsLong() < System.currentTimeMillis()) {
            order.addProperty("state", "6");
        }
    }

    /** The order's ticket lines as OrderTicketEntity.TicketBean rows. */
    private static JsonArray lines(JsonObject order) {
        return order.getAsJsonArray("_lines").deepCopy();
    }

    static JsonArray channels() {
        JsonArray channels = new JsonArray();
        JsonObject wechat = new JsonObject();
        wechat.addProperty("id", WECHAT_PAY);
        wechat.addProperty("code", WECHAT_CODE);
        wechat.addProperty("name", "微信支付");
        wechat.addProperty("memo", "推荐微信用户使用");
        wechat.addProperty("icon", "/pay/wechat.png");
        channels.add(wechat);
        return channels;
    }

    /** {id} -> PayOrderEntity: an unpaid order with the caller's usable coupons and the pay channels. */
    private static Object cashierOrder(Call call) throws Failure {
        JsonObject order = ownOrder(call, call.num("id", 0));
        expire(order);
        if (!"2".equals(Store.text(order, "state"))) {
            throw new Failure("订单已支付或已取消");
        }
        JsonObject pay = new JsonObject();
        for (String field : new String[]{"id", "bizName", "logoUrl", "amount", "realAmount", "actTime", "updateTime", "flag", "actId"}) {
            if (order.has(field)) {
                pay.add(field, order.get(field));
            }
        }
        pay.addProperty("userToken", call.user.userToken);
        pay.add("items", lines(order));
        pay.add("cards", CouponRoutes.usableCoupons(call.user, order.get("amount").getAsFloat()));
        pay.add("channels", channels());
        return pay;
    }

    /** {orderId, channelId, couponId} -> PayParmsEntity: the WeChat Pay parameters, signed. */
    private static Object payParams(Call call) throws Failure {
        JsonObject order = ownOrder(call, call.num("orderId", 0));
        expire(order);
        if (!"2".equals(Store.text(order, "state"))) {
            throw new Failure("订单已支付或已取消");
        }
        if (call.num("channelId", 0) != WECHAT_PAY) {
            throw new Failure("请选择支付方式");
        }
        float amount = order.get("amount").getAsFloat();
        long couponId = call.num("couponId", 0);
        float pay = amount;
        if (couponId != 0) {
            pay = CouponRoutes.priceWithCoupon(call.user, couponId, amount);
            order.addProperty("_couponId", couponId);
        } else {
            order.remove("_couponId");
        }
        order.addProperty("_payAmount", pay);
        order.addProperty("channel", WECHAT_CODE);
        // WeChat Pay issues the prepay id from its unified order request, but here it is made up
        // locally. WeChat does not know this id, so these parameters cannot complete a real
        // payment; only markPaid moves the order on.
        String prepayId = "wx" + Store.randomHex(30);
        order.addProperty("_prepayId", prepayId);

        JsonObject params = new JsonObject();
        params.addProperty("appid", WECHAT_APP_ID);
        params.addProperty("partnerid", WECHAT_PARTNER);
        params.addProperty("prepayid", prepayId);
        params.addProperty("packageX", "Sign=WXPay");
        params.addProperty("noncestr", Store.randomHex(32));
        params.addProperty("timestamp", System.currentTimeMillis() / 1000);
        // The string is built the way WeChat Pay's app payment signs: the six fields in ASCII
        // order of their names, then "&key=" and the key, then MD5 in upper-case hex. Only the key
        // differs from a real merchant's.
        params.addProperty("sign", sign("appid=" + WECHAT_APP_ID + "&noncestr=" + Store.text(params, "noncestr")
                + "&package=Sign=WXPay&partnerid=" + WECHAT_PARTNER + "&prepayid=" + prepayId
                + "&timestamp=" + Store.text(params, "timestamp")));
        return params;
    }

    private static String sign(String text) throws Failure {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update((text + "&key=").getBytes(StandardCharsets.UTF_8));
            md5.update(PAY_KEY);
            StringBuilder sb = new StringBuilder();
            for (byte b : md5.digest()) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new Failure("签名失败");
        }
    }

    /**
     * WeChat's payment notice for the order's prepay: the order is paid (to use), at the amount of the
     * pay request, with its coupon used.
     */
    static void markPaid(long orderId) {
        JsonObject order = row("orders", orderId);
        if (order == null || !"2".equals(Store.text(order, "state")) || !order.has("_prepayId")) {
            throw new IllegalStateException("no unpaid order " + orderId + " with a pay request");
        }
        float amount = order.get("amount").getAsFloat();
        float paid = order.get("_payAmount").getAsFloat();
        order.addProperty("realAmount", paid);
        if (order.has("_couponId")) {
            order.add("useCard", CouponRoutes.useCoupon(Store.text(order, "_owner"), order.get("_couponId").getAsLong(), amount - paid));
        }
        order.addProperty("state", "21");
        order.addProperty("updateTime", System.currentTimeMillis());
    }

    // ---- my orders ----

    /** {state, pageNo, pageSize} -> the caller's orders in that state (all when none), newest first. */
    private static Object orderList(Call call) {
        String state = call.str("state");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : Store.rowsWhere("orders", "_owner", call.user.userToken)) {
            expire(order);
            if (state == null || state.isEmpty() || state.equals(Store.text(order, "state"))) {
                rows.add(order);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        return BackendServer.page(rows, (int) call.num("pageNo", 1), (int) call.num("pageSize", 20));
    }

    /** {id} -> OrderDetailEntity. */
    private static Object orderDetail(Call call) throws Failure {
        JsonObject order = ownOrder(call, call.num("id", 0));
        expire(order);
        JsonObject detail = order.deepCopy();
        detail.add("items", lines(order));
        return detail;
    }

    /** {id}: cancels an unpaid order -> BooleanResultEntity. */
    private static Object cancelOrder(Call call) throws Failure {
        JsonObject order = ownOrder(call, call.num("id", 0));
        expire(order);
        if (!"2".equals(Store.text(order, "state"))) {
            throw new Failure("只能取消待支付的订单");
        }
        order.addProperty("state", "6");
        order.addProperty("updateTime", System.currentTimeMillis());
        return ShellRoutes.result(true);
    }

    /** {id}: sends the ticket SMS of an order to use once more -> IntResultEntity. */
    private static Object resendSms(Call call) throws Failure {
        JsonObject order = ownOrder(call, call.num("id", 0));
        if (!"21".equals(Store.text(order, "state")) || !"1".equals(Store.text(order, "reSendSms"))) {
            throw new Failure("短信已重发过，请联系客服");
        }
        order.addProperty("reSendSms", "0");
        JsonObject result = new JsonObject();
        result.addProperty("result", 1);
        return result;
    }

    // ---- refunds ----

    private static JsonObject refundableOrder(Call call, long id) throws Failure {
        JsonObject order = ownOrder(call, id);
        if (!"21".equals(Store.text(order, "state"))) {
            throw new Failure("订单未支付或已使用，无法退款");
        }
        return order;
    }

    /** {id} -> OrderRefundEntity: the lines of a paid order, what each refunds, and the reasons. */
    private static Object refundInfo(Call call) throws Failure {
        JsonObject order = refundableOrder(call, call.num("id", 0));
        float amount = order.get("amount").getAsFloat();
        float ratio = amount <= 0 ? 0 : order.get("realAmount").getAsFloat() / amount;
        JsonArray items = new JsonArray();
        int count = 0;
        for (JsonElement l : order.getAsJsonArray("_lines")) {
            JsonObject line = l.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", line.get("id").getAsLong());
            item.addProperty("ticketName", Store.text(line, "ticketName"));
            item.addProperty("num", line.get("num").getAsInt());
            item.addProperty("buyNum", 0);
            item.addProperty("amount", line.get("_price").getAsFloat() * ratio);
            item.addProperty("refundPayNotes", "原路退回至微信");
            item.addProperty("refundContent", "1.未使用的门票可全额退款<br>2.退款将在1-3个工作日内原路退回");
            JsonObject rule = new JsonObject();
            rule.addProperty("isRefund", 1);
            rule.addProperty("isPartialRefund", 1);
            item.add("refundRule", rule);
            items.add(item);
            count += line.get("num").getAsInt();
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("amount", order.get("realAmount").getAsFloat());
        refund.addProperty("bizName", Store.text(order, "bizName"));
        refund.addProperty("bizNum", count);
        refund.addProperty("bizType", Store.text(order, "bizType"));
        refund.add("items", items);
        refund.add("reasons", reasons());
        return refund;
    }

    private static JsonArray reasons() {
        JsonArray reasons = new JsonArray();
        String[] names = {"行程有变", "买错了", "重复购买", "其他原因"};
        for (int i = 0; i < names.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("typeId", i + 1);
            r.addProperty("typeName", names[i]);
            reasons.add(r);
        }
        return reasons;
    }

    /** {orderId, items: [{id, num}], reasonId, reasonName, reasonMemo} -> RefundResultEntity; the refund is under way. */
    private static Object applyRefund(Call call) throws Failure {
        JsonObject order = refundableOrder(call, call.num("orderId", 0));
        long reasonId = call.num("reasonId", 0);
        if (reasonId < 1 || reasonId > reasons().size()) {
            throw new Failure("请先选择申请退款原因");
        }
        JsonArray refunded = new JsonArray();
        int total = 0;
        JsonElement items = call.body.get("items");
        if (items != null && items.isJsonArray()) {
            for (JsonElement i : items.getAsJsonArray()) {
                JsonObject wanted = i.getAsJsonObject();
                int num = wanted.has("num") ? wanted.get("num").getAsInt() : 0;
                if (num == 0) {
                    continue;
                }
                JsonObject line = null;
                for (JsonElement l : order.getAsJsonArray("_lines")) {
                    if (l.getAsJsonObject().get("id").getAsLong() == wanted.get("id").getAsLong()) {
                        line = l.getAsJsonObject();
                    }
                }
                if (line == null || num < 0 || num > line.get("num").getAsInt()) {
                    throw new Failure("退票数量不正确");
                }
                refunded.add(wanted);
                total += num;
            }
        }
        if (total == 0) {
            throw new Failure("请选择要退的门票");
        }
        JsonObject refund = new JsonObject();
        refund.add("items", refunded);
        refund.addProperty("reasonId", reasonId);
        refund.addProperty("reasonName", call.str("reasonName"));
        refund.addProperty("reasonMemo", call.str("reasonMemo"));
        order.add("_refund", refund);
        order.addProperty("state", "14");
        order.addProperty("refundStatus", "2");
        order.addProperty("updateTime", System.currentTimeMillis());
        return new JsonObject();
    }
}
