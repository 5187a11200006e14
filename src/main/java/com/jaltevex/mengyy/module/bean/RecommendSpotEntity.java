/*
 * Holds one recommended spot: its id, name and spot text, a description and head picture, the
 * province, city and area it lies in, and a latitude/longitude pair. Every field except headPic
 * has a setter, so callers can build or edit a spot in code, while headPic can only be read.
 */
package com.jaltevex.mengyy.module.bean;

public class RecommendSpotEntity extends BaseEntity<RecommendSpotEntity> {
    private String area;
    private String city;
    private String desc;
    private String headPic;
    private long id;
    /**
     * Latitude and longitude are primitive doubles that read 0.0 when never set, so an unset
     * position looks like the point 0,0 rather than like a missing value.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String province;
    private String spot;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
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

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSpot() {
        return spot;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }
}
