/*
 * Answers one question, whether the device has a usable active network, from the application
 * context.
 */
package com.jaltevex.mengyy.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jaltevex.mengyy.app.MyApp;

/**
 * Reads the connectivity state of the device through ConnectivityManager.
 */
public class NetworkUtil {

    /**
     * True when there is an active network that is connected (or connecting).
     */
    public static boolean isNetworkAvailable() {
        Context context = MyApp.getAppContext();
        // Before the app context exists the answer is false instead of a crash.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and counts as offline; a network that is still connecting
        // already counts as available.
        return info != null && info.isConnectedOrConnecting();
    }
}
