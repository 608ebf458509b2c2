/*
 * Tests the refund application for paid, not yet shipped order 9005, opened from either the
 * details screen or the list's 待发货 tab. Both helpers log in, load the fixtures, wait for the
 * "申请退款" button to show, tap it and take the ApplyRefundActivity it opened. The submit path is
 * checked twice. Without a chosen cause, nothing reaches the server's "refunds" list. With a
 * cause, a whole-order refund row is added and the order's status changes.
 */
package com.wx.mine.order;

import com.wx.Ui;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.mine.order.normal.OrderListActivity;
import com.wx.mine.order.normal.details.OrderDetailsActivity;
import com.wx.mine.order.normal.service.ApplyRefundActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** apply for a refund of a whole paid, not yet shipped order; the cause is checked first. */
public class RefundTest extends AppTestBase {

    /** The paid, not yet shipped order 9005's details, and their refund button tapped. */
    private ApplyRefundActivity openFromDetails() {
        login("13800000001");
        OrderFixtures.load();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", "9005");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The button appears only after the order loads, so tapping it earlier would find nothing.
        waitUntil(() -> Ui.shows(details, "申请退款"));
        Ui.tapText(details, "申请退款");
        return Ui.opened(details, ApplyRefundActivity.class, 3);
    }

    /** The order list's 待发货 tab, and the refund button of order 9005's card tapped. */
    private ApplyRefundActivity openFromList() {
        login("13800000001");
        OrderFixtures.load();
        AppCompatActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Order 9005 is on the 待发货 tab, so the tab must be selected before its card's button can
        // be found.
        clickText(list.getWindow().getDecorView(), "待发货");
        waitUntil(() -> Ui.shows(list, "申请退款"));
        Ui.tapText(list, "申请退款");
        return Ui.opened(list, ApplyRefundActivity.class, 3);
    }

    @Test
    public void withoutACauseTheApplicationIsNotSent() {
        ApplyRefundActivity activity = openFromDetails();
        Ui.<com.wx.databinding.ApplyRefundBinding>field(activity, "binding").editContent.setText("不想要了");
        clickText(activity.getWindow().getDecorView(), "提交");
        assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
        // After the fixtures load, the refunds list holds four rows. A difference of zero means
        // the submit added nothing.
        assertEquals(0, Db.get().list("refunds").size() - 4);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appliesForARefundOfTheWholeOrder() {
        ApplyRefundActivity activity = openFromList();
        // Tapping the cause row opens a dialog, and the cause is then picked by its text.
        Ui.tap(activity, "actionLayout");
        Ui.tapInDialog("收到商品破损");
        Ui.<com.wx.databinding.ApplyRefundBinding>field(activity, "binding").editContent.setText("杯子碎了");
        clickText(activity.getWindow().getDecorView(), "提交");
        waitUntil(activity::isFinishing);
        // The new refund is the last row appended to the list.
        JsonObject refund = Db.get().list("refunds").get(Db.get().list("refunds").size() - 1).getAsJsonObject();
        // Type 2 with hostId 9005 is the whole-order form, and exactly one item row is sent.
        assertEquals(2, refund.get("type").getAsInt());
        assertEquals("9005", refund.get("hostId").getAsString());
        assertEquals("收到商品破损", refund.get("applyCause").getAsString());
        assertEquals(1, refund.getAsJsonArray("items").size());
        // Applying moves the order to status -3.
        assertEquals(-3, OrderFixtures.order("9005").get("orderStatus").getAsInt());
    }
}
