// Stand-in for the Baidu map SDK's MapView (not served by any registry): a plain FrameLayout that
// holds a BaiduMap. It draws no tiles; markers, the info window and "my location" are child views
// placed at their positions for the map's centre and zoom, and a drag pans the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Map<Overlay, View> overlayViews = new LinkedHashMap<>();
    private View myLocationView;
    private MyLocationData myLocation;
    private LogoPosition logoPosition = LogoPosition.logoPostionleftBottom;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * The position is stored but unused, since no logo is drawn; in the SDK it moves the map's
     * logo.
     */
    public void setLogoPosition(LogoPosition position) {
        logoPosition = position;
    }

    public void onResume() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing, whereas the SDK's onPause pauses map rendering.
     */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
        removeAllViews();
        overlayViews.clear();
        myLocationView = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        map.touched(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only a one-finger pan is handled; the SDK's pinch and double-tap zoom and its rotate and
     * tilt gestures do nothing here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double degreesPerPixel = MapStatus.degreesPerPixel(map.zoom());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (dx == 0 && dy == 0) {
                    return true;
                }
                if (!dragging) {
                    dragging = true;
                    map.dragStart();
                }
                lastX = event.getX();
                lastY = event.getY();
                // Dragging the picture right shows what lies further west, dragging it down what
                // lies further north.
                map.dragBy(dy * degreesPerPixel, -dx * degreesPerPixel);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.dragEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeOverlays();
    }

    /**
     * Only markers get a view; any other overlay stays in the map's list but is never drawn,
     * unlike the SDK, which draws every overlay type.
     */
    void addOverlayView(final Overlay overlay) {
        if (!(overlay instanceof Marker)) {
            return;
        }
        final Marker marker = (Marker) overlay;
        ImageView markerView = new ImageView(getContext());
        if (marker.icon != null && marker.icon.resourceId != 0) {
            markerView.setImageResource(marker.icon.resourceId);
        }
        markerView.setContentDescription(marker.getTitle());
        markerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.clickMarker(marker);
            }
        });
        addView(markerView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        overlayViews.put(overlay, markerView);
        placeOverlays();
    }

    void removeOverlayView(Overlay overlay) {
        View view = overlayViews.remove(overlay);
        if (view != null) {
            removeView(view);
        }
    }

    void showInfoWindowView(InfoWindow window) {
        if (window.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.view.getParent()).removeView(window.view);
        }
        addView(window.view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        placeOverlays();
    }

    void hideInfoWindowView(InfoWindow window) {
        removeView(window.view);
    }

    void showMyLocation(MyLocationData data) {
        myLocation = data;
        if (data == null) {
            if (myLocationView != null) {
                removeView(myLocationView);
                myLocationView = null;
            }
            return;
        }
        if (myLocationView == null) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            dot.setStroke(3, Color.WHITE);
            int size = (int) (16 * getResources().getDisplayMetrics().density);
            myLocationView = new View(getContext());
            myLocationView.setBackground(dot);
            addView(myLocationView, 0, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        }
        placeOverlays();
    }

    void placeOverlays() {
        for (Map.Entry<Overlay, View> entry : overlayViews.entrySet()) {
            View view = entry.getValue();
            place(view, ((Marker) entry.getKey()).getPosition(), view.getWidth() / 2f, view.getHeight());
        }
        InfoWindow window = map.infoWindow();
        if (window != null) {
            View view = window.view;
            place(view, window.position, view.getWidth() / 2f, view.getHeight() - window.yOffset);
        }
        if (myLocationView != null && myLocation != null) {
            place(myLocationView, new LatLng(myLocation.latitude, myLocation.longitude),
                    myLocationView.getWidth() / 2f, myLocationView.getHeight() / 2f);
        }
    }

    private void place(View view, LatLng position, float anchorX, float anchorY) {
        if (position == null) {
            view.setVisibility(View.GONE);
            return;
        }
        double degreesPerPixel = MapStatus.degreesPerPixel(map.zoom());
        LatLng centre = map.target();
        // Latitude maps linearly to pixels here, unlike the SDK's Mercator projection, so away
        // from the centre a marker sits higher or lower than the SDK would draw it.
        float x = (float) (getWidth() / 2.0 + (position.longitude - centre.longitude) / degreesPerPixel);
        float y = (float) (getHeight() / 2.0 - (position.latitude - centre.latitude) / degreesPerPixel);
        view.setTranslationX(x - anchorX);
        view.setTranslationY(y - anchorY);
    }
}
