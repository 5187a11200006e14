/*
 * Every method passes its message to android.util.Log at one level.
 */
package com.jaltevex.mengyy.util;

import android.util.Log;

/**
 * Static wrappers over android.util.Log: log for debug output, i for information, e for errors.
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        // String.valueOf turns a null msg into the text null, because Log throws on a null
        // message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
