// Stand-in for zxing-lite 1.x OpenCamera (com.king.zxing.camera.open), which no registry serves. No camera is
// opened on these machines, so getCamera() is null.
package com.king.zxing.camera.open;

import android.hardware.Camera;

public final class OpenCamera {
    private final Camera camera;

    public OpenCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
