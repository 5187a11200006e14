/*
 * onError covers camera open, preview and recorder setup failures; onAudioPermissionError covers
 * only the microphone source failing.
 */
package com.jaltevex.mengyy.widget.cameralibrary.listener;

/**
 * Failures of a JCameraView: the camera could not be opened, or the microphone could not be used.
 */
public interface OnErrorListener {
    void onError();

    void onAudioPermissionError();
}
