/*
 * Called only on success: recordSuccess gets the absolute file path, a first-frame thumbnail and
 * the milliseconds from start to release.
 */
package com.jaltevex.mengyy.widget.cameralibrary.listener;

import android.graphics.Bitmap;

/**
 * Results of a JCameraView: a photo taken, or a video recorded (file path, first frame, length
 * in ms).
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame, long duration);
}
