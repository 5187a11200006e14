/*
 * Describes one hot spot: its name, place (city, area, spot and coordinates), cost, head picture,
 * and its type names typeName and typePname.
 */
package com.jaltevex.mengyy.module.bean;

public class HotSpotEntity extends BaseEntity<HotSpotEntity> {
    private String area;
    private String city;
    /**
     * cost is a double, unlike the float amounts in the order beans.
     */
    private double cost;
    private String headPic;
    private long id;
    /**
     * Coordinates default to 0.0 when absent, so a missing position reads as a real point.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String spot;
    private String typeName;
    private String typePname;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public double getCost() {
        return cost;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getSpot() {
        return spot;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypePname() {
        return typePname;
    }
}
