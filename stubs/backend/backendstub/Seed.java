// Stands in for the app's backend: the seed data of the backend stand-in, in one place. This is data the app
// never creates (the platform's own): the open cities, home banners, the current release, the official
// activities, the recommended places and the business goods. Rows are named as the app's beans name their
// fields (HomeActivityEntity, OpenCityEntity, BannerEntity, VersionInfoEntity); Store.reset() copies the
// table rows in and gives each an id. Images are server paths (joined to ApiConfig.IMAGE_BASE_URL).
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The OSS bucket uploads go to; images are served under image.base.url = base URL + BUCKET. */
    static final String BUCKET = "myy-files";

    private Seed() {
    }

    /** act/listOpenCity: OpenCityEntity rows. */
    static List<JsonObject> openCities() {
        List<JsonObject> cities = new ArrayList<>();
        cities.add(city(440100, "广州市"));
        cities.add(city(440300, "深圳市"));
        cities.add(city(440600, "佛山市"));
        cities.add(city(110100, "北京市"));
        cities.add(city(310100, "上海市"));
        return cities;
    }

    /** front/home/banners: BannerEntity rows. */
    static List<JsonObject> banners() {
        List<JsonObject> banners = new ArrayList<>();
        banners.add(banner("/banner/summer-camp.jpg", "http://web.demoapp.example/summer-camp.html"));
        banners.add(banner("/banner/new-user.jpg", "http://web.demoapp.example/new-user.html"));
        return banners;
    }

    /** front/version: the current release (VersionInfoEntity); buildNum is the app's versionCode 16. */
    static JsonObject version() {
        JsonObject v = new JsonObject();
        v.addProperty("buildNum", 16);
        v.addProperty("versionNum", "1.6.6");
        v.addProperty("title", "新版本 1.6.6");
        v.addProperty("content", "修复已知问题，提升稳定性");
        v.addProperty("fileName", "mengyy-1.6.6.apk");
        v.addProperty("filePath", "/apk/mengyy-1.6.6.apk");
        v.addProperty("updateType", "1");
        return v;
    }

    /** Tables loaded by Store.reset(): "acts" (the official activities; users' activities join them), "spots", "goods". */
    static Map<String, List<JsonObject>> tables() {
        long now = System.currentTimeMillis();
        Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

        List<JsonObject> acts = new ArrayList<>();
        acts.add(officialAct("周末亲子野餐会", "草地游戏和手工，适合3-8岁", "/act/picnic.jpg", "广州市", "天河区",
                "天河公园", 23.1291, 113.3693, 0f, now - 2 * DAY, now + 5 * DAY));
        acts.add(officialAct("长隆动物探秘", "跟着饲养员认识动物", "/act/zoo.jpg", "广州市", "番禺区",
                "长隆野生动物园", 23.0015, 113.3240, 99f, now - DAY, now + 9 * DAY));
        acts.add(officialAct("海边沙滩寻宝", "赶海捡贝壳", "/act/beach.jpg", "深圳市", "大鹏新区",
                "较场尾海滩", 22.5847, 114.4967, 0f, now - 3 * DAY, now + 6 * DAY));
        tables.put("acts", acts);

        List<JsonObject> spots = new ArrayList<>();
        spots.add(spot("长隆野生动物园", "亚洲最大的野生动物主题公园", "/spot/chimelong.jpg", "广州市", "番禺区",
                23.0015, 113.3240, 250f, "3-12岁", "春秋两季", "户外", 4.8, "孩子最爱的动物园"));
        spots.add(spot("广东科学中心", "动手玩的科学馆", "/spot/science.jpg", "广州市", "番禺区",
                23.0437, 113.3712, 60f, "4-14岁", "全年", "室内", 4.6, "下雨天的好去处"));
        spots.add(spot("深圳欢乐谷", "主题游乐园", "/spot/happyvalley.jpg", "深圳市", "南山区",
                22.5403, 113.9787, 230f, "5岁以上", "春秋两季", "户外", 4.5, "刺激好玩"));
        tables.put("spots", spots);

        List<JsonObject> goods = new ArrayList<>();
        goods.add(goods("亲子陶艺体验课", "两大一小，含材料", "/goods/pottery.jpg", "广州市", "越秀区",
                "泥巴工坊", 128f, now - DAY, now + 20 * DAY, "孩子的第一件作品"));
        goods.add(goods("儿童攀岩体验", "专业教练一对一", "/goods/climbing.jpg", "深圳市", "福田区",
                "岩时攀岩馆", 88f, now - DAY, now + 30 * DAY, "锻炼勇气"));
        tables.put("goods", goods);
        BusinessRoutes.seed(tables, now);
        return tables;
    }

    // ---- Images the platform serves (every picture the seed data and the routes name): one small PNG each,
    // filled with its own colour; Store.reset() puts them among the objects under these keys.

    private static Map<String, byte[]> images;

    /** Object key (as image paths name them, without the leading "/") -> PNG bytes. */
    static synchronized Map<String, byte[]> images() {
        if (images == null) {
            images = new LinkedHashMap<>();
            images.put("playway/forest.png", png(0x3C8D2F));
            images.put("playway/forest-1.png", png(0x7CB342));
            images.put("playway/museum.png", png(0x8D6E63));
            images.put("cityact/lantern.png", png(0xE53935));
            images.put("cityact/lantern-1.png", png(0xFB8C00));
            images.put("cityact/kite.png", png(0x1E88E5));
            images.put("cityact/market.png", png(0xFDD835));
            images.put("invite/poster.jpg", png(0xFFF3E0));   // the invite poster's background (InviteRoutes)
            String[] others = {"act/picnic.jpg", "act/zoo.jpg", "act/beach.jpg", "banner/summer-camp.jpg",
                    "banner/new-user.jpg", "spot/chimelong.jpg", "spot/science.jpg", "spot/happyvalley.jpg",
                    "goods/pottery.jpg", "goods/climbing.jpg", "goods/mall.jpg", "shop/clay-bg.jpg", "shop/clay-logo.png",
                    "shop/rock-bg.jpg", "shop/rock-logo.png", "logo/official.png", "find/city.jpg", "find/top.jpg",
                    "circle/invite.jpg", "circle/sample-name.jpg", "circle/sample-join.jpg", "about/wechat-qr.png",
                    "pay/wechat.png"};
            for (int i = 0; i < others.length; i++) {
                images.put(others[i], png(java.awt.Color.HSBtoRGB(i / (float) others.length, 0.5f, 0.85f) & 0xFFFFFF));
            }
        }
        return images;
    }

    static byte[] png(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- end of the platform's images

    private static JsonObject city(long id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("city", name);
        return c;
    }

    private static JsonObject banner(String imgUrl, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("imgUrl", imgUrl);
        b.addProperty("url", url);
        return b;
    }

    /** Fields every home row carries (the home list reads them without null checks). */
    private static JsonObject row(String title, String subTitle, String headPic, String city, String area,
                                  String spotName, double lat, double lng, float cost) {
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.addProperty("subTitle", subTitle);
        r.addProperty("headPic", headPic);
        r.addProperty("province", provinceOf(city));
        r.addProperty("city", city);
        r.addProperty("area", area);
        r.addProperty("spotName", spotName);
        r.addProperty("actSpot", spotName);
        r.addProperty("latitude", lat);
        r.addProperty("longitude", lng);
        r.addProperty("ticketCost", cost);
        r.addProperty("state", "1");
        r.addProperty("userSex", "0");
        r.addProperty("totalJoin", 0);
        r.addProperty("friendJoin", 0);
        r.add("signUps", new JsonArray());
        r.addProperty("friendType", "");
        return r;
    }

    private static String provinceOf(String city) {
        return "北京市".equals(city) || "上海市".equals(city) ? city : "广东省";
    }

    private static JsonObject officialAct(String title, String subTitle, String headPic, String city, String area,
                                          String spotName, double lat, double lng, float cost, long pubTime, long beginTime) {
        JsonObject a = row(title, subTitle, headPic, city, area, spotName, lat, lng, cost);
        a.addProperty("pubType", "2");
        a.addProperty("action", "1");
        a.addProperty("planType", "1");
        a.addProperty("recommend", "0");
        a.addProperty("userName", "示例应用官方");
        a.addProperty("userLogo", "/logo/official.png");
        a.addProperty("typeId", 1);
        a.addProperty("pubTime", pubTime);
        a.addProperty("beginTime", beginTime);
        a.addProperty("endTime", beginTime + 4 * 60 * 60 * 1000L);
        a.addProperty("stopTime", beginTime - DAY);
        a.addProperty("limitsStyle", "1");
        a.addProperty("limits", 20);
        a.addProperty("ticketWays", "1");
        return a;
    }

    private static JsonObject spot(String title, String subTitle, String headPic, String city, String area,
                                   double lat, double lng, float cost, String fitAge, String fitTime, String fitArea,
                                   double likeStar, String likeReason) {
        JsonObject s = row(title, subTitle, headPic, city, area, title, lat, lng, cost);
        s.addProperty("pubType", "3");
        s.addProperty("action", "0");
        s.addProperty("planType", "1");
        s.addProperty("recommend", "1");
        s.addProperty("dataType", "1");
        s.addProperty("fitAge", fitAge);
        s.addProperty("fitTime", fitTime);
        s.addProperty("fitArea", fitArea);
        s.addProperty("likeStar", likeStar);
        s.addProperty("likeReason", likeReason);
        return s;
    }

    private static JsonObject goods(String title, String subTitle, String headPic, String city, String area,
                                    String shopName, float cost, long pubTime, long stopTime, String likeReason) {
        JsonObject g = row(title, subTitle, headPic, city, area, shopName, 0, 0, cost);
        g.addProperty("pubType", "3");
        g.addProperty("action", "0");
        g.addProperty("planType", "4");
        g.addProperty("recommend", "0");
        g.addProperty("userName", shopName);
        g.addProperty("pubTime", pubTime);
        g.addProperty("stopTime", stopTime);
        g.addProperty("likeReason", likeReason);
        return g;
    }
}
