/*
 * Writes debug-level log lines under one fixed tag for the camera code.
 */
package com.jaltevex.mengyy.widget.cameralibrary.util;

import android.util.Log;

/**
 * Debug log lines under the tag "CJT".
 */
public class DebugLogUtil {

    public static void d(String msg) {
        Log.d("CJT", msg);
    }
}
