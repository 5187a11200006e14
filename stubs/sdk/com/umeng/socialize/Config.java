// Stand-in for Umeng share's Config (com.umeng.socialize; Umeng share is not served): which WeChat mini-program build
// a mini-program share opens.
package com.umeng.socialize;

public class Config {
    /** 0 release, 1 test (development) build, 2 preview (trial) build. */
    static int miniType;

    public static void setMiniTest() {
        miniType = 1;
    }

    public static void setMiniPreView() {
        miniType = 2;
    }
}
