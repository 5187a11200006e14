// Stand-in for Tiny's CompressEngine (com.zxy.tiny.core; com.zxy.android:tiny is not served): a source path waiting
// for its output kind; asFile() compresses to a file.
package com.zxy.tiny.core;

public class CompressEngine {
    private final String path;

    public CompressEngine(String path) {
        this.path = path;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(path);
    }
}
