/*
 * Exercises the area picker in its two opening modes. With hideDetails, the located city's
 * districts load as chips in a FlexboxLayout; tapping one after opening the grid finishes with
 * RESULT_OK and a LocationInfo under locationInfoBean, and LocationManager's current info takes
 * the same district. A second screen then picks province, city and district in turn. With
 * justLocation and a stubbed location whose district the server does not know, a chip still
 * returns a district.
 */
package com.wx.location;

import com.wx.Ui;

import android.app.Activity;
import android.content.Intent;

import android.os.Looper;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.AppTestBase;
import com.wx.retrofit.bean.LocationInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.wx.Ui.field;
import static com.wx.life.LifeTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** choose the current area, as the home screen opens the picker (hideDetails); the pick becomes the app's area. */
public class LocationActivityTest extends AppTestBase {

    /**
     * Used only by the first test: builds the screen with hideDetails and grants the permissions
     * it requested; the second test builds with justLocation itself.
     */
    private LocationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class);
        intent.putExtra("hideDetails", true);
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        grantRequestedPermissions(activity);
        return activity;
    }

    @Test
    public void picksDistrictOfLocatedCityOrFromThePicker() {
        LocationActivity activity = open();
        // The located city's districts come from the server as chips.
        Object binding = field(activity, "binding");
        FlexboxLayout districts = field(binding, "flexboxLayout");
        // Chips are added after the server answers, so any child count above zero means the
        // districts have arrived.
        waitUntil(() -> districts.getChildCount() > 0);
        // The grid opens with the toggle beside the located city.
        view(binding, "textFour").performClick();
        // Idling the main looper lets the grid opened by textFour finish showing before its text
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        clickText(activity.getWindow().getDecorView(), "西城区");
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        LocationInfo picked = (LocationInfo) shadow.getResultIntent().getSerializableExtra("locationInfoBean");
        assertEquals("110102", picked.getDistrictId());
        // The pick is stored as well as returned: LocationManager's current info now holds
        // district 110102.
        assertEquals("110102", LocationManager.getInstance(activity).getCurrentInfo().getDistrictId());

        // The province / city / district picker, another province.
        LocationActivity second = open();
        // Each level shows only after the previous pick, so every tap first waits for the next
        // name.
        waitUntil(() -> Ui.withText(second.getWindow().getDecorView(), "福建省") != null);
        clickText(second.getWindow().getDecorView(), "福建省");
        waitUntil(() -> Ui.withText(second.getWindow().getDecorView(), "厦门市") != null);
        clickText(second.getWindow().getDecorView(), "厦门市");
        waitUntil(() -> Ui.withText(second.getWindow().getDecorView(), "湖里区") != null);
        clickText(second.getWindow().getDecorView(), "湖里区");
        LocationInfo other = (LocationInfo) shadowOf(second).getResultIntent().getSerializableExtra("locationInfoBean");
        assertEquals("350206", other.getDistrictId());
        // The current info takes the new city id 350200 along with the returned district 350206.
        assertEquals("350200", LocationManager.getInstance(second).getCurrentInfo().getCityId());
    }
    /** As the address editor opens the picker (justLocation), located where the server knows no district: a chip still picks. */
    @Test
    public void picksDistrictChipWhenTheLocatedDistrictIsUnknown() {
        // stub.location holds comma-separated latitude, longitude, province, city and district;
        // the finally block clears it so it does not carry into later tests in the same JVM.
        System.setProperty("stub.location", "39.95,116.45,北京市,北京市,海淀区");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class);
            intent.putExtra("justLocation", true);
            LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
            grantRequestedPermissions(activity);
            Object binding = field(activity, "binding");
            FlexboxLayout districts = field(binding, "flexboxLayout");
            waitUntil(() -> districts.getChildCount() > 0);
            view(binding, "textFour").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Clicks inside the chip container only, so the same text elsewhere in the window is
            // not hit.
            clickText(districts, "西城区");
            LocationInfo picked = (LocationInfo) shadowOf(activity).getResultIntent().getSerializableExtra("locationInfoBean");
            assertEquals("110102", picked.getDistrictId());
        } finally {
            System.clearProperty("stub.location");
        }
    }
}
