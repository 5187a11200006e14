// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves and which needs its
// native library, a Baidu key and the location cloud: one location fix, a plain Gson-friendly value (the app
// stores it in Hawk). LocationClient fills it; new BDLocation() is an empty fix (no city).
package com.baidu.location;

public class BDLocation {
    /** Location types, as the SDK numbers them. */
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    double latitude;
    double longitude;
    float radius;
    String coorType;
    int locType;
    String province;
    String city;
    String district;
    String addrStr;
    String adCode;
    String locationDescribe;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
