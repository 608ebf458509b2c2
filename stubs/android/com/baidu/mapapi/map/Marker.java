// Stand-in for the Baidu map SDK's Marker (not served by any registry). On the stand-in map a
// marker is a small image view placed at its position; a tap on it goes to the map's
// OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final String title;
    private final LatLng position;
    private final Bundle extraInfo;
    final BitmapDescriptor icon;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map);
        this.title = options.title;
        this.position = options.position;
        this.extraInfo = options.extraInfo;
        this.icon = options.icon;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
