/*
 * Rescales a Glide-loaded bitmap to a fixed width while keeping its aspect ratio. The equality,
 * hash and disk cache key are all derived from the target width, so Glide keys cached results
 * separately per width.
 */
package com.jaltevex.mengyy.widget;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class ScaleToWidthTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private static final String TRANSFORM_ID = "com.jaltevex.mengyy.widget.GlideBitmapTransformation";

    private int targetWidth;

    public ScaleToWidthTransformation(int targetWidth) {
        this.targetWidth = targetWidth;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // The requested outWidth and outHeight are ignored. A source already at the target width
        // is returned as is, without allocating a new bitmap.
        if (source.getWidth() == targetWidth) return source;
        // The height is scaled by the same ratio and truncated by the int cast. For example,
        // 1080x1920 scaled to 540 gives a ratio of 0.5 and a result of 540x960.
        float ratio = (float) targetWidth / source.getWidth();
        return Bitmap.createScaledBitmap(source, targetWidth, (int) (ratio * source.getHeight()), true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScaleToWidthTransformation
                && ((ScaleToWidthTransformation) o).targetWidth == targetWidth;
    }

    @Override
    public int hashCode() {
        return TRANSFORM_ID.hashCode() * 31 + targetWidth;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((TRANSFORM_ID + targetWidth).getBytes());
    }

}
