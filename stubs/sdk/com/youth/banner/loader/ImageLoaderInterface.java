// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves: an image loader
// makes the view of one page (createImageView) and fills it from one entry of the image list (displayImage).
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    T createImageView(Context context);

    void displayImage(Context context, Object path, T imageView);
}
