package com.wx.location;

import com.wx.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.wx.AppTestBase;
import com.wx.location.map.LocationMapActivity;
import com.wx.location.map.LocationMapAdapter;
import com.wx.retrofit.bean.LocationInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.wx.Ui.field;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** pick an address on the map, as the business application form opens it with its area and point; a POI tap returns it. */
public class LocationMapActivityTest extends AppTestBase {

    @Test
    public void picksAPoiNearThePoint() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationMapActivity.class);
        intent.putExtra("provinceName", "北京市");
        intent.putExtra("cityName", "北京市");
        intent.putExtra("districtName", "西城区");
        intent.putExtra("longitude", "116.376000");
        intent.putExtra("latitude", "39.907000");
        LocationMapActivity activity = Robolectric.buildActivity(LocationMapActivity.class, intent).setup().get();
        LocationMapAdapter adapter = field(activity, "adapter");
        // The reverse geocoding of the point fills the area and the list of nearby places.
        // (the map first settles on the point: zoom, then the move, each ending in a lookup of its centre)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> Ui.withText(activity.getWindow().getDecorView(), "西城区") != null && adapter.getContentCount() > 0
                && Ui.withText(activity.getWindow().getDecorView(), adapter.getItem(0).name) != null);
        String name = adapter.getItem(0).name;

        clickText(activity.getWindow().getDecorView(), name);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationInfo picked = (LocationInfo) shadowOf(activity).getResultIntent().getSerializableExtra("locationInfoBean");
        assertEquals("西城区", picked.getDistrictName());
        assertEquals("北京市", picked.getCityName());
        // The address loses its district prefix and ends with the place's name.
        assertEquals(false, picked.getAddress().startsWith("西城区"));
        assertEquals(true, picked.getAddress().endsWith(name));
    }
}
