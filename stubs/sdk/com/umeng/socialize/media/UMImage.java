// Stand-in for Umeng share's UMImage (com.umeng.socialize.media; Umeng share is not served): an image by URL or file.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    final String url;
    final File file;

    public UMImage(Context context, String url) {
        this.url = url;
        this.file = null;
    }

    public UMImage(Context context, File file) {
        this.url = null;
        this.file = file;
    }
}
