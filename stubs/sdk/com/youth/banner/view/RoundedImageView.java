// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves: the page view
// that DetailBanner hands to its b.c loader (an ImageView the loader fills, e.g. with Glide).
package com.youth.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
