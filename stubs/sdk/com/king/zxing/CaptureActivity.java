// Stand-in for zxing-lite 1.x CaptureActivity (com.king.zxing), which no registry serves: the QR scanner screen the
// app subclasses. These machines have no camera, so none is opened; decodeBitmap(Bitmap) is the way in: it decodes
// the picture with zxing core (QRCodeReader over an RGBLuminanceSource) and passes the text to onResultCallback.
package com.king.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.king.zxing.camera.CameraManager;
import com.king.zxing.util.CodeUtils;

public class CaptureActivity extends Activity {
    private CaptureHelper captureHelper;
    private final CameraManager cameraManager = new CameraManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        captureHelper = new CaptureHelper(this);
    }

    /**
     * Returns 0 here, unlike zxing-lite, whose default is the library's own bundled capture
     * layout.
     */
    public int getLayoutId() {
        return 0;
    }

    /** Id of the preview SurfaceView in the layout (no preview is drawn here). */
    public int getSurfaceViewId() {
        // Both view ids are 0 in this stub, while zxing-lite defaults them to the ids in its
        // bundled layout.
        return 0;
    }

    /** Id of the ViewfinderView in the layout. */
    public int getViewfinderViewId() {
        return 0;
    }

    /** Return true when the result is handled here; false lets the helper restart (continuous) or finish with it. */
    public boolean onResultCallback(String result) {
        return false;
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Scans a picture as if the camera had seen it. While scanning is paused after a result it is ignored. Returns the
     * decoded text, or null when scanning is paused or no QR code is found.
     */
    public String decodeBitmap(Bitmap bitmap) {
        if (!captureHelper.decoding) {
            return null;
        }
        String text = CodeUtils.decodeQRCode(bitmap);
        if (text != null) {
            captureHelper.onResult(text);
        }
        return text;
    }
}
