/*
 * Sets up process-wide state once at application start: a static handle to this object, the shared
 * context in AppContextUtil, Hawk storage and the picture cache directory, so later code can reach
 * them without a Context of its own.
 */
package com.jaltevex.mengyy.app;

import android.app.Application;
import android.content.Context;

import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.util.AppContextUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import java.io.File;

public class MyApp extends Application {

    /**
     * Assigned in onCreate and null before it, so getAppContext called any earlier throws a
     * NullPointerException.
     */
    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextUtil.setContext(this);
        // conceal's native crypto is not on every device; store plainly
        Hawk.init(this).setEncryption(new NoEncryption()).build();
        // the screens save downloaded pictures (cover templates, spot and activity pictures) here
        new File(getCacheDir() + ApiConfig.IMAGE_CACHE_DIR).mkdirs();
    }
}
