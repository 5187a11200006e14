/*
 * Holds one group's info: name, face and background pictures, member count, master, notice text,
 * and a linked activity's title, spot, spot name and time range. Only disturb, top, notification,
 * updateTime and userGname have setters, so these are the only values that can change after the
 * object is filled; every other field stays as read.
 */
package com.jaltevex.mengyy.module.bean;

public class GroupInfoEntity extends BaseEntity<GroupInfoEntity> {
    private long actBeginTime;
    private long actEndTime;
    private String actSpot;
    private String actSpotName;
    private String actTitle;
    /**
     * disturb and top are String flags, not booleans, so their setters take text and readers
     * compare text values.
     */
    private String disturb;
    private String faceUrl;
    private String headPicBg;
    private String master;
    /**
     * memberNum stays 0 when absent and is never recomputed here when members change.
     */
    private int memberNum;
    private String name;
    private String notification;
    private String top;
    /**
     * updateTime can be set on its own, apart from notification; nothing here keeps the two in
     * step.
     */
    private long updateTime;
    private String userGname;

    public long getActBeginTime() {
        return actBeginTime;
    }

    public long getActEndTime() {
        return actEndTime;
    }

    public String getActSpot() {
        return actSpot;
    }

    public String getActSpotName() {
        return actSpotName;
    }

    public String getActTitle() {
        return actTitle;
    }

    public String getDisturb() {
        return disturb;
    }

    public void setDisturb(String disturb) {
        this.disturb = disturb;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getHeadPicBg() {
        return headPicBg;
    }

    public String getMaster() {
        return master;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public String getName() {
        return name;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserGname() {
        return userGname;
    }

    public void setUserGname(String userGname) {
        this.userGname = userGname;
    }
}
