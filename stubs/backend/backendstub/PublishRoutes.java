// Stands in for the app's backend: publishing an activity (PublishActActivity and the screens it opens).
// act/pub keeps the ActDetailEntity the app posts as a row of "acts" (userToken = the publisher, with the
// HomeActivityEntity fields the feed reads, and the activity's group chat, the publisher its master), act/existSameTime finds the caller's activities (published or signed
// up for: ActDetailRoutes.actsOf) that overlap a time span, system/listDicInfo answers the dictionary of a type (type 5: the cover template categories; type 1: the
// complaint types, AlbumRoutes),
// act/listCover the templates of a category and act/listCityHot the recommended places of a city
// (act/listViewSpot, the search over the places, is FindRoutes'). The template categories and images are the platform's
// own (seed data below); their images are put into the OSS bucket when the covers are listed.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class PublishRoutes {
    /** system/listDicInfo typeId of the cover template categories (ActTempletActivity). */
    private static final long TYPE_COVER_CATEGORY = 5;
    /** ActDetailEntity fields an activity row keeps as the app sent them. */
    private static final String[] ACT_FIELDS = {"actSpot", "area", "beginTime", "city", "desc", "endTime",
            "groupId", "headPic", "items", "latitude", "limits", "limitsStyle", "longitude", "marketPrice",
            "planType", "province", "spotId", "spotName", "stopTime", "ticketCost", "ticketWays", "title"};

    private PublishRoutes() {
    }

    static void register() {
        BackendServer.on("act/pub", PublishRoutes::publish);
        BackendServer.on("act/existSameTime", PublishRoutes::sameTime);
        BackendServer.on("system/listDicInfo", PublishRoutes::dictionary);
        BackendServer.on("act/listCover", PublishRoutes::covers);
        BackendServer.on("act/listCityHot", PublishRoutes::cityHot);
    }

    /** ActDetailEntity -> IntResultEntity {result: the new activity's id}. */
    private static Object publish(Call call) throws Failure {
        JsonObject act = new JsonObject();
        for (String field : ACT_FIELDS) {
            JsonElement value = call.body.get(field);
            if (value != null && !value.isJsonNull()) {
                act.add(field, value.deepCopy());
            }
        }
        long id = Store.nextId();
        act.addProperty("id", id);
        act.addProperty("userToken", call.user.userToken);
        act.addProperty("userName", call.user.nickName);
        act.addProperty("userLogo", call.user.headPic);
        act.addProperty("userSex", call.user.sex);
        act.addProperty("pubType", "1");
        act.addProperty("action", "1");
        act.addProperty("recommend", "0");
        act.addProperty("friendType", "");
        act.addProperty("pubTime", System.currentTimeMillis());
        act.addProperty("state", "1");
        act.addProperty("subTitle", "");
        act.addProperty("totalJoin", 0);
        act.addProperty("friendJoin", 0);
        act.add("signUps", new JsonArray());
        act.addProperty("signNum", 0);
        act.addProperty("signGroupNum", 0);
        act.add("signList", new JsonArray());
        act.addProperty("viewNum", 0);
        act.addProperty("groupId", MessageRoutes.createGroup(Store.text(act, "title"), List.of(call.user.userToken)));
        Store.table("acts").add(act);
        JsonObject result = new JsonObject();
        result.addProperty("result", id);
        return result;
    }

    /**
     * {beginTime, endTime} -> ActSameTimeEntity {result, ids}: whether the caller published or signed up for
     * activities overlapping the span (an end of 0 is the start alone), and their ids, comma-separated.
     */
    private static Object sameTime(Call call) {
        long begin = call.num("beginTime", 0);
        long end = Math.max(call.num("endTime", 0), begin);
        List<String> ids = new ArrayList<>();
        for (JsonObject act : ActDetailRoutes.actsOf(call.user.userToken)) {
            long actBegin = act.has("beginTime") ? act.get("beginTime").getAsLong() : 0;
            long actEnd = Math.max(act.has("endTime") ? act.get("endTime").getAsLong() : 0, actBegin);
            if (actBegin <= end && begin <= actEnd) {
                ids.add(Store.text(act, "id"));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", !ids.isEmpty());
        result.addProperty("ids", String.join(",", ids));
        return result;
    }

    /** {typeId} -> DataDictionaryEntity rows {id, name} of that type. */
    private static Object dictionary(Call call) {
        if (call.num("typeId", 0) == 1) {
            return AlbumRoutes.complaintTypes();
        }
        List<JsonObject> rows = new ArrayList<>();
        if (call.num("typeId", 0) == TYPE_COVER_CATEGORY) {
            String[] names = {"亲子", "户外", "节日"};
            for (int i = 0; i < names.length; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("id", 501 + i);
                row.addProperty("name", names[i]);
                rows.add(row);
            }
        }
        return rows;
    }

    /** {type: category id, pageNo, pageSize} -> ActTempletEntity rows {image}: the category's templates. */
    private static Object covers(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        String category = call.str("type");
        int index = category == null ? -1 : (int) (Long.parseLong(category) - 501);
        if (index < 0 || index > 2) {
            return rows;
        }
        Color[] colors = {new Color(0xFCB11C), new Color(0x4CAF50), new Color(0xE53935)};
        for (int n = 1; n <= 2; n++) {
            String key = "cover/" + category + "-" + n + ".png";
            if (!Store.objects.containsKey(key)) {
                Store.objects.put(key, new Store.StoredObject(png(colors[index], n), "image/png"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("image", "/" + key);
            rows.add(row);
        }
        return BackendServer.page(rows, (int) call.num("pageNo", 1), (int) call.num("pageSize", 50));
    }

    /** A 750x400 template image of one colour with n stripes. */
    private static byte[] png(Color color, int stripes) {
        BufferedImage image = new BufferedImage(750, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 750, 400);
        g.setColor(Color.WHITE);
        for (int i = 0; i < stripes; i++) {
            g.fillRect(0, 100 + i * 120, 750, 40);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** {city} -> RecommendSpotEntity rows: the recommended places of the city (every city when none is sent). */
    private static Object cityHot(Call call) {
        String city = call.str("city");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject spot : Store.table("spots")) {
            if (city != null && !city.isEmpty() && !city.equals(Store.text(spot, "city"))) {
                continue;
            }
            JsonObject row = place(spot);
            row.addProperty("desc", Store.text(spot, "subTitle"));
            row.addProperty("province", Store.text(spot, "province"));
            rows.add(row);
        }
        return rows;
    }

    /** The fields a place has in both RecommendSpotEntity and HotSpotEntity; spot is its address. */
    private static JsonObject place(JsonObject spot) {
        JsonObject row = new JsonObject();
        row.add("id", spot.get("id"));
        row.addProperty("name", Store.text(spot, "title"));
        row.addProperty("spot", Store.text(spot, "city") + Store.text(spot, "area"));
        row.addProperty("headPic", Store.text(spot, "headPic"));
        row.add("latitude", spot.get("latitude"));
        row.add("longitude", spot.get("longitude"));
        row.addProperty("city", Store.text(spot, "city"));
        row.addProperty("area", Store.text(spot, "area"));
        return row;
    }
}
