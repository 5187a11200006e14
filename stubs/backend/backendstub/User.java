// Stands in for the app's backend: a user account of the backend stand-in. The fields are named as
// module/bean/UserInfoEntity names them (Gson maps by name); transient fields stay on the server.
package backendstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class User {
    List<String> album = new ArrayList<>();
    long birthday;
    /** "2": new user without a class circle yet (the app sends it to the circle setup); "1": has a circle. */
    String bizState = "2";
    long createTime;
    String headPic;
    long kidsId;
    String nickName;
    /** The WeChat openid bound to the account, or null. */
    String openId;
    String ownInviteCode;
    String personSign = "";
    String phone;
    /** Equal to userToken: SharedPrefUtil.saveUserInfo copies pushToken into userToken. */
    String pushToken;
    /** The friend card's text: "FMYY" + userToken (the prefix ScanResultHandler opens a friend's profile for). */
    String qrCode;
    /** "0" unknown, "1" male, "2" female. */
    String sex = "0";
    String shopState = "0";
    /** The user's lasting id (IM identifier, publisher/member ids); not the session token. */
    String userToken;
    boolean bindingPhone;

    /** userToken of the user whose invite code was given at the first sign-in, or null. */
    transient String inviterToken;
    transient double usableAmount;

    /** The UserInfoEntity JSON; the session token only when the caller is the user. */
    JsonObject toJson(String sessionToken) {
        JsonObject json = BackendServer.GSON.toJsonTree(this).getAsJsonObject();
        if (sessionToken != null) {
            json.addProperty("token", sessionToken);
        }
        return json;
    }
}
