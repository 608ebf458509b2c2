/*
 * Opens the map for one merchant with its name, address and coordinates as string extras, checks
 * that name and address show, then taps actionView and expects NavigationActivity to start with a
 * BNRoutePlanNode named 当前位置 as its start.
 */
package com.wx.map;

import com.wx.Ui;

import android.content.Intent;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.wx.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.wx.Ui.field;
import static com.wx.life.LifeTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** a merchant on the map, as a merchant list's navigate button opens it; navigation starts from here. */
public class MapActivityTest extends AppTestBase {

    @Test
    public void showsMerchantAndStartsNavigation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class);
        intent.putExtra("merchantName", "王府井烤鸭店");
        intent.putExtra("merchantAddress", "东城区王府井大街10号");
        intent.putExtra("merchantLatitude", "39.910000");
        intent.putExtra("merchantLongitude", "116.400000");
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        // There is no wait: both texts must be present as soon as setup returns.
        assertNotNull(Ui.withText(activity.getWindow().getDecorView(), "王府井烤鸭店"));
        assertNotNull(Ui.withText(activity.getWindow().getDecorView(), "东城区王府井大街10号"));

        view(field(activity, "binding"), "actionView").performClick();
        Intent navigation = waitForStarted(activity, NavigationActivity.class);
        // The start node travels as the serializable extra routePlanNode; a null there fails
        // before its name is read.
        BNRoutePlanNode start = (BNRoutePlanNode) navigation.getSerializableExtra("routePlanNode");
        assertNotNull(start);
        assertEquals("当前位置", start.getName());
    }
}
