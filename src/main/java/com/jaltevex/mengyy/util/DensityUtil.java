/*
 * Converts dp to a whole pixel count for layout code.
 */
package com.jaltevex.mengyy.util;

import android.content.Context;

/**
 * dp to px conversion with the screen density of the given context.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 3dp at density 1.5 is 4.5, giving 5
        // instead of 4.
        return (int) (dpValue * scale + 0.5f);
    }
}
