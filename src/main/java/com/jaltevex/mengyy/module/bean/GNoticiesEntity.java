/*
 * Holds a notification text, its title and an update time held as a long. All three are read-only
 * here.
 */
package com.jaltevex.mengyy.module.bean;

public class GNoticiesEntity {
    private String notification;
    private String title;
    private long updateTime;

    public String getNotification() {
        return notification;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
