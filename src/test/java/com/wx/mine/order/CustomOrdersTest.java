/*
 * Tests the custom-order list and a custom order's details screen against Db. The list test
 * reaches each status tab's fragment through the fragment manager and reads its adapter and row
 * views by reflection. The details tests share open(), which logs in, loads data, starts the
 * screen for one order and waits for its product name. They then tap a layout, answer the dialog
 * if one opens, and check either the started activity's intent or the order record read back
 * through JsonHolder.
 */
package com.wx.mine.order;

import com.wx.Ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.wx.AppTestBase;
import com.wx.mine.order.custom.CustomOrderAdapter;
import com.wx.mine.order.custom.CustomOrderFragment;
import com.wx.mine.order.custom.CustomOrderListActivity;
import com.wx.mine.order.custom.CustomOrderStatus;
import com.wx.mine.order.custom.details.CustomOrderDetailsActivity;
import com.wx.mine.order.normal.pay.GoodsCattlePayActivity;
import com.wx.mine.order.operation.OrderOperationResultActivity;
import com.wx.retrofit.bean.OrderPayInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** my custom orders, one custom order, cancel, pay or confirm receipt of one. */
public class CustomOrdersTest extends AppTestBase {

    /**
     * Wraps the current record; each call does a fresh find, so a status change made by the app is
     * seen.
     */
    private static JsonHolder order(String id) {
        return new JsonHolder(Db.get().find("customOrders", "customOrderId", id));
    }

    /**
     * Waits until either of the two known product names shows, so the same helper serves both 8001
     * and 8002.
     */
    private CustomOrderDetailsActivity open(String orderId) {
        login("13800000001");
        OrderFixtures.load();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        CustomOrderDetailsActivity activity = Robolectric.buildActivity(CustomOrderDetailsActivity.class, intent).setup().get();
        waitUntil(() -> Ui.withText(activity.getWindow().getDecorView(), "定制实木书桌") != null
                || Ui.withText(activity.getWindow().getDecorView(), "定制印花抱枕") != null);
        return activity;
    }

    @Test
    public void listsMyCustomOrdersByStatus() {
        login("13800000001");
        OrderFixtures.load();
        AppCompatActivity activity = Robolectric.buildActivity(CustomOrderListActivity.class).setup().get();
        // count returns -1 until the All fragment is attached, so this wait also covers the
        // fragment's creation.
        waitUntil(() -> count(activity, CustomOrderStatus.All) == 2);
        assertEquals("8002", list(activity, CustomOrderStatus.All).getItem(0).getOrderId());
        // Every text of the row is compared in layout order, buttons included. 8002 shows one
        // action and 8001 shows two.
        assertEquals(Arrays.asList("定制印花抱枕", "45cm,棉麻", "x2", "¥89.00", "待收货", "确认收货"), rowTexts(activity, 0));
        assertEquals(Arrays.asList("定制实木书桌", "胡桃木,120cm", "x1", "¥199.00", "待付款", "取消", "支付"), rowTexts(activity, 1));
        // Tapping the "待付款" tab brings up the PendingPayment fragment, which holds only 8001.
        clickText(activity.getWindow().getDecorView(), "待付款");
        waitUntil(() -> count(activity, CustomOrderStatus.PendingPayment) == 1);
        assertEquals("8001", list(activity, CustomOrderStatus.PendingPayment).getItem(0).getOrderId());
    }

    @Test
    public void showsACustomOrder() {
        CustomOrderDetailsActivity activity = open("8001");
        assertNotNull(Ui.withText(activity.getWindow().getDecorView(), "定制实木书桌"));
    }

    @Test
    public void cancelsAnUnpaidCustomOrder() {
        CustomOrderDetailsActivity activity = open("8001");
        // In these tests, contactLayout leads to the cancel, callLayout to payment and
        // refundLayout to confirming receipt, despite the view names.
        Ui.tap(activity, "contactLayout");
        Ui.tapInDialog("确定");
        waitUntil(activity::isFinishing);
        assertEquals(8, order("8001").json.get("customOrderStatus").getAsInt());
    }

    @Test
    public void paysACustomOrderWithCattle() {
        CustomOrderDetailsActivity activity = open("8001");
        Ui.tap(activity, "callLayout");
        Intent pay = waitForStarted(activity, GoodsCattlePayActivity.class);
        OrderPayInfoBean info = (OrderPayInfoBean) pay.getSerializableExtra("orderPayInfoBean");
        assertEquals("customOrder", info.getOrderType());
        // The cash price handed to the pay screen is 199.0, matching the ¥199.00 the list shows
        // for 8001, within a tolerance of 0.001.
        assertEquals(199.0, info.getCashPrice(), 0.001);
    }

    @Test
    public void confirmsReceiptOfACustomOrder() {
        CustomOrderDetailsActivity activity = open("8002");
        Ui.tap(activity, "refundLayout");
        Ui.tapInDialog("确定");
        Intent result = waitForStarted(activity, OrderOperationResultActivity.class);
        assertEquals("customOrder", result.getStringExtra("orderType"));
        assertEquals(6, order("8002").json.get("customOrderStatus").getAsInt());
    }

    /**
     * Returns the adapter of the first CustomOrderFragment whose status field equals the given
     * status by reference. Returns null if no such fragment is attached yet.
     */
    private static CustomOrderAdapter list(AppCompatActivity activity, CustomOrderStatus status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomOrderFragment && Ui.field(f, "status") == status) return Ui.field(f, "adapter");
        }
        return null;
    }

    /** What the All list's row at this position shows, in layout order. */
    private static List<String> rowTexts(AppCompatActivity activity, int position) {
        // Always searches the All fragment, whatever the caller looks at. Ui.row yields the
        // binding at that position in its recyclerView.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomOrderFragment && Ui.field(f, "status") == CustomOrderStatus.All) {
                return Ui.texts(((ViewDataBinding) Ui.row(Ui.view(f, "recyclerView"), position)).getRoot());
            }
        }
        return null;
    }

    private static int count(AppCompatActivity activity, CustomOrderStatus status) {
        CustomOrderAdapter adapter = list(activity, status);
        // -1 marks a missing fragment, so a wait for a real count keeps polling.
        return adapter == null ? -1 : adapter.getContentCount();
    }

    /**
     * Holds one Db record; json is null when find matched nothing.
     */
    private static final class JsonHolder {
        final com.google.gson.JsonObject json;

        JsonHolder(com.google.gson.JsonObject json) {
            this.json = json;
        }
    }
}
