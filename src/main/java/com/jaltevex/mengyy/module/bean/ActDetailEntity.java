/*
 * Carries one activity's details: schedule, place and coordinates, limits, prices, sign-up counts,
 * state and images. It also holds a nested shop summary and a sign-up list. Extending BaseEntity
 * of its own type gives it the envelope fields, and getData() returns another ActDetailEntity.
 * Many fields have setters, so a screen can fill one in and pass it on, while the rest can only be
 * read here.
 */
package com.jaltevex.mengyy.module.bean;

import java.io.Serializable;
import java.util.List;

public class ActDetailEntity extends BaseEntity<ActDetailEntity> {
    private String actSpot;
    private String area;
    private long beginTime;
    private String city;
    private String desc;
    private long endTime;
    /**
     * Boxed Long, unlike every other id in this class, so it stays null when never filled.
     * Unboxing getGroupId() into a long then throws NullPointerException.
     */
    private Long groupId;
    private String headPic;
    /**
     * No setter, so outside this class the id can only be read.
     */
    private long id;
    /**
     * Starts as null, not as an empty list, so callers must check for null before iterating.
     */
    private List<ImageBeanEntity> items;
    /**
     * latitude and longitude default to 0.0, so an unfilled position reads the same as the point
     * 0,0.
     */
    private double latitude;
    /**
     * limits is an int and limitsStyle a free string. This class never checks one against the
     * other.
     */
    private int limits;
    private String limitsStyle;
    private double longitude;
    private double marketPrice;
    private String planType;
    private String province;
    /**
     * Null when never filled. It has no setter here.
     */
    private ShopInfo shopInfo;
    /**
     * signGroupNum and signNum are stored counts, not computed from signList, so signList.size()
     * can differ from either.
     */
    private int signGroupNum;
    private List<JoinMenberEntity> signList;
    private int signNum;
    private String signupFlag;
    private long spotId;
    private String spotName;
    private String state;
    /**
     * An int with a setter but no getter in this class.
     */
    private int stopTime;
    private double ticketCost;
    private String ticketWays;
    private String title;
    private int viewNum;

    public String getActSpot() {
        return actSpot;
    }

    public void setActSpot(String actSpot) {
        this.actSpot = actSpot;
    }

    /**
     * area, city, stopTime and ticketWays have setters but no getters in this class, so once set
     * they can't be read back through it.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Long getGroupId() {
        return groupId;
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

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show in this
     * entity.
     */
    public List<ImageBeanEntity> getItems() {
        return items;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getLimits() {
        return limits;
    }

    public void setLimits(int limits) {
        this.limits = limits;
    }

    public String getLimitsStyle() {
        return limitsStyle;
    }

    public void setLimitsStyle(String limitsStyle) {
        this.limitsStyle = limitsStyle;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * marketPrice has no setter while ticketCost does. Nothing here derives either price from the
     * other.
     */
    public double getMarketPrice() {
        return marketPrice;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public int getSignGroupNum() {
        return signGroupNum;
    }

    public List<JoinMenberEntity> getSignList() {
        return signList;
    }

    public int getSignNum() {
        return signNum;
    }

    public String getSignupFlag() {
        return signupFlag;
    }

    public long getSpotId() {
        return spotId;
    }

    public void setSpotId(long spotId) {
        this.spotId = spotId;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getState() {
        return state;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public double getTicketCost() {
        return ticketCost;
    }

    public void setTicketCost(double ticketCost) {
        this.ticketCost = ticketCost;
    }

    public void setTicketWays(String ticketWays) {
        this.ticketWays = ticketWays;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViewNum() {
        return viewNum;
    }

    /**
     * Serializable on its own, so a list of these can travel inside the Serializable entity that
     * holds it. BusinessActDetailEntity reuses it for its images.
     */
    public static class ImageBeanEntity implements Serializable {
        private String desc;
        private String frontType;
        /**
         * Kept as given. This class never sorts items by order.
         */
        private int order;
        private String pic;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getFrontType() {
            return frontType;
        }

        public void setFrontType(String frontType) {
            this.frontType = frontType;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Read-only shop summary, also reused by BusinessActDetailEntity. actNum and id read 0, and
     * logo and name read null, when never filled.
     */
    public static class ShopInfo {
        private int actNum;
        private long id;
        private String logo;
        private String name;

        public int getActNum() {
            return actNum;
        }

        public long getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}
