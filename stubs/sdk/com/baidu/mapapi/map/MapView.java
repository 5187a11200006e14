// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves and which needs its native
// library and a Baidu key: the map widget, here a plain FrameLayout (no tiles are drawn) owning one BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Restores saved map state in the SDK; this stand-in keeps none. */
    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    /** The SDK resumes, pauses and frees its renderer with the activity; this stand-in draws nothing. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public BaiduMap getMap() {
        return map;
    }
}
