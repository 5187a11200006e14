// Stands in for the app's backend: photo albums and complaints. user/addAlbum keeps an album of pictures
// uploaded through OSS ("albums" rows: AlbumEntity fields + "_owner"; permit "1" public, "3" only me),
// user/listAlbum answers the caller's own albums or the public ones of another user, user/delAlbum removes
// one of the caller's (User.album, the photos a profile shows, follows). complaintTypes() are the
// platform's complaint types (system/listDicInfo typeId 1), user/addComplaint keeps a complaint about a
// user, group, album or activity ("complaints" rows + "_owner").
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints are wired by register() into BackendServer, and each works on the in-memory "albums"
 * and "complaints" tables of Store. Adding or deleting an album rebuilds the caller's User.album
 * through refreshPhotos, so that list always matches the pictures of the caller's public albums.
 * Listing walks the owner's rows in store order and inserts each at the front before paging, so
 * page 1 holds the newest albums. Adding and complaining both reject any picture key that
 * OssRoutes has not stored.
 */
final class AlbumRoutes {
    /** The complaint types, the platform's own. */
    private static final String[] COMPLAINT_TYPES = {"色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "违法犯罪", "侵犯隐私", "其他"};

    private AlbumRoutes() {
    }

    static void register() {
        BackendServer.on("user/listAlbum", AlbumRoutes::list);
        BackendServer.on("user/addAlbum", AlbumRoutes::add);
        BackendServer.on("user/delAlbum", AlbumRoutes::delete);
        BackendServer.on("user/addComplaint", AlbumRoutes::complain);
    }

    /** The album of the id, or null. */
    static JsonObject album(long id) {
        for (JsonObject album : Store.table("albums")) {
            if (album.get("id").getAsLong() == id) {
                return album;
            }
        }
        return null;
    }

    /** UserInfoEntity.album (the photos a profile shows): the pictures of the user's public albums, newest first. */
    private static void refreshPhotos(User user) {
        user.album.clear();
        for (JsonObject album : Store.rowsWhere("albums", "_owner", user.userToken)) {
            if ("1".equals(Store.text(album, "permit"))) {
                List<String> images = new ArrayList<>();
                for (JsonElement item : album.getAsJsonArray("items")) {
                    images.add(Store.text(item.getAsJsonObject(), "image"));
                }
                user.album.addAll(0, images);
            }
        }
    }

    /** {userToken, pageNo, pageSize}: the caller's albums (no userToken, or its own) or another's public ones, newest first. */
    private static Object list(Call call) {
        String userToken = call.str("userToken");
        boolean mine = userToken == null || userToken.isEmpty() || userToken.equals(call.user.userToken);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject album : Store.rowsWhere("albums", "_owner", mine ? call.user.userToken : userToken)) {
            if (mine || "1".equals(Store.text(album, "permit"))) {
                rows.add(0, album);
            }
        }
        return BackendServer.page(rows, (int) call.num("pageNo", 1), (int) call.num("pageSize", 20));
    }

    /** AlbumEntity {desc, permit, items [{image}]}, each image an object uploaded through OSS -> IntResultEntity (the id). */
    private static Object add(Call call) throws Failure {
        JsonElement items = call.body.get("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new Failure("请先添加图片");
        }
        JsonArray kept = new JsonArray();
        for (JsonElement item : items.getAsJsonArray()) {
            String image = Store.text(item.getAsJsonObject(), "image");
            if (image == null || !Store.objects.containsKey(OssRoutes.normalize(image))) {
                throw new Failure("图片未上传");
            }
            JsonObject copy = new JsonObject();
            copy.addProperty("image", image);
            kept.add(copy);
        }
        JsonObject album = new JsonObject();
        long id = Store.nextId();
        album.addProperty("id", id);
        album.addProperty("_owner", call.user.userToken);
        album.addProperty("userToken", call.user.userToken);
        album.addProperty("createTime", System.currentTimeMillis());
        album.addProperty("desc", call.str("desc") == null ? "" : call.str("desc"));
        album.addProperty("permit", "3".equals(call.str("permit")) ? "3" : "1");
        album.add("items", kept);
        Store.table("albums").add(album);
        refreshPhotos(call.user);
        JsonObject result = new JsonObject();
        result.addProperty("result", id);
        return result;
    }

    /** {id}: removes one of the caller's albums -> BooleanResultEntity. */
    private static Object delete(Call call) throws Failure {
        JsonObject album = album(call.num("id", -1));
        if (album == null || !call.user.userToken.equals(Store.text(album, "_owner"))) {
            throw new Failure("相册不存在");
        }
        Store.table("albums").remove(album);
        refreshPhotos(call.user);
        return ShellRoutes.result(true);
    }

    /** DataDictionaryEntity rows of the complaint types (system/listDicInfo typeId 1, answered by PublishRoutes). */
    static List<JsonObject> complaintTypes() {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < COMPLAINT_TYPES.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i + 1);
            row.addProperty("name", COMPLAINT_TYPES[i]);
            rows.add(row);
        }
        return rows;
    }

    /** {bizType, bizId, typeId, typeName, content, images (comma-separated object keys)} -> IntResultEntity (the id). */
    private static Object complain(Call call) throws Failure {
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Failure("请输入具体投诉原因");
        }
        if (call.str("typeId") == null || call.str("bizType") == null) {
            throw new Failure("请选择投诉类型");
        }
        String images = call.str("images");
        if (images != null && !images.isEmpty()) {
            for (String image : images.split(",")) {
                if (!Store.objects.containsKey(OssRoutes.normalize(image))) {
                    throw new Failure("图片未上传");
                }
            }
        }
        JsonObject row = call.body.deepCopy();
        long id = Store.nextId();
        row.addProperty("id", id);
        row.addProperty("_owner", call.user.userToken);
        row.addProperty("createTime", System.currentTimeMillis());
        Store.table("complaints").add(row);
        JsonObject result = new JsonObject();
        result.addProperty("result", id);
        return result;
    }
}
