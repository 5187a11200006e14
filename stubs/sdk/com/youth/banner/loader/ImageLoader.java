// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves:
// loader.ImageLoader is the ImageLoaderInterface for plain ImageView pages (taken by Banner); callers only implement
// displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
