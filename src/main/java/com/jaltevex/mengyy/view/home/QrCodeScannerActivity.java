/*
 * The library's CaptureActivity does the camera and decoding; this subclass supplies the layout
 * and the two view ids it needs and turns on feedback on a hit.
 */
package com.jaltevex.mengyy.view.home;

import android.os.Bundle;

import com.jaltevex.mengyy.R;
import com.king.zxing.CaptureActivity;

/**
 * 扫一扫. Scans one QR code and closes, returning its text with RESULT_OK under the extra
 * "SCAN_RESULT" (CaptureActivity does this because onResultCallback is left returning false).
 * HomeFragment, MessageFragment and AddFriendActivity start it for request code 100 and pass the
 * text to ScanResultHandler.
 */
public class QrCodeScannerActivity extends CaptureActivity {

    @Override
    public int getLayoutId() {
        // This layout must contain preview_view and viewfinder_view, the ids the next two methods
        // return.
        return R.layout.myy_activity_qrcode_scanner;
    }

    @Override
    public int getSurfaceViewId() {
        return R.id.preview_view;
    }

    @Override
    public int getViewfinderViewId() {
        return R.id.viewfinder_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the capture helper exists; each successful scan then
        // beeps and vibrates.
        getCaptureHelper().playBeep(true)
                .vibrate(true);
    }
}
