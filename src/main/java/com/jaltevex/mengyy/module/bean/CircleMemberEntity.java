/*
 * One circle member: nickname, signature, picture, user token, friend remark and friend status.
 * isFriendRemark is a String, not a boolean, so it is checked by comparing text, while friend is a
 * boolean that reads false when never filled. All fields are read-only here.
 */
package com.jaltevex.mengyy.module.bean;

public class CircleMemberEntity extends BaseEntity<CircleMemberEntity> {
    private String friendRemark;
    private String isFriendRemark;
    private String nickName;
    private String personSign;
    private String userLogo;
    private String userToken;
    private boolean friend;

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getIsFriendRemark() {
        return isFriendRemark;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonSign() {
        return personSign;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserToken() {
        return userToken;
    }

    public boolean isFriend() {
        return friend;
    }
}
