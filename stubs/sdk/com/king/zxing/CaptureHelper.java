// Stand-in for zxing-lite 1.x CaptureHelper (com.king.zxing), which no registry serves: the scan session of a
// CaptureActivity. With no camera here, pictures come from CaptureActivity.decodeBitmap; after a result, scanning
// pauses until restartPreviewAndDecode() (or restarts by itself in continuous scan with auto restart).
package com.king.zxing;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

public class CaptureHelper {
    /** Extra of the result Intent when the activity does not handle the result itself (zxing's Intents.Scan.RESULT). */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final CaptureActivity activity;
    private boolean playBeep;
    private boolean vibrate;
    private boolean continuousScan;
    private boolean autoRestartPreviewAndDecode = true;
    boolean decoding = true;

    CaptureHelper(CaptureActivity activity) {
        this.activity = activity;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CaptureHelper autoRestartPreviewAndDecode(boolean autoRestart) {
        this.autoRestartPreviewAndDecode = autoRestart;
        return this;
    }

    /** Resumes scanning after a result. */
    public void restartPreviewAndDecode() {
        decoding = true;
    }

    void onResult(String text) {
        decoding = false;
        if (playBeep) {
            // A ToneGenerator beep stands in here for zxing-lite's BeepManager, which plays the
            // library's bundled beep sound.
            new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
        }
        if (activity.onResultCallback(text)) {
            return;
        }
        if (continuousScan) {
            if (autoRestartPreviewAndDecode) {
                restartPreviewAndDecode();
            }
            return;
        }
        activity.setResult(CaptureActivity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
        activity.finish();
    }
}
