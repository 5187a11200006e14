/*
 * The callback PhotoView invokes from its single-tap handling, only when a listener is set and the
 * tap lands on the drawn photo.
 */
package com.jaltevex.mengyy.widget.photoview;

import android.widget.ImageView;

/**
 * A single tap on the photo of a PhotoView; x and y are the tap's place in the photo as fractions
 * of its width and height (0..1).
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
