// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves and which needs its
// native library, a Baidu key and the location cloud. There is no GPS/cell/Wi-Fi fix here, so the "device
// position" comes from system properties, read at each fix:
//   location.latitude, location.longitude (degrees), location.city, location.province, location.district,
//   location.address, location.adcode, location.describe
// defaulting to the app's default city (ApiConfig.defaultCityName = "广州市", Guangzhou: 23.129163 N,
// 113.264435 E, Yuexiu district, adcode 440104). location.city set to "" gives a failed fix (locType 167, no
// address). start() delivers a fix on the main looper to every registered listener, then again every scan
// span (>= 1000 ms) until stop(); with a smaller span, one fix per start().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /** Does nothing while already started. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.coorType = option.coorType;
        String city = System.getProperty("location.city", "广州市");
        if (TextUtils.isEmpty(city)) {
            location.locType = BDLocation.TypeServerError;
            return location;
        }
        location.latitude = Double.parseDouble(System.getProperty("location.latitude", "23.129163"));
        location.longitude = Double.parseDouble(System.getProperty("location.longitude", "113.264435"));
        location.locType = BDLocation.TypeNetWorkLocation;
        location.radius = 40f;
        location.city = city;
        location.province = System.getProperty("location.province", "广东省");
        location.district = System.getProperty("location.district", "越秀区");
        location.addrStr = System.getProperty("location.address", "中国广东省广州市越秀区府前路1号");
        location.adCode = System.getProperty("location.adcode", "440104");
        location.locationDescribe = System.getProperty("location.describe", "在广州市人民政府附近");
        return location;
    }
}
