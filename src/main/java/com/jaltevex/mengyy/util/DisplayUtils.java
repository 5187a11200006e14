/*
 * Inverse of DensityUtil.dp2px, but it returns a float and does not round.
 */
package com.jaltevex.mengyy.util;

import android.content.Context;

/**
 * px to dp conversion with the screen density of the given context.
 */
public class DisplayUtils {

    public static float pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // At density 2.0, 15px gives 7.5dp.
        return pxValue / scale;
    }
}
