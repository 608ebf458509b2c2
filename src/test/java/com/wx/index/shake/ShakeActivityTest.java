/*
 * Robolectric test of the shake screen. It registers a shadow accelerometer, starts ShakeActivity
 * and waits for the binding's times field to read 3. It then feeds two accelerometer events 150 ms
 * apart to make a shake. After that it expects a showing RedPacketDialog, times dropping to 2 and
 * the user's copperNiu at 17.00 in the fake database. Finally it clicks the dialog's first
 * clickable view to reach CattleActivity with the RedPacket type.
 */
package com.wx.index.shake;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.cattle.CattleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ShakeActivityTest extends AppTestBase {

    /**
     * Depth-first search, root included, returning the first view with a click listener, or null;
     * children are visited in index order.
     */
    private static View clickable(View v) {
        if (shadowOf(v).getOnClickListener() != null) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** the times left are shown; a shake of the phone wins a red packet for the user, the count goes down, the packet opens the cattle screen. */
    @Test
    public void aShakeWinsARedPacket() throws Exception {
        login("13800000001");
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before the activity is built, so it already exists whenever the
        // screen asks the sensor manager for an accelerometer.
        shadowSensors.addSensor(accelerometer);

        ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShakeActivity.class)).setup().get();
        Object binding = Ui.binding(shake);
        waitUntil(() -> "3".equals(Ui.field(binding, "times")));

        // A resting reading with gravity only on z, followed by a large x and y reading, gives a
        // sharp change between two events. The sleep puts real time between the two events.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.8f}).build());
        Thread.sleep(150);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{60f, 40f, 9.8f}).build());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog && ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> "2".equals(Ui.field(binding, "times")));
        JsonObject user = Db.get().userByMobile("13800000001");
        assertEquals("17.00", user.get("copperNiu").getAsString());

        Dialog packet = ShadowDialog.getLatestDialog();
        View open = clickable(packet.getWindow().getDecorView());
        assertNotNull(open);
        open.performClick();
        Intent cattle = waitForStarted(shake, CattleActivity.class);
        assertEquals(CattleActivity.CattleType.RedPacket, cattle.getSerializableExtra("cattleType"));
    }
}
