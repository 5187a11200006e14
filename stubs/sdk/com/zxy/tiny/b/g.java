// Stand-in for Tiny's FileCallback under its ProGuard name com.zxy.tiny.b.g (com.zxy.android:tiny is not served):
// a(isSuccess, outfile, t) = callback(...).
package com.zxy.tiny.b;

public interface g {
    void a(boolean isSuccess, String outfile, Throwable t);
}
