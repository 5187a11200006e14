// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves and which needs its native
// library and a Baidu key: opens a driving route in the Baidu Maps app (package com.baidu.BaiduMap) through
// its baidumap:// URI. When the app is not installed, the route opens as a web page (api.map.baidu.com
// direction URI) if setSupportWebRoute(true) was called, else BaiduMapAppNotSupportNaviException is thrown.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;

public class BaiduMapRoutePlan {
    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    private static boolean supportWebRoute;

    public static void setSupportWebRoute(boolean support) {
        supportWebRoute = support;
    }

    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        String uri;
        if (isInstalled(context)) {
            uri = "baidumap://map/direction?origin=" + point(option.startPoint) + "&destination=" + point(option.endPoint)
                    + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName();
        } else if (supportWebRoute) {
            uri = "http://api.map.baidu.com/direction?origin=latlng:" + point(option.startPoint) + "|name:起点"
                    + "&destination=latlng:" + point(option.endPoint) + "|name:终点"
                    + "&coord_type=bd09ll&mode=driving&output=html&src=" + context.getPackageName();
        } else {
            throw new BaiduMapAppNotSupportNaviException("Baidu Maps app is not installed");
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(BAIDU_MAP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String point(LatLng latLng) {
        return latLng.latitude + "," + latLng.longitude;
    }
}
