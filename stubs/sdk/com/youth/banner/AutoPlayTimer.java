// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves: the Handler on
// the main looper that the banners post their auto-play steps to.
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

public class AutoPlayTimer extends Handler {

    public AutoPlayTimer() {
        super(Looper.getMainLooper());
    }
}
