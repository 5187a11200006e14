// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves and which needs its native
// library and a Baidu key: a change of the map's status (here: its centre).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
