/*
 * Describes one member in a join listing: token, user name, coterie names, logo, sex, creation
 * time, friend type and remark, shared friend count, and the friend and pubUser flags. It extends
 * BaseEntity typed with itself.
 */
package com.jaltevex.mengyy.module.bean;

public class JoinMenberEntity extends BaseEntity<JoinMenberEntity> {
    private String coterieName;
    private String coterieUserName;
    private long createTime;
    private String friendRemark;
    private String friendType;
    /**
     * isFriendRemark stays a String while friend and pubUser are booleans, so the two kinds of
     * flag are tested differently.
     */
    private String isFriendRemark;
    private int sameFriendNum;
    private String userLogo;
    private String userName;
    private String userSex;
    private String userToken;
    /**
     * friend is the only field with a setter, so it is the one value callers can change after
     * reading. The change stays in this object only.
     */
    private boolean friend;
    private boolean pubUser;

    public String getCoterieName() {
        return coterieName;
    }

    public String getCoterieUserName() {
        return coterieUserName;
    }

    public long getCreateTime() {
        return createTime;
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

    public int getSameFriendNum() {
        return sameFriendNum;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserToken() {
        return userToken;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isPubUser() {
        return pubUser;
    }
}
