// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves and which needs its native
// library and a Baidu key: a marker icon bitmap.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
