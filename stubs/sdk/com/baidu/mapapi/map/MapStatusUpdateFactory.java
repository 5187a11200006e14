// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves and which needs its native
// library and a Baidu key: makes map status changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
    /** Centres the map on the point. */
    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target);
    }
}
