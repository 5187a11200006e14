// Stands in for the app's backend: settings. front/version answers the newest release (the seed's, or a newer
// one a test published through BackendServer.publishRelease), front/about the platform's contact details,
// front/feedback/add keeps the caller's feedback ("feedback" rows + "_owner"), user/isBindWechat and
// user/bind/wechat tell and set the WeChat identity bound to the account (the "code" the app sends, as
// at WeChat sign-in: SignInRoutes).
package backendstub;

import com.google.gson.JsonObject;

final class SettingRoutes {

    private SettingRoutes() {
    }

    static void register() {
        BackendServer.on("front/about", call -> about());
        BackendServer.on("front/feedback/add", SettingRoutes::feedback);
        BackendServer.on("user/isBindWechat", call -> ShellRoutes.result(call.user.openId != null));
        BackendServer.on("user/bind/wechat", SettingRoutes::bindWechat);
    }

    /** VersionInfoEntity of the newest release: a published one ("releases" rows) with a higher buildNum, else the seed's. */
    static JsonObject latestRelease() {
        JsonObject latest = Seed.version();
        for (JsonObject release : Store.table("releases")) {
            if (release.get("buildNum").getAsInt() > latest.get("buildNum").getAsInt()) {
                latest = release;
            }
        }
        return latest;
    }

    /** ConnectInfoEntity: the platform's own contact details. */
    private static JsonObject about() {
        JsonObject about = new JsonObject();
        about.addProperty("qq", "800012345");
        about.addProperty("qqG1", "612345678");
        about.addProperty("qqG2", "612345679");
        about.addProperty("blogNum", "@示例应用官方");
        about.addProperty("wechat", "demoapp_service");
        about.addProperty("wechatQr", "/about/wechat-qr.png");
        about.addProperty("mail", "service@demoapp.example");
        return about;
    }

    /** {wf, rq, bug ("1" ticked, "2" not), content, contactWay} -> BooleanResultEntity. */
    private static Object feedback(Call call) throws Failure {
        if (!"1".equals(call.str("wf")) && !"1".equals(call.str("rq")) && !"1".equals(call.str("bug"))) {
            throw new Failure("请至少选择一个反馈类型");
        }
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Failure("请输入反馈内容");
        }
        JsonObject row = call.body.deepCopy();
        row.addProperty("id", Store.nextId());
        row.addProperty("_owner", call.user.userToken);
        row.addProperty("createTime", System.currentTimeMillis());
        Store.table("feedback").add(row);
        return ShellRoutes.result(true);
    }

    /** {code}: binds the WeChat identity to the caller (a new binding replaces the old one) -> BooleanResultEntity. */
    private static Object bindWechat(Call call) throws Failure {
        String code = call.str("code");
        if (code == null || code.isEmpty()) {
            throw new Failure("微信授权失败");
        }
        String boundTo = Store.wechatUsers.get(code);
        if (boundTo != null && !boundTo.equals(call.user.userToken)) {
            throw new Failure("该微信已绑定其他账号");
        }
        Store.wechatUsers.values().remove(call.user.userToken);
        Store.wechatUsers.put(code, call.user.userToken);
        call.user.openId = Store.wechatOpenIds.computeIfAbsent(code, k -> "o" + Store.randomHex(27));
        return ShellRoutes.result(true);
    }
}
