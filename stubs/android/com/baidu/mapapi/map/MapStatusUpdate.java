// Stand-in for the Baidu map SDK's MapStatusUpdate (not served by any registry): a change to the
// centre and/or the zoom of a map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    LatLng targetOr(LatLng current) {
        return target != null ? target : current;
    }

    float zoomOr(float current) {
        if (zoom == null) {
            return current;
        }
        return Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, zoom));
    }
}
