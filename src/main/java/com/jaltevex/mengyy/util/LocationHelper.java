/*
 * Runs single location fixes through a lazily built, shared LocationClient and turns each fix into
 * stored data. The listener saves the raw fix to Hawk, stops the client and notifies the one
 * registered callback. It then writes the area code and coordinates into ApiHeaders and saves a
 * rebuilt header bean, so the stored header snapshot follows the latest fix. startLocating starts
 * without touching the callback, startLocation replaces it, and clearCallback drops it so the
 * static field no longer holds the receiver.
 */
package com.jaltevex.mengyy.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jaltevex.mengyy.ApiHeaders;
import com.jaltevex.mengyy.ItemBean;
import com.jaltevex.mengyy.app.MyApp;

public class LocationHelper {
    /**
     * All three fields are static and shared by every caller; only one callback is held, so a
     * second startLocation replaces the first caller's callback.
     */
    private static LocationClient locationClient;
    private static LocationListener locationListener;
    private static LocationCallback callback;

    private static void initLocationClient() {
        locationClient = new LocationClient(MyApp.getAppContext());
        locationListener = new LocationListener();

        locationClient.registerLocationListener(locationListener);

        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll selects Baidu's own coordinate system, so the latitude and longitude read later
        // are not raw GPS values.
        locationOption.setCoorType("bd09ll");
        // A scan span of 0 asks for a single fix rather than periodic updates.
        locationOption.setScanSpan(0);
        locationOption.setOpenGps(true);
        locationOption.setLocationNotify(true);
        locationOption.setIgnoreKillProcess(false);
        locationOption.SetIgnoreCacheException(false);
        locationOption.setWifiCacheTimeOut(5 * 60 * 1000);
        locationOption.setEnableSimulateGps(false);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationPoiList(true);

        locationClient.setLocOption(locationOption);
 }

    /**
     * Leaves the callback unchanged, so a callback set earlier and not cleared still receives this
     * result.
     */
    public static void startLocating() {
        if (locationClient == null) {
            initLocationClient();
        }
        locationClient.start();
    }

    public static void startLocation(LocationCallback _callback) {
        if (locationClient == null) {
            initLocationClient();
        }
        callback = _callback;
        locationClient.start();
    }

    public static void clearCallback() {
        callback = null;
    }

    public static class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            com.orhanobut.hawk.Hawk.put("hawk_location_info", bdLocation);
            // Stopping on the first result makes each start call yield one fix.
            locationClient.stop();

            if (callback != null) {
                callback.onLocation(bdLocation);
            }

            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            float accuracy = bdLocation.getRadius();
            String coorType = bdLocation.getCoorType();
            int errorCode = bdLocation.getLocType();
            // The area code is stored through the user-agent setter; the ""+ concatenation turns
            // it into a string.
            ApiHeaders.setUserAgent(""+bdLocation.getAdCode());
            // Longitude comes first: 116.4 and 39.9 become "116.4,39.9".
            ApiHeaders.setRegion(longitude + "," + latitude);

            // Built after the two setters, so the saved snapshot includes this fix's values.
            ItemBean itemBean = new ItemBean(
                    ApiHeaders.getDeviceId(), ApiHeaders.getChannel(), ApiHeaders.getOsVersion(),
                    ApiHeaders.getNetworkType(), ApiHeaders.getUserAgent(), ApiHeaders.getDefaultChannel(),
                    ApiHeaders.getAppToken(), ApiHeaders.getDefaultPlatform(), ApiHeaders.getLanguage(),
                    ApiHeaders.getRegion(), ApiHeaders.getDefaultFlag());
            com.orhanobut.hawk.Hawk.put("hawk_api_header", itemBean);
        }
    }

    public interface LocationCallback {
        void onLocation(BDLocation bdLocation);
    }
}
