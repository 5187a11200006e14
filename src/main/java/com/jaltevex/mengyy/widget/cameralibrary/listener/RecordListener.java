/*
 * Callback contract for a camera capture view: preview frames, saved photos, countdown, recording
 * start, stop and progress, zoom changes and tip text.
 */
package com.jaltevex.mengyy.widget.cameralibrary.listener;

import android.graphics.Bitmap;

public interface RecordListener {
    void onPreview(Bitmap bitmap, boolean hasAudioTrack);

    void onPhotoSaved(Bitmap bitmap, String path);

    void onCountdown(int countdown);

    void onRecordStart();

    boolean onZoom(float scale, float oldSca);

    void setTip(String tip);

    void onRecordStop();

    void onProgress(int progress);
}
