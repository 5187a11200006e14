/*
 * Read-only business dashboard reply: activity count, background, logo, name, and two ticket
 * counts. sumTicketNum and todayTicketNum are stored separately, and neither is computed from the
 * other.
 */
package com.jaltevex.mengyy.module.bean;

public class BusinessMyInfoEntity extends BaseEntity<BusinessMyInfoEntity> {
    private int activityNum;
    private String background;
    private String logo;
    private String name;
    private int sumTicketNum;
    private int todayTicketNum;

    public int getActivityNum() {
        return activityNum;
    }

    public String getBackground() {
        return background;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getSumTicketNum() {
        return sumTicketNum;
    }

    public int getTodayTicketNum() {
        return todayTicketNum;
    }
}
