/*
 * Full detail of one spot: every field of RecommendSpotEntity plus a cost and a market price, a
 * view count, a spotId beside the id, and a list of image items typed as
 * ActDetailEntity.ImageBeanEntity. Only headPic can be changed after the object exists, through
 * its setter.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class SpotDetailEntity extends BaseEntity<SpotDetailEntity> {
    private String area;
    private String city;
    private double cost;
    private String desc;
    private String headPic;
    private long id;
    /**
     * items reuses the image bean of ActDetailEntity; it is null rather than empty when absent, so
     * a caller must check it before iterating.
     */
    private List<ActDetailEntity.ImageBeanEntity> items;
    private double latitude;
    private double longitude;
    /**
     * cost and marketPrice are doubles while viewNum is an int count; all three read 0 when
     * absent.
     */
    private double marketPrice;
    private String name;
    private String province;
    private String spot;
    private long spotId;
    private int viewNum;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public double getCost() {
        return cost;
    }

    public String getDesc() {
        return desc;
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

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getSpot() {
        return spot;
    }

    public long getSpotId() {
        return spotId;
    }

    public int getViewNum() {
        return viewNum;
    }
}
