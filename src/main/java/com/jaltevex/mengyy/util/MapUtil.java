/*
 * Two steps for callers: isGaodeMapInstalled first, then openGaodeMap, which converts the
 * coordinates, builds a route URI and starts the map app. startActivity throws
 * ActivityNotFoundException when no activity takes the intent, so the install check should come
 * first.
 */
package com.jaltevex.mengyy.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jaltevex.mengyy.app.MyApp;

/**
 * Hands a route over to an external map app. Only Gaode (AMap) is handled here; the app must be
 * installed, which isGaodeMapInstalled asks the PackageManager.
 */
public class MapUtil {

    private static final String GAODE_PACKAGE = "com.autonavi.minimap";

    public static boolean isGaodeMapInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // reaching the next line means it is present.
            MyApp.getAppContext().getPackageManager().getPackageInfo(GAODE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens Gaode's route planning to the given destination, from the user's current position.
     * lat/lng are Baidu (BD-09) coordinates, as the app's maps use; they are converted to the
     * GCJ-02 coordinates Gaode expects.
     */
    public static void openGaodeMap(Activity activity, String destName, double lat, double lng) {
        // Shift by the fixed offsets, then treat the point in polar form: z is its distance from
        // the origin and theta its angle, each corrected by a small sine or cosine term, and the
        // result is turned back into longitude and latitude.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double gcjLng = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        // Uri.encode keeps a name with spaces or & from breaking the query; a null name becomes an
        // empty dname.
        String uri = "amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                + "&dlat=" + gcjLat + "&dlon=" + gcjLng
                + "&dname=" + Uri.encode(destName == null ? "" : destName)
                + "&dev=0&t=0";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // setPackage pins the intent to the map app, so no chooser appears and no other app can
        // take it.
        intent.setPackage(GAODE_PACKAGE);
        activity.startActivity(intent);
    }
}
