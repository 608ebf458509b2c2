// Stand-in for the Baidu map SDK's MapStatus (not served by any registry): the centre and zoom of
// a map, and the area that its view shows at that zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, int widthPx, int heightPx) {
        this.target = target;
        this.zoom = zoom;
        double degreesPerPixel = degreesPerPixel(zoom);
        double halfLng = widthPx / 2.0 * degreesPerPixel;
        double halfLat = heightPx / 2.0 * degreesPerPixel;
        this.bound = new LatLngBounds(new LatLng(target.latitude + halfLat, target.longitude + halfLng),
                new LatLng(target.latitude - halfLat, target.longitude - halfLng));
    }

    static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }
}
