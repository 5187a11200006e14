/*
 * Holds one static Context so that code without an Activity can reach a Context. setContext must
 * run first, as the exception message points to Application setup; until then getContext throws
 * NullPointerException instead of returning null.
 */
package com.jaltevex.mengyy.util;

import android.content.Context;

/*

* 可以在非activity中获取context

* */

public class AppContextUtil {


    private static Context context;


    private AppContextUtil() {
    }


    public static void setContext(Context context) {
        // The last call wins, and passing null makes getContext throw again.
        AppContextUtil.context = context;
    }


    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("the context is null,please init AppContextUtil in Application first.");
        }
        return context;
    }
}
