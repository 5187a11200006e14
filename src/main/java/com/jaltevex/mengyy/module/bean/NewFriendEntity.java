/*
 * Describes one friend request: requester token, nickname, sex, head picture, source, addValue, an
 * id, expire and update times, and check and ignore states.
 */
package com.jaltevex.mengyy.module.bean;

public class NewFriendEntity extends BaseEntity<NewFriendEntity> {
    private String addValue;
    /**
     * check and ignore are String states. check alone has a setter, so it is the only state that
     * can change after the object is filled.
     */
    private String check;
    /**
     * expire is a long kept apart from updateTime; nothing here compares the two.
     */
    private long expire;
    private String headPic;
    private long id;
    private String ignore;
    private String nickName;
    private String sex;
    private String source;
    private long updateTime;
    private String userToken;

    public String getAddValue() {
        return addValue;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public long getExpire() {
        return expire;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public String getIgnore() {
        return ignore;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getSource() {
        return source;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserToken() {
        return userToken;
    }
}
