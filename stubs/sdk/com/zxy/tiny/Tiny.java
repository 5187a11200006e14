// Stand-in for Tiny (com.zxy.tiny, com.zxy.android:tiny, not served; its native libjpeg-turbo is not here either):
// getInstance().source(path).asFile().withOptions(options).compress(callback) re-encodes the
// image as JPEG with Android's BitmapFactory/Bitmap.compress into the app's cache dir on a background thread and calls
// back on the main thread.
package com.zxy.tiny;

import com.zxy.tiny.core.CompressEngine;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    /**
     * This stub has no init(Application), which the real Tiny expects before use.
     */
    public static Tiny getInstance() {
        return INSTANCE;
    }

    public CompressEngine source(String path) {
        return new CompressEngine(path);
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0-100. */
        public int quality = 76;
    }
}
