/*
 * Holds a city activity summary: id, title, spot, begin and end time, ticket cost and head
 * picture. It extends BaseEntity typed with itself and has only getters, so its fields keep Java
 * defaults unless filled reflectively.
 */
package com.jaltevex.mengyy.module.bean;

public class CityActEntity extends BaseEntity<CityActEntity> {
    private long beginTime;
    private long endTime;
    private String headPic;
    private long id;
    private String spot;
    private double ticketCost;
    private String title;

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public String getSpot() {
        return spot;
    }

    public double getTicketCost() {
        return ticketCost;
    }

    public String getTitle() {
        return title;
    }
}
