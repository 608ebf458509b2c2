// Stand-in for the Baidu map SDK's SpatialRelationUtil (not served by any registry): point in
// polygon by ray casting over the polygon's vertices, longitude as x and latitude as y.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Only the polygon test is offered, while the SDK's SpatialRelationUtil also has circle
 * containment and nearest-point helpers.
 */
public class SpatialRelationUtil {

    public static boolean isPolygonContainsPoint(List<LatLng> polygon, LatLng point) {
        if (polygon == null || point == null || polygon.size() < 3) {
            return false;
        }
        boolean inside = false;
        int count = polygon.size();
        for (int i = 0, j = count - 1; i < count; j = i++) {
            LatLng a = polygon.get(i);
            LatLng b = polygon.get(j);
            if (a == null || b == null) {
                continue;
            }
            if (onSegment(a, b, point)) {
                return true;
            }
            boolean crosses = (a.latitude > point.latitude) != (b.latitude > point.latitude);
            if (crosses) {
                double x = a.longitude + (point.latitude - a.latitude) * (b.longitude - a.longitude)
                        / (b.latitude - a.latitude);
                if (point.longitude < x) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }

    private static boolean onSegment(LatLng a, LatLng b, LatLng p) {
        double cross = (b.longitude - a.longitude) * (p.latitude - a.latitude)
                - (b.latitude - a.latitude) * (p.longitude - a.longitude);
        if (Math.abs(cross) > 1e-12) {
            return false;
        }
        return p.longitude >= Math.min(a.longitude, b.longitude) && p.longitude <= Math.max(a.longitude, b.longitude)
                && p.latitude >= Math.min(a.latitude, b.latitude) && p.latitude <= Math.max(a.latitude, b.latitude);
    }
}
