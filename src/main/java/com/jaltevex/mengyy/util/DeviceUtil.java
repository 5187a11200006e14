/*
 * Static helpers that read device and app facts: the locale, the OS release, the model and the
 * brand from Build, and the telephony device id when READ_PHONE_STATE is granted. They also read
 * this app's own version code and name through the package manager of MyApp.getAppContext(), and
 * the screen height and width of an Activity's default display. No state is kept between calls, so
 * each method queries the platform afresh.
 */
package com.jaltevex.mengyy.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;

import com.jaltevex.mengyy.app.MyApp;

import java.util.Locale;

public class DeviceUtil {
    /**
     * 获取系统语言
     */
    public static String getLanguage() {
        // Returns only the language code of the default locale, e.g. "zh" or "en", not the full
        // tag with a region.
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取系统的语言列表
     */
    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }
    /**
     * 获取系统当前版本。
     */
    public static String getOsVersion(){
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取当前手机型号
     */
    public static String getModel(){
        return Build.MODEL;
    }

    /**
     * 获取手机品牌
     */
    public static String getBrand(){
        return Build.BRAND;
    }
    public static String getDeviceId(Context context) {
        String deviceId;
        // Null comes back in two cases, when there is no telephony service and when the permission
        // is missing, so callers must handle null either way.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Activity.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        // The permission is checked first so that getDeviceId is only called once READ_PHONE_STATE
        // has been granted.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            deviceId = null;
        }else{
            deviceId = tm.getDeviceId();
        }
        return deviceId;
    }
    public static String getVersionNameCode(){
        int version=0;
        try {
            // Looks up the package info for this app's own package name with no flags, so the
            // lookup only fails if the app's own package cannot be found.
            version = MyApp.getAppContext().getPackageManager().getPackageInfo(MyApp.getAppContext().getPackageName(),0).versionCode ;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The code is turned into decimal text, e.g. versionCode 12 gives "12"; if the lookup
        // throws, version stays 0 and the result is "0".
        return version+"";
    }
    public static int getVersionCode(){
        int version=0;
        try {
            version = MyApp.getAppContext().getPackageManager().getPackageInfo(MyApp.getAppContext().getPackageName(),0).versionCode ;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns 0 when the lookup throws, so 0 means the code could not be read.
        return version ;
    }
    public static String getVersionName(){
        // Stays as the empty string if the lookup throws.
        String versionName="";
        try {
            versionName = MyApp.getAppContext().getPackageManager().getPackageInfo(MyApp.getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName ;
    }



    public static int getScreenHeight(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // From API 17, getRealMetrics includes system decor such as the navigation bar, so the
        // height is the full physical height; older versions fall back to getMetrics, which leaves
        // the decor out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        return metrics.heightPixels;
    }
    //手机屏幕宽度
    public static int getScreenWidth(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        // getSize reports the app's usable area rather than the real size, so unlike
        // getScreenHeight no real-metrics path is taken here.
        display.getSize(outPoint);
        return outPoint.x;
    }
}
