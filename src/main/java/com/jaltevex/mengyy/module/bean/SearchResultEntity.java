/*
 * One search hit: title, type, state, spot and head picture strings, a begin time as a long, a
 * cost and a like star rating as floats, a friend-join count and a like reason. Unlike most beans
 * here it does not extend BaseEntity.
 */
package com.jaltevex.mengyy.module.bean;

public class SearchResultEntity {
    /**
     * beginTime is a long and cost and likeStar are floats; all of them read 0 when absent.
     */
    private long beginTime;
    private float cost;
    private int friendJoin;
    private String headPic;
    private long id;
    private String likeReason;
    private float likeStar;
    private String spot;
    private String state;
    private String title;
    private String type;

    public long getBeginTime() {
        return beginTime;
    }

    public float getCost() {
        return cost;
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

    public String getLikeReason() {
        return likeReason;
    }

    public float getLikeStar() {
        return likeStar;
    }

    public String getSpot() {
        return spot;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
