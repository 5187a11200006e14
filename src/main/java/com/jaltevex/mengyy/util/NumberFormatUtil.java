/*
 * Formats numbers with the "#.00" pattern, which always gives two decimals, and truncates floats
 * to cents.
 */
package com.jaltevex.mengyy.util;

import java.text.DecimalFormat;

public class NumberFormatUtil {
 
    public static String formatDecimal(double num ) {   //保留两位小数

        DecimalFormat df = new DecimalFormat("#.00");
        String s = df.format(num);
        // "#.00" has no required integer digit, so 0.5 formats as ".50"; this prefix turns it into
        // "0.50".
        if (s.indexOf(".") == 0) {
            s = "0" + s;
        }
        return s;
    }

    public static String formatObject(Object object) {   //保留两位小数

        DecimalFormat df = new DecimalFormat("#.00");
        // Skips the leading-zero step, and DecimalFormat throws IllegalArgumentException for an
        // object that is not a Number.
        String s = df.format(object);
        return s;
    }

    public static float truncateToCents(float value) {
        // The int cast truncates toward zero: 3.149 * 100 = 314.9 becomes 314, giving 3.14.
        return ((int) (value * 100) ) / 100f;
    }
}
