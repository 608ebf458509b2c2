// Stand-in for the Baidu location SDK's LocationClient (not served by any registry). There is no
// positioning engine on this machine: each fix is read from the System property "stub.location",
// "lat,lng[,province,city,district,street[,streetNumber]]" (default: a fixed point in Beijing). A
// value that cannot be read gives a fix of type TypeCriteriaException. Fixes are delivered on the
// main thread: one after start() or requestLocation(), and then one every scan span (when it is
// 1000 ms or more) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    static final String DEFAULT_LOCATION = "39.9087,116.3975,北京市,北京市,东城区,东长安街,1号";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.removeCallbacks(this);
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.removeCallbacks(deliver);
        handler.post(deliver);
        return 0;
    }

    static BDLocation readLocation() {
        String value = System.getProperty("stub.location", DEFAULT_LOCATION);
        String[] parts = value.split(",");
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            return new BDLocation(latitude, longitude, part(parts, 2), part(parts, 3), part(parts, 4),
                    part(parts, 5), part(parts, 6));
        } catch (RuntimeException e) {
            return new BDLocation(BDLocation.TypeCriteriaException);
        }
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].trim().isEmpty() ? parts[index].trim() : null;
    }
}
