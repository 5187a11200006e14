// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves: b.a is the
// obfuscated ImageLoader for plain ImageView pages (taken by Banner); callers only implement displayImage.
package com.youth.banner.b;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public abstract class a implements ImageLoader<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
