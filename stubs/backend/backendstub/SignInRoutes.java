// Stands in for the app's backend: sign-in (the area that answers without an x-token). front/sendRegSMS issues
// a code for the phone (kept; a test reads it through BackendServer.smsCode, since no SMS can be sent),
// front/smsLogin checks it and returns the user with a new session token, front/wechat/login and
// front/wechat/bind sign in with the WeChat identity (the "code" the app sends), and the Geetest api1/api2
// pair issues and accepts captcha challenges (ApiConfig.GT_API1_URL / GT_API2_URL).
package backendstub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class SignInRoutes {
    private static final String GT_API1 = "front/thirdparty/gt/api1/native/";
    private static final String GT_API2 = "front/thirdparty/gt/api2/native/";
    /** The Geetest captcha id answered by api1. */
    private static final String GT_ID = "0f1e2d3c4b5a69788796a5b4c3d2e1f0";

    private SignInRoutes() {
    }

    static void register() {
        BackendServer.onSignIn("front/sendRegSMS", SignInRoutes::sendSms);
        BackendServer.onSignIn("front/smsLogin", SignInRoutes::smsLogin);
        BackendServer.onSignIn("front/wechat/login", SignInRoutes::wechatLogin);
        BackendServer.onSignIn("front/wechat/bind", SignInRoutes::wechatBind);
        BackendServer.onRaw(GT_API1, SignInRoutes::gtApi1);
        BackendServer.onRaw(GT_API2, SignInRoutes::gtApi2);
    }

    /** {phone, smsType} -> SMSCodeEntity (no fields of its own). */
    private static Object sendSms(Call call) throws Failure {
        String phone = call.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Failure("手机号码不正确");
        }
        Store.smsCodes.put(phone, Store.randomDigits(6));
        return new JsonObject();
    }

    /** {phone, verifyCode, inviteCode} -> UserInfoEntity with a new token. */
    private static Object smsLogin(Call call) throws Failure {
        String phone = call.str("phone");
        checkSmsCode(phone, call.str("verifyCode"));
        User user = userForPhone(phone, call.str("inviteCode"));
        return user.toJson(Store.newSession(user));
    }

    /**
     * {code}: the WeChat identity. Bound to an account: that user with a new token. Not bound yet: no
     * token, bindingPhone false and the openid issued for the identity, which the app then sends to
     * front/wechat/bind with the phone (LoginEntryActivity/LoginActivity.onWeChatUserLoaded).
     */
    private static Object wechatLogin(Call call) throws Failure {
        String code = call.str("code");
        if (code == null || code.isEmpty()) {
            throw new Failure("微信授权失败");
        }
        String userToken = Store.wechatUsers.get(code);
        if (userToken != null) {
            User user = Store.users.get(userToken);
            return user.toJson(Store.newSession(user));
        }
        JsonObject unbound = new JsonObject();
        unbound.addProperty("bindingPhone", false);
        unbound.addProperty("openId", Store.wechatOpenIds.computeIfAbsent(code, k -> "o" + Store.randomHex(27)));
        return unbound;
    }

    /** {code, openId, phone, verifyCode, inviteCode} -> UserInfoEntity with a new token, WeChat now bound. */
    private static Object wechatBind(Call call) throws Failure {
        String code = call.str("code");
        String openId = call.str("openId");
        if (code == null || openId == null || !openId.equals(Store.wechatOpenIds.get(code))) {
            throw new Failure("微信授权已失效，请重新登录");
        }
        String phone = call.str("phone");
        checkSmsCode(phone, call.str("verifyCode"));
        User user = Store.userByPhone(phone);
        if (user != null && user.openId != null && !user.openId.equals(openId)) {
            throw new Failure("该手机号已绑定其他微信");
        }
        user = userForPhone(phone, call.str("inviteCode"));
        user.openId = openId;
        Store.wechatUsers.put(code, user.userToken);
        return user.toJson(Store.newSession(user));
    }

    /** A wrong or missing code fails; a right one is used up. */
    private static void checkSmsCode(String phone, String verifyCode) throws Failure {
        if (phone == null || phone.isEmpty()) {
            throw new Failure("手机号码不能为空");
        }
        if (verifyCode == null || verifyCode.isEmpty()) {
            throw new Failure("请输入验证码");
        }
        String issued = Store.smsCodes.get(phone);
        if (issued == null) {
            throw new Failure("请先获取验证码");
        }
        if (!issued.equals(verifyCode)) {
            throw new Failure("验证码错误");
        }
        Store.smsCodes.remove(phone);
    }

    /**
     * The account of the phone; created at its first sign-in, the invite code (if known) recorded then
     * and its owner rewarded (InviteRoutes.reward).
     */
    private static User userForPhone(String phone, String inviteCode) {
        User user = Store.userByPhone(phone);
        if (user != null) {
            return user;
        }
        user = new User();
        user.userToken = "u" + Store.randomHex(23);
        user.pushToken = user.userToken;
        user.phone = phone;
        user.nickName = "用户" + phone.substring(phone.length() - 4);
        user.kidsId = Store.nextId();
        user.createTime = System.currentTimeMillis();
        user.qrCode = "FMYY" + user.userToken;
        user.bindingPhone = true;
        do {
            user.ownInviteCode = Store.randomDigits(6);
        } while (Store.userByInviteCode(user.ownInviteCode) != null);
        User inviter = inviteCode == null || inviteCode.isEmpty() ? null : Store.userByInviteCode(inviteCode);
        if (inviter != null) {
            user.inviterToken = inviter.userToken;
            InviteRoutes.reward(inviter, user);
        }
        Store.users.put(user.userToken, user);
        return user;
    }

    /** GET api1/<phone>: a new challenge (Geetest's register answer). */
    private static void gtApi1(HttpExchange exchange, String phone) throws IOException {
        String challenge = Store.randomHex(32);
        Store.gtChallenges.put(challenge, phone);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", 1);
        answer.addProperty("gt", GT_ID);
        answer.addProperty("challenge", challenge);
        answer.addProperty("new_captcha", true);
        BackendServer.send(exchange, 200, "application/json;charset=UTF-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** POST api2/<phone> with form field geetest_challenge: accepts exactly a challenge api1 issued for the phone, once. */
    private static void gtApi2(HttpExchange exchange, String phone) throws IOException {
        String form = new String(BackendServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String challenge = null;
        // Only the geetest_challenge field is read here, and the geetest_validate and
        // geetest_seccode fields are ignored. Geetest's own second validation checks all three
        // together, so here an issued challenge passes for its phone whatever the other two hold.
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && "geetest_challenge".equals(pair.substring(0, eq))) {
                challenge = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        boolean ok = challenge != null && phone.equals(Store.gtChallenges.remove(challenge));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", ok ? "success" : "fail");
        BackendServer.send(exchange, ok ? 200 : 403, "application/json;charset=UTF-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
