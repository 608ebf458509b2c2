/*
 * Turns accelerometer readings into shake events. A reading is accepted only if it arrives at
 * least 100 ms after the previously accepted one, and it is then compared with that reading. The
 * length of the change is divided by the elapsed milliseconds and scaled by 10000 to give a speed,
 * and a speed of 3000 or more calls OnShakeListener.onShake. The constructor and each
 * registerListener call register with SensorManager, and unregisterListener removes the
 * registration.
 */
package com.wx.index.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇监听器
 *
 */
public class ShakeDetector implements SensorEventListener {

    private final int MAX_ACCELERATION = 3000;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * Axis values from the last accepted reading. They are all 0 before the first reading.
     */
    private float lastX, lastY, lastZ;
    private Context context;
    private OnShakeListener listener;
    /**
     * Time of the last accepted reading, not of the last shake. It starts at 0, so the first event
     * always passes the 100 ms gate.
     */
    private long lastShakeTime; // 上次检测时间

    public ShakeDetector(Context context) {
        this.context = context;
        registerListener();
    }

    /**
     * 注册监听
     */
    public void registerListener() {
        // The service and the default accelerometer are looked up again on each call. If there is
        // no accelerometer, nothing is registered.
        sensorManager = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * 取消监听
     */
    public void unregisterListener() {
        sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        long currentTime = System.currentTimeMillis();
        // Readings that arrive closer than 100 ms apart are dropped, which also keeps the divisor
        // below at 100 or more.
        if ((currentTime - lastShakeTime) >= 100) {
            long timeInterval = currentTime - lastShakeTime;
            lastShakeTime = currentTime;
            float currentX = sensorEvent.values[0];
            float currentY = sensorEvent.values[1];
            float currentZ = sensorEvent.values[2];
            float x = currentX - lastX;
            float y = currentY - lastY;
            float z = currentZ - lastZ;
            lastX = currentX;
            lastY = currentY;
            lastZ = currentZ;
            // Example: a change of (2, 1, 2) over 100 ms has a length of 3, giving 3 / 100 * 10000
            // = 300, which is below 3000. A change of length 30 over the same 100 ms gives exactly
            // 3000 and fires.
            double speed = Math.sqrt(x * x + y * y + z * z) / timeInterval * 10000;
            if (speed >= MAX_ACCELERATION) {
                listener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 摇一摇监听器
     */
    public interface OnShakeListener {
        void onShake();
    }
}
