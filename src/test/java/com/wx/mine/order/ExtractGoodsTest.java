/*
 * Opens the pickup-code screen for a logged-in user with loaded order data, and waits until a
 * known code shows. It then takes the fragment whose status field is null as the full list. Its
 * adapter must hold exactly orders 9006 and 9005, in that order.
 */
package com.wx.mine.order;

import com.wx.Ui;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.wx.AppTestBase;
import com.wx.mine.extract.ExtractGoodsActivity;
import com.wx.mine.extract.ExtractListAdapter;
import com.wx.mine.extract.ExtractListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** my self-pickup codes. */
public class ExtractGoodsTest extends AppTestBase {

    @Test
    public void showsThePickupCodesOfPaidSelfPickOrders() {
        login("13800000001");
        OrderFixtures.load();
        AppCompatActivity activity = Robolectric.buildActivity(ExtractGoodsActivity.class).setup().get();
        waitUntil(() -> Ui.withText(activity.getWindow().getDecorView(), "提取码：52013140") != null);
        ExtractListAdapter all = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The last fragment with a null status wins. all stays null if no such fragment is
            // attached, which the next assertion catches.
            if (f instanceof ExtractListFragment && Ui.field(f, "status") == null) all = Ui.field(f, "adapter");
        }
        assertNotNull(all);
        // 9005 is paid and waits to be picked up; 9006 was picked up; unpaid orders have no code.
        assertEquals(2, all.getContentCount());
        assertEquals("9006", all.getOrder(0).getOrderId());
        assertEquals("9005", all.getOrder(1).getOrderId());
    }
}
