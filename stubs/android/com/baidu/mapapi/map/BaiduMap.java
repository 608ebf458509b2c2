// Stand-in for the Baidu map SDK's BaiduMap (not served by any registry). It keeps the map's
// centre and zoom, its overlays, its info window and "my location", and tells the listeners of
// each change as the SDK does: status changes (start, change, finish; an animated change finishes
// after 300 ms), taps on markers and touches on the map. No tiles are drawn.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;
    static final long ANIMATION_MS = 300;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12f;
    private final List<Overlay> overlays = new ArrayList<>();
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener touchListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, view.getWidth(), view.getHeight());
    }

    public void setMapStatus(MapStatusUpdate update) {
        final MapStatus before = getMapStatus();
        target = update.targetOr(target);
        zoom = update.zoomOr(zoom);
        view.placeOverlays();
        final MapStatus after = getMapStatus();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeStart(before);
                    statusChangeListener.onMapStatusChange(after);
                    statusChangeListener.onMapStatusChangeFinish(after);
                }
            }
        });
    }

    public void animateMapStatus(final MapStatusUpdate update) {
        final MapStatus before = getMapStatus();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeStart(before);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                target = update.targetOr(target);
                zoom = update.zoomOr(zoom);
                view.placeOverlays();
                MapStatus after = getMapStatus();
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChange(after);
                    statusChangeListener.onMapStatusChangeFinish(after);
                }
            }
        }, ANIMATION_MS);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        view.addOverlayView(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) {
            view.removeOverlayView(overlay);
        }
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.showInfoWindowView(window);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            view.hideInfoWindowView(infoWindow);
            infoWindow = null;
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.showMyLocation(myLocationEnabled ? myLocationData : null);
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.showMyLocation(myLocationEnabled ? myLocationData : null);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    // --- used by the stand-in MapView ---

    LatLng target() {
        return target;
    }

    float zoom() {
        return zoom;
    }

    InfoWindow infoWindow() {
        return infoWindow;
    }

    boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    void touched(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    void dragStart() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(getMapStatus());
        }
    }

    /**
     * Latitude is not clamped nor longitude wrapped, so a pan can run past the poles or the 180th
     * meridian, which the SDK's map does not allow.
     */
    void dragBy(double dLatitude, double dLongitude) {
        target = new LatLng(target.latitude + dLatitude, target.longitude + dLongitude);
        view.placeOverlays();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(getMapStatus());
        }
    }

    void dragEnd() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    /**
     * Unlike the SDK's public clear(), which empties only the overlays and the info window, this
     * one is package-private, is called from MapView.onDestroy, and also drops all three listeners
     * and any pending status callbacks.
     */
    void clear() {
        handler.removeCallbacksAndMessages(null);
        hideInfoWindow();
        for (Overlay overlay : new ArrayList<>(overlays)) {
            removeOverlay(overlay);
        }
        statusChangeListener = null;
        markerClickListener = null;
        touchListener = null;
    }
}
