// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves: b.c is the
// fork's loader.ImageLoaderInterface for view.RoundedImageView pages (taken by DetailBanner); callers only implement
// displayImage.
package com.youth.banner.b;

import android.content.Context;

import com.youth.banner.loader.ImageLoaderInterface;
import com.youth.banner.view.RoundedImageView;

public abstract class c implements ImageLoaderInterface<RoundedImageView> {

    @Override
    public RoundedImageView createImageView(Context context) {
        return new RoundedImageView(context);
    }
}
