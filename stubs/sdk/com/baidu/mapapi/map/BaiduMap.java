// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves and which needs its native
// library and a Baidu key: the map controller, keeping the overlays added to it and the centre last set.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<MarkerOptions> overlays = new ArrayList<>();
    private LatLng target;

    BaiduMap() {
    }

    public void clear() {
        overlays.clear();
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        target = update.target;
    }
}
