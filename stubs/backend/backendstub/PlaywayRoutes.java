// Stands in for the app's backend: the city activities (同城活动) and play-ways (玩法) the platform offers.
// act/city/list filters the "cityActs" rows by type, title, city, area and time (sortType "1": starting within
// a week, "2": within a month) and pages them, soonest first; act/city/get answers one (CityActDetailEntity);
// playways/list and playways/get the "playways" rows (PlayWayEntity, PlayWayDetailEntity, which the publish screen
// reads as a city activity: a play-way's beginTime and endTime bound the times offered there). The filters' types
// (act/listType, pid 66) and areas (area/list) are FindRoutes'. This is platform data: the rows below are seed
// data, loaded on the first call after each reset; their pictures are Seed.images().
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PlaywayRoutes {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private PlaywayRoutes() {
    }

    static void register() {
        BackendServer.on("act/city/list", PlaywayRoutes::cityActs);
        BackendServer.on("act/city/get", call -> detail("cityActs", call));
        BackendServer.on("playways/list", call -> {
            seed();
            return BackendServer.page(Store.table("playways"), (int) call.num("pageNo", 1), (int) call.num("pageSize", 20));
        });
        BackendServer.on("playways/get", call -> detail("playways", call));
    }

    /** {typeId, title, city, area, pageNo, pageSize, sortType}: the matching city activities, soonest first. */
    private static Object cityActs(Call call) {
        seed();
        String typeId = call.str("typeId");
        String title = call.str("title");
        String city = call.str("city");
        String area = call.str("area");
        String sortType = call.str("sortType");
        long now = System.currentTimeMillis();
        long until = "1".equals(sortType) ? now + 7 * DAY : "2".equals(sortType) ? now + 30 * DAY : Long.MAX_VALUE;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Store.table("cityActs")) {
            if (typeId != null && !typeId.equals(Store.text(row, "_typeId"))
                    || title != null && !title.isEmpty() && !Store.text(row, "title").contains(title)
                    || city != null && !city.isEmpty() && !city.equals(Store.text(row, "city"))
                    || area != null && !area.isEmpty() && !area.equals(Store.text(row, "area"))
                    || row.get("beginTime").getAsLong() > until) {
                continue;
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong(row -> row.get("beginTime").getAsLong()));
        return BackendServer.page(rows, (int) call.num("pageNo", 1), (int) call.num("pageSize", 20));
    }

    /** {id}: the row of the table with that id. */
    private static Object detail(String table, Call call) throws Failure {
        seed();
        for (JsonObject row : Store.table(table)) {
            if (row.get("id").getAsLong() == call.num("id", -1)) {
                return row;
            }
        }
        throw new Failure("cityActs".equals(table) ? "同城活动不存在" : "玩法不存在");
    }

    /** Loads the seed rows once after each reset (the tables are empty then). */
    static void seed() {
        if (!Store.table("cityActs").isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        long festival = 661L;
        long outdoor = 662L;
        long market = 663L;

        cityAct(festival, "元宵花灯会", "/cityact/lantern.png", "广州市", "越秀区", "越秀公园", 23.1395, 113.2669, 0,
                now + 3 * DAY, now + 6 * DAY, "<p>猜灯谜、做花灯，亲子同乐</p>", "/cityact/lantern-1.png");
        cityAct(outdoor, "海心沙风筝节", "/cityact/kite.png", "广州市", "天河区", "海心沙亚运公园", 23.1130, 113.3245, 30,
                now + 12 * DAY, now + 13 * DAY, "<p>自己画风筝，一起放上天</p>", null);
        cityAct(market, "周末亲子市集", "/cityact/market.png", "广州市", "海珠区", "琶洲会展中心", 23.0995, 113.3640, 20,
                now + 45 * DAY, now + 46 * DAY, null, null);
        cityAct(outdoor, "莲花山亲子徒步", "/cityact/kite.png", "深圳市", "福田区", "莲花山公园", 22.5531, 114.0590, 0,
                now + 2 * DAY, now + 2 * DAY + 6 * 60 * 60 * 1000L, null, null);

        playway("森林寻宝", "/playway/forest.png", "户外探索", "4-10岁", "春秋两季", "广州市",
                "动手#,#亲近自然", 4.5f, "<p>带上放大镜，在树林里找到五种不同的叶子</p>",
                item("/playway/forest-1.png", "第一站：认识树叶", null));
        playway("博物馆奇妙夜", "/playway/museum.png", "室内科普", "6-12岁", "全年", "广州市",
                "科普", 4.0f, null, item(null, "跟着讲解员夜游恐龙馆", "2"));
    }

    private static void cityAct(long typeId, String title, String headPic, String city, String area, String spot,
                                double lat, double lng, double cost, long begin, long end, String desc, String extraPic) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.nextId());
        row.addProperty("_typeId", String.valueOf(typeId));
        row.addProperty("title", title);
        row.addProperty("headPic", headPic);
        row.addProperty("province", "北京市".equals(city) || "上海市".equals(city) ? city : "广东省");
        row.addProperty("city", city);
        row.addProperty("area", area);
        row.addProperty("spot", spot);
        row.addProperty("latitude", lat);
        row.addProperty("longitude", lng);
        row.addProperty("ticketCost", cost);
        row.addProperty("beginTime", begin);
        row.addProperty("endTime", end);
        if (desc != null) {
            row.addProperty("desc", desc);
        }
        JsonArray items = new JsonArray();
        items.add(item(headPic, null, null));
        if (extraPic != null) {
            items.add(item(extraPic, null, null));
        }
        row.add("items", items);
        Store.table("cityActs").add(row);
    }

    private static void playway(String title, String headPic, String typeName, String fitAge, String fitTime,
                                String fitArea, String likeReason, float likeStar, String desc, JsonObject item) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.nextId());
        row.addProperty("title", title);
        row.addProperty("headPic", headPic);
        row.addProperty("typeName", typeName);
        row.addProperty("fitAge", fitAge);
        row.addProperty("fitTime", fitTime);
        row.addProperty("fitArea", fitArea);
        row.addProperty("likeReason", likeReason);
        row.addProperty("likeStar", likeStar);
        row.addProperty("beginTime", System.currentTimeMillis());
        row.addProperty("endTime", System.currentTimeMillis() + 90 * DAY);
        if (desc != null) {
            row.addProperty("desc", desc);
        }
        JsonArray items = new JsonArray();
        items.add(item);
        row.add("items", items);
        Store.table("playways").add(row);
    }

    /** An ActDetailEntity.ImageBeanEntity: picture, text, and frontType ("2": text above the picture). */
    private static JsonObject item(String pic, String desc, String frontType) {
        JsonObject item = new JsonObject();
        item.addProperty("pic", pic);
        item.addProperty("desc", desc);
        item.addProperty("frontType", frontType);
        return item;
    }
}
