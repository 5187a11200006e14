/*
 * Called from the back label's click handler, and only when a listener is set.
 */
package com.jaltevex.mengyy.widget.cameralibrary.listener;

/**
 * The back button at the left of a JCameraView was tapped.
 */
public interface OnLeftClickListener {
    void onClick();
}
