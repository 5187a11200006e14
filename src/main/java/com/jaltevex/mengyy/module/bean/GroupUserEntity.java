/*
 * Describes one group member: user token, coterie and group names, logo, sex, friend type and
 * remark, master flag and the count of shared friends. It implements Serializable, so every field
 * it holds must be serializable too. All its fields are Strings or primitives.
 */
package com.jaltevex.mengyy.module.bean;

import java.io.Serializable;

public class GroupUserEntity implements Serializable {
    private String coterieName;
    private String coterieUserName;
    private boolean friend;
    private String friendRemark;
    private String friendType;
    private String isFriendRemark;
    private String master;
    /**
     * sameFriendNum reads 0 both when there are no shared friends and when the reply omits the
     * value.
     */
    private int sameFriendNum;
    private String userGname;
    private String userLogo;
    private String userSex;
    private String userToken;

    public String getCoterieName() {
        return coterieName;
    }

    public String getCoterieUserName() {
        return coterieUserName;
    }

    public boolean getFriend() {
        return friend;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getFriendType() {
        return friendType;
    }

    public String getIsFriendRemark() {
        return isFriendRemark;
    }

    public String getMaster() {
        return master;
    }

    public int getSameFriendNum() {
        return sameFriendNum;
    }

    public String getUserGname() {
        return userGname;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserToken() {
        return userToken;
    }
}
