/*
 * Holds the fields of a city activity's detail reply: place (province, city, area, spot and
 * coordinates), a begin and end time, ticket cost, title, description and an image list. Every
 * field but headPic is read-only here. headPic alone has a setter, so it is the one value callers
 * can replace after the object is filled.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

/**
 * A city activity's detail, which the publish screen reads for push_type 2. A play-way's detail is
 * handed there too, so PlayWayDetailEntity extends this one, and replies are read as that fuller
 * type: a city activity's reply simply leaves the play-way fields empty.
 */
public class CityActDetailEntity extends BaseEntity<PlayWayDetailEntity> {
    private String area;
    private long beginTime;
    private String city;
    private String desc;
    private long endTime;
    private String headPic;
    private long id;
    /**
     * Image entries reuse ActDetailEntity's nested ImageBeanEntity type, so a change to that type
     * changes what this list carries. The list is null, not empty, when the reply has none.
     */
    private List<ActDetailEntity.ImageBeanEntity> items;
    /**
     * latitude and longitude stay 0.0 when absent, and 0.0 is a real coordinate, so a missing
     * position is not told apart from one.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String spot;
    private double ticketCost;
    private String title;

    public String getArea() {
        return area;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCity() {
        return city;
    }

    public String getDesc() {
        return desc;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public long getId() {
        return id;
    }

    public List<ActDetailEntity.ImageBeanEntity> getItems() {
        return items;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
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
