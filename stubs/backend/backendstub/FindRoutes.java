// Stands in for the app's backend: the find tab and search. The places ("spots" table: title, spotName,
// ticketCost, ...) as HotSpotEntity rows filtered by city, area, type and name (act/listViewSpot) and as
// SpotDetailEntity (act/getViewSpot, act/getPlatformSpot, each view counted); the place types
// (act/listType, act/secondType) and city areas (area/list), which are the platform's own (seed below);
// the find header (find/home); the search over activities, places and play-ways
// (home/search), the results a user picked (home/select) and from them the recent and hot words
// (home/mysearch).
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FindRoutes {

    // ---- seed: the platform's place types, the type of each seeded place, the areas of the open cities ----

    /** HotSpotTypeEntity rows {id, name, pid, headPic}: main types have pid 0. */
    private static final Object[][] TYPES = {
            {101L, "主题乐园", 0L}, {102L, "科普场馆", 0L}, {103L, "户外自然", 0L},
            {111L, "动物园", 101L}, {112L, "游乐园", 101L}, {121L, "科技馆", 102L}, {131L, "海滩", 103L},
            // the city activities' types (CityActActivity asks for pid 66; PlaywayRoutes' rows carry them)
            {661L, "节日活动", 66L}, {662L, "户外运动", 66L}, {663L, "市集展览", 66L},
    };

    /** place title -> type id */
    private static final Map<String, Long> SPOT_TYPES = new LinkedHashMap<>();

    /** city -> its areas */
    private static final Map<String, List<String>> AREAS = new LinkedHashMap<>();

    static {
        SPOT_TYPES.put("长隆野生动物园", 111L);
        SPOT_TYPES.put("广东科学中心", 121L);
        SPOT_TYPES.put("深圳欢乐谷", 112L);
        AREAS.put("广州市", Arrays.asList("越秀区", "天河区", "海珠区", "番禺区", "白云区"));
        AREAS.put("深圳市", Arrays.asList("福田区", "南山区", "罗湖区", "大鹏新区"));
        AREAS.put("佛山市", Arrays.asList("禅城区", "南海区", "顺德区"));
        AREAS.put("北京市", Arrays.asList("东城区", "西城区", "朝阳区", "海淀区"));
        AREAS.put("上海市", Arrays.asList("黄浦区", "徐汇区", "浦东新区"));
    }

    /** Search result types (SearchResultEntity.type): activity, place. */
    private static final String RESULT_ACT = "1";
    private static final String RESULT_SPOT = "2";
    private static final String RESULT_PLAY = "3";

    private FindRoutes() {
    }

    static void register() {
        BackendServer.on("find/home", FindRoutes::findHome);
        BackendServer.on("act/listViewSpot", FindRoutes::listSpots);
        BackendServer.on("act/listType", FindRoutes::listTypes);
        BackendServer.on("act/secondType", call -> types(null, true));
        BackendServer.on("area/list", FindRoutes::listAreas);
        BackendServer.on("act/getViewSpot", FindRoutes::spotDetail);
        BackendServer.on("act/getPlatformSpot", FindRoutes::spotDetail);
        BackendServer.on("home/search", FindRoutes::search);
        BackendServer.on("home/select", FindRoutes::select);
        BackendServer.on("home/mysearch", FindRoutes::mySearch);
    }

    /** {city}: FindDataSetEntity: covers and titles, the main types, the city's places as hot items (bizType "1"), then the mall product. */
    private static Object findHome(Call call) {
        String city = call.str("city");
        JsonObject data = new JsonObject();
        data.addProperty("topCover", "/find/top.jpg");
        data.addProperty("cityCover", "/find/city.jpg");
        data.addProperty("cityMainTitle", "同城活动");
        data.addProperty("citySubTitle", "看看" + city + "的小朋友都在玩什么");
        data.add("weathers", new JsonArray());
        data.add("types", BackendServer.GSON.toJsonTree(types(0L, false)));
        JsonArray hot = new JsonArray();
        for (JsonObject spot : Store.table("spots")) {
            if (city == null || city.equals(Store.text(spot, "city"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", spot.get("id").getAsLong());
                item.addProperty("title", Store.text(spot, "title"));
                item.addProperty("spotName", Store.text(spot, "spotName"));
                item.addProperty("headPic", Store.text(spot, "headPic"));
                item.addProperty("bizType", "1");
                item.addProperty("bizId", spot.get("id").getAsLong());
                hot.add(item);
            }
        }
        // the platform's mall product (the app opens its sample product page for bizType "99")
        JsonObject mall = new JsonObject();
        mall.addProperty("title", "商城商品");
        mall.addProperty("headPic", "/goods/mall.jpg");
        mall.addProperty("bizType", "99");
        hot.add(mall);
        data.add("hotActivitys", hot);
        return data;
    }

    /** {name, city, area, typeId, sortType ("2" by rating), pageNo, pageSize}: HotSpotEntity rows. */
    private static Object listSpots(Call call) {
        String name = call.str("name");
        String city = call.str("city");
        String area = call.str("area");
        long typeId = call.num("typeId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject spot : Store.table("spots")) {
            if (city != null && !city.isEmpty() && !city.equals(Store.text(spot, "city"))) {
                continue;
            }
            if (area != null && !area.isEmpty() && !area.equals(Store.text(spot, "area"))) {
                continue;
            }
            if (name != null && !name.isEmpty() && !String.valueOf(Store.text(spot, "title")).contains(name)) {
                continue;
            }
            Long type = SPOT_TYPES.get(Store.text(spot, "title"));
            if (typeId != 0 && (type == null || (type != typeId && parentOf(type) != typeId))) {
                continue;
            }
            rows.add(spot);
        }
        if ("2".equals(call.str("sortType"))) {
            rows.sort(Comparator.comparingDouble((JsonObject s) -> s.has("likeStar") ? s.get("likeStar").getAsDouble() : 0).reversed());
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject spot : BackendServer.page(rows, (int) call.num("pageNo", 1), (int) call.num("pageSize", 20))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", spot.get("id").getAsLong());
            item.addProperty("name", Store.text(spot, "title"));
            item.addProperty("spot", Store.text(spot, "city") + Store.text(spot, "area"));
            item.addProperty("city", Store.text(spot, "city"));
            item.addProperty("area", Store.text(spot, "area"));
            item.addProperty("cost", spot.get("ticketCost").getAsDouble());
            item.addProperty("headPic", Store.text(spot, "headPic"));
            item.addProperty("latitude", spot.get("latitude").getAsDouble());
            item.addProperty("longitude", spot.get("longitude").getAsDouble());
            Long type = SPOT_TYPES.get(Store.text(spot, "title"));
            if (type != null) {
                item.addProperty("typeName", typeName(type));
                item.addProperty("typePname", typeName(parentOf(type)));
            }
            page.add(item);
        }
        return page;
    }

    /** {pid}: the types under pid, or every type (main and sub) when no pid is sent. */
    private static Object listTypes(Call call) {
        return call.str("pid") == null ? types(null, false) : types(call.num("pid", 0), false);
    }

    /** Types whose pid is the given one (any when null); subOnly: those with a parent. */
    private static List<JsonObject> types(Long pid, boolean subOnly) {
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] t : TYPES) {
            long id = (Long) t[0];
            long parent = (Long) t[2];
            if ((pid != null && parent != pid) || (subOnly && parent == 0)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("name", (String) t[1]);
            row.addProperty("pid", parent);
            row.addProperty("headPic", "/type/" + id + ".png");
            Store.objects.putIfAbsent("type/" + id + ".png", new Store.StoredObject(
                    Seed.png(java.awt.Color.HSBtoRGB(id % 12 / 12f, 0.5f, 0.8f) & 0xFFFFFF), "image/png"));
            rows.add(row);
        }
        return rows;
    }

    private static long parentOf(long typeId) {
        for (Object[] t : TYPES) {
            if ((Long) t[0] == typeId) {
                return (Long) t[2];
            }
        }
        return 0;
    }

    private static String typeName(long typeId) {
        for (Object[] t : TYPES) {
            if ((Long) t[0] == typeId) {
                return (String) t[1];
            }
        }
        return null;
    }

    /** {pname}: CityAreaEntity rows of the city. */
    private static Object listAreas(Call call) throws Failure {
        List<String> areas = AREAS.get(call.str("pname"));
        if (areas == null) {
            throw new Failure("城市未开通");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String area : areas) {
            JsonObject row = new JsonObject();
            row.addProperty("areaName", area);
            rows.add(row);
        }
        return rows;
    }

    static JsonObject rowById(String table, long id) {
        for (JsonObject row : Store.table(table)) {
            if (row.get("id").getAsLong() == id) {
                return row;
            }
        }
        return null;
    }

    /** {id}: SpotDetailEntity of the place; counts the view. */
    private static Object spotDetail(Call call) throws Failure {
        JsonObject spot = rowById("spots", call.num("id", 0));
        if (spot == null) {
            throw new Failure("地点不存在");
        }
        int views = spot.has("viewNum") ? spot.get("viewNum").getAsInt() + 1 : 1;
        spot.addProperty("viewNum", views);
        JsonObject detail = new JsonObject();
        detail.addProperty("id", spot.get("id").getAsLong());
        detail.addProperty("spotId", spot.get("id").getAsLong());
        detail.addProperty("name", Store.text(spot, "title"));
        detail.addProperty("spot", Store.text(spot, "spotName"));
        detail.addProperty("province", Store.text(spot, "province"));
        detail.addProperty("city", Store.text(spot, "city"));
        detail.addProperty("area", Store.text(spot, "area"));
        detail.addProperty("cost", spot.get("ticketCost").getAsDouble());
        detail.addProperty("marketPrice", spot.get("ticketCost").getAsDouble());
        detail.addProperty("headPic", Store.text(spot, "headPic"));
        detail.addProperty("latitude", spot.get("latitude").getAsDouble());
        detail.addProperty("longitude", spot.get("longitude").getAsDouble());
        detail.addProperty("viewNum", views);
        detail.addProperty("desc", "<p>" + Store.text(spot, "subTitle") + "</p><p>" + Store.text(spot, "likeReason") + "</p>");
        JsonArray items = new JsonArray();
        JsonObject pic = new JsonObject();
        pic.addProperty("pic", Store.text(spot, "headPic"));
        pic.addProperty("order", 0);
        pic.addProperty("frontType", "1");
        items.add(pic);
        detail.add("items", items);
        return detail;
    }

    /** {city, type ("0" all, "1" activities, "2" places, "3" play-ways), value}: SearchResultEntity rows whose title holds value. */
    private static Object search(Call call) {
        String city = call.str("city");
        String type = call.str("type");
        String value = call.str("value");
        List<JsonObject> results = new ArrayList<>();
        if (value == null || value.trim().isEmpty()) {
            return results;
        }
        value = value.trim();
        boolean all = type == null || "0".equals(type);
        if (all || RESULT_ACT.equals(type)) {
            for (JsonObject act : Store.table("acts")) {
                if (matches(act, city, value)) {
                    JsonObject r = result(act, RESULT_ACT);
                    r.addProperty("beginTime", act.has("beginTime") ? act.get("beginTime").getAsLong() : 0);
                    r.addProperty("friendJoin", act.has("friendJoin") ? act.get("friendJoin").getAsInt() : 0);
                    r.addProperty("state", Store.text(act, "state"));
                    results.add(r);
                }
            }
        }
        if (all || RESULT_SPOT.equals(type)) {
            for (JsonObject spot : Store.table("spots")) {
                if (matches(spot, city, value)) {
                    JsonObject r = result(spot, RESULT_SPOT);
                    r.addProperty("likeStar", spot.has("likeStar") ? spot.get("likeStar").getAsFloat() : 0f);
                    r.addProperty("likeReason", Store.text(spot, "likeReason"));
                    results.add(r);
                }
            }
        }
        if (all || RESULT_PLAY.equals(type)) {
            PlaywayRoutes.seed();
            for (JsonObject play : Store.table("playways")) {
                if (Store.text(play, "title").contains(value)) {
                    JsonObject r = result(play, RESULT_PLAY);
                    r.addProperty("likeStar", play.get("likeStar").getAsFloat());
                    r.addProperty("likeReason", Store.text(play, "likeReason"));
                    results.add(r);
                }
            }
        }
        return results;
    }

    private static boolean matches(JsonObject row, String city, String value) {
        return (city == null || city.isEmpty() || city.equals(Store.text(row, "city")))
                && (String.valueOf(Store.text(row, "title")).contains(value)
                || String.valueOf(Store.text(row, "spotName")).contains(value));
    }

    private static JsonObject result(JsonObject row, String type) {
        JsonObject r = new JsonObject();
        r.addProperty("id", row.get("id").getAsLong());
        r.addProperty("type", type);
        r.addProperty("title", Store.text(row, "title"));
        r.addProperty("headPic", Store.text(row, "headPic"));
        r.addProperty("spot", Store.text(row, "spotName"));
        r.addProperty("cost", row.has("ticketCost") ? row.get("ticketCost").getAsFloat() : 0f);
        return r;
    }

    /** {id, type, value}: the caller picked a search result; kept in "searchPicks" for home/mysearch. */
    private static Object select(Call call) {
        JsonObject pick = new JsonObject();
        pick.addProperty("bizId", call.num("id", 0));
        pick.addProperty("type", call.str("type"));
        pick.addProperty("value", call.str("value"));
        pick.addProperty("_owner", call.user.userToken);
        Store.table("searchPicks").add(pick);
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        return result;
    }

    /** SearchHistoryEntity: recent = the caller's picked words, newest first; hot = everyone's most picked. */
    private static Object mySearch(Call call) {
        Set<String> recent = new LinkedHashSet<>();
        List<JsonObject> mine = Store.rowsWhere("searchPicks", "_owner", call.user.userToken);
        for (int i = mine.size() - 1; i >= 0 && recent.size() < 10; i--) {
            String value = Store.text(mine.get(i), "value");
            if (value != null && !value.isEmpty()) {
                recent.add(value);
            }
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject pick : Store.table("searchPicks")) {
            String value = Store.text(pick, "value");
            if (value != null && !value.isEmpty()) {
                counts.merge(value, 1, Integer::sum);
            }
        }
        List<String> hot = new ArrayList<>(counts.keySet());
        hot.sort(Comparator.comparingInt((String w) -> counts.get(w)).reversed());
        JsonObject history = new JsonObject();
        history.add("recent", BackendServer.GSON.toJsonTree(new ArrayList<>(recent)));
        history.add("hot", BackendServer.GSON.toJsonTree(hot.subList(0, Math.min(10, hot.size()))));
        return history;
    }
}
