/*
 * Mixes two ARGB colours channel by channel.
 */
package com.jaltevex.mengyy.util;

import android.graphics.Color;

public class ColorUtil {

    /**
     * Each channel, alpha included, is color1 × ratio plus color2 × (1 − ratio), so ratio 1 gives
     * color1 and ratio 0 gives color2. Example: red channels 200 and 100 at ratio 0.25 give
     * 200×0.25 + 100×0.75 = 125. The int casts truncate toward zero, so 125.9 would become 125.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);

        float alpha = (Color.alpha(color1) * ratio) + (Color.alpha(color2) * inverseRatio);

        return Color.argb((int) alpha, (int) r, (int) g, (int) b);
    }


}
