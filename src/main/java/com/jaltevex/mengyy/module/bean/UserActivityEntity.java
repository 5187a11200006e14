/*
 * One activity of a user: id, title, state, spot name and head picture, a begin time as a long and
 * a friend-join count. It stands alone rather than extending BaseEntity.
 */
package com.jaltevex.mengyy.module.bean;

public class UserActivityEntity {
    private long beginTime;
    private int friendJoin;
    private String headPic;
    private long id;
    private String spotName;
    private String state;
    private String title;

    public long getBeginTime() {
        return beginTime;
    }

    public int getFriendJoin() {
        return friendJoin;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public String getSpotName() {
        return spotName;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }
}
