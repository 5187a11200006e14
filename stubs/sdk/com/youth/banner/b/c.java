// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves: b.c is the
// fork's ImageLoader for view.RoundedImageView pages (taken by DetailBanner); callers only implement displayImage.
package com.youth.banner.b;

import android.content.Context;

import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.RoundedImageView;

public abstract class c implements ImageLoader<RoundedImageView> {

    @Override
    public RoundedImageView createImageView(Context context) {
        return new RoundedImageView(context);
    }
}
