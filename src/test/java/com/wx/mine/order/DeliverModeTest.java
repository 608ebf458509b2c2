/*
 * Runs the delivery-mode picker the way checkout starts it. The modes and pickup places are parsed
 * from JSON into beans with Gson and passed as serializable intent extras. Confirming with no
 * choice only shows a toast. Choosing self-pickup and confirming finishes with RESULT_OK and
 * returns the chosen bean in the result intent.
 */
package com.wx.mine.order;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wx.AppTestBase;
import com.wx.mine.order.normal.confirm.deliver.DeliverModeListActivity;
import com.wx.retrofit.bean.DeliverTypeBean;
import com.wx.retrofit.bean.PickPlace;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** choose a delivery mode at checkout. */
public class DeliverModeTest extends AppTestBase {

    @Test
    public void choosesADeliveryMode() {
        // The modes and places as the checkout got them from the server.
        ArrayList<DeliverTypeBean> modes = new Gson().fromJson(
                "[{\"id\":\"1\",\"code\":\"express\",\"name\":\"快递配送\",\"shipAmount\":\"10.00\"},"
                        + "{\"id\":\"2\",\"code\":\"selfpick\",\"name\":\"到店自提\",\"shipAmount\":\"0.00\"}]",
                new TypeToken<ArrayList<DeliverTypeBean>>() { }.getType());
        ArrayList<PickPlace> places = new Gson().fromJson("[{\"id\":\"1\",\"placeName\":\"天河自提点\"}]",
                new TypeToken<ArrayList<PickPlace>>() { }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverModeListActivity.class);
        intent.putExtra("deliverModeList", modes);
        intent.putExtra("selfPickPlaceList", places);
        DeliverModeListActivity activity = Robolectric.buildActivity(DeliverModeListActivity.class, intent).setup().get();

        clickText(activity.getWindow().getDecorView(), "确定");
        assertEquals("请选择配送方式", ShadowToast.getTextOfLatestToast());

        clickText(activity.getWindow().getDecorView(), "到店自提");
        clickText(activity.getWindow().getDecorView(), "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        DeliverTypeBean chosen = (DeliverTypeBean) shadowOf(activity).getResultIntent().getSerializableExtra("deliverModeItemBean");
        // The JSON key id is read back through getDeliverId, so the chosen "到店自提" mode returns 2.
        assertEquals("2", chosen.getDeliverId());
    }
}
