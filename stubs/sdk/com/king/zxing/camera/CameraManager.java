// Stand-in for zxing-lite 1.x CameraManager (com.king.zxing.camera), which no registry serves. The stand-in
// CaptureActivity opens no camera, so the open camera holds none.
package com.king.zxing.camera;

import com.king.zxing.camera.open.OpenCamera;

public final class CameraManager {
    private final OpenCamera openCamera = new OpenCamera(null);

    public OpenCamera getOpenCamera() {
        return openCamera;
    }
}
