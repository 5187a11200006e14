/*
 * Profile of one user: nickname, head picture, personal sign and sex, birthday and creation time
 * as longs, phone with a binding flag, QR code and own invite code, an album list, a kids id,
 * business and shop states, an open id and friend-related fields. Almost everything is read-only;
 * only pushToken and userToken have setters, so the same object can take those two tokens after it
 * is built.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class UserInfoEntity extends BaseEntity<UserInfoEntity> {
    /**
     * album is a list of strings and is null rather than empty when absent.
     */
    private List<String> album;
    private long birthday;
    private String bizState;
    private long createTime;
    private String friendRemark;
    private String headPic;
    /**
     * isFriendRemark is a String, not a boolean, so it is compared as text.
     */
    private String isFriendRemark;
    private long kidsId;
    private String nickName;
    private String openId;
    private String ownInviteCode;
    private String personSign;
    private String phone;
    private String pushToken;
    private String qrCode;
    private String sex;
    private String shopState;
    /**
     * token, userToken and pushToken are three fields: SharedPrefUtil stores token as
     * "hawk_user_token" and copies pushToken into userToken.
     */
    private String token;
    private String userToken;
    /**
     * bindingPhone and friend are primitive booleans, so an absent value reads as false; their
     * getters use the is prefix.
     */
    private boolean bindingPhone;
    private boolean friend;

    public List<String> getAlbum() {
        return album;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getBizState() {
        return bizState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getIsFriendRemark() {
        return isFriendRemark;
    }

    public long getKidsId() {
        return kidsId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOwnInviteCode() {
        return ownInviteCode;
    }

    public String getPersonSign() {
        return personSign;
    }

    public String getPhone() {
        return phone;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSex() {
        return sex;
    }

    public String getShopState() {
        return shopState;
    }

    public String getToken() {
        return token;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public boolean isBindingPhone() {
        return bindingPhone;
    }

    public boolean isFriend() {
        return friend;
    }
}
