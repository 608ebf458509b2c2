/*
 * Tests the free-zone order list and details screens against Db. open() logs in, loads data,
 * starts the details screen for one order and waits until its order number shows. The list test
 * first creates one more order through the API, then finds the All fragment's adapter and first
 * card by reflection. The details tests tap a view, answer the dialog and check the started result
 * intent, then read the order and user records back from Db.
 */
package com.wx.mine.order;

import com.wx.Ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.wx.AppTestBase;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.GoodsApi;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.mine.order.free.FreeZoneOrderAdapter;
import com.wx.mine.order.free.FreeZoneOrderListActivity;
import com.wx.mine.order.free.FreeZoneOrderListFragment;
import com.wx.mine.order.free.FreeZoneOrderStatus;
import com.wx.mine.order.free.details.FreeZoneOrderDetailsActivity;
import com.wx.mine.order.free.pay.FreeGoodsPayActivity;
import com.wx.mine.order.normal.OrderGoodsAdapter;
import com.wx.mine.order.operation.OrderOperationResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** my free-zone orders, one of them, confirm receipt, pay one with cattle. */
public class FreeOrdersTest extends AppTestBase {

    /**
     * The wait looks for the order number text, a fixed prefix joined with orderId.
     */
    private FreeZoneOrderDetailsActivity open(String orderId) {
        login("13800000001");
        OrderFixtures.load();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeZoneOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        FreeZoneOrderDetailsActivity activity = Robolectric.buildActivity(FreeZoneOrderDetailsActivity.class, intent).setup().get();
        waitUntil(() -> Ui.withText(activity.getWindow().getDecorView(), "订单编号：SN20261110" + orderId) != null);
        return activity;
    }

    /** The newest card (a free order of 68.00 + 10.00 delivery, 3 free cattle used) shows what is paid: 75. */
    @Test
    public void listsOnlyFreeZoneOrders() {
        login("13800000001");
        OrderFixtures.load();
        // Creates a third free-zone order through the API before the list opens, blocking on the
        // first answer. Among its arguments, "75.00", "niuPay" and "3" match what the first card
        // must show.
        OrderPayInfoBean made = ApiClient.getRetrofit().create(GoodsApi.class).createFreeGoodsOrder("", "A1", "张三", "13800000001",
                "东城区", "100000", "1", "1", "快递配送", 0, "", "", "", "", "", "75.00", "niuPay", "3",
                "[{\"goodsId\":\"104\",\"productId\":\"1041\",\"buyCount\":1}]", "").toBlocking().first();
        AppCompatActivity activity = Robolectric.buildActivity(FreeZoneOrderListActivity.class).setup().get();
        // The All adapter must exist and hold three orders: 9101, 9102 and the one just made.
        waitUntil(() -> list(activity, FreeZoneOrderStatus.All) != null && list(activity, FreeZoneOrderStatus.All).getContentCount() == 3);
        // The order made above is listed first, then 9102, then 9101.
        assertEquals(made.getOrderId(), list(activity, FreeZoneOrderStatus.All).getItem(0).getOrderId());
        assertEquals("9102", list(activity, FreeZoneOrderStatus.All).getItem(1).getOrderId());
        assertEquals("9101", list(activity, FreeZoneOrderStatus.All).getItem(2).getOrderId());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FreeZoneOrderListFragment && Ui.field(f, "status") == FreeZoneOrderStatus.All) {
                View card = ((ViewDataBinding) Ui.row(Ui.view(f, "recyclerView"), 0)).getRoot();
                // 68.00 + 10.00 = 78.00, minus 3 cattle gives 75. The card prints it with one
                // decimal, as 75.0.
                assertTrue(Ui.texts(card).contains("实付：75.0牛"));
            }
        }
    }

    @Test
    public void showsAFreeZoneOrder() {
        FreeZoneOrderDetailsActivity activity = open("9101");
        OrderGoodsAdapter goods = Ui.field(activity, "goodsAdapter");
        assertEquals(1, goods.getContentCount());
        assertEquals("有机五常大米", goods.getGoods(0).getGoodsName());
    }

    @Test
    public void confirmsReceiptAndTheResultLeadsBackToTheFreeOrder() {
        FreeZoneOrderDetailsActivity activity = open("9102");
        // Here tvCancel leads to confirming receipt. The result intent carries both orderType and
        // orderId.
        Ui.tap(activity, "tvCancel");
        Ui.tapInDialog("确定");
        Intent result = waitForStarted(activity, OrderOperationResultActivity.class);
        assertEquals("freeOrder", result.getStringExtra("orderType"));
        assertEquals("9102", result.getStringExtra("orderId"));
        assertEquals(6, OrderFixtures.order("9102").get("orderStatus").getAsInt());
    }

    @Test
    public void paysAFreeZoneOrderWithCattle() {
        FreeZoneOrderDetailsActivity details = open("9101");
        // Sets the pay password on the user record before paying, so the 123456 typed into the
        // dialog matches it.
        Db.get().userByMobile("13800000001").addProperty("payPassword", "123456");
        Ui.tap(details, "tvAction2");
        Intent payIntent = waitForStarted(details, FreeGoodsPayActivity.class);
        // The pay screen is built from the intent the details screen started. Tapping checkoutView
        // opens the dialog whose passwordInputView takes the password.
        FreeGoodsPayActivity pay = Robolectric.buildActivity(FreeGoodsPayActivity.class, payIntent).setup().get();
        Ui.tap(pay, "checkoutView");
        EditText password = (EditText) ShadowDialog.getLatestDialog().findViewById(com.pridera.R.id.passwordInputView);
        password.setText("123456");
        Ui.tapInDialog("确定");
        Intent result = waitForStarted(pay, OrderOperationResultActivity.class);
        assertEquals("freeOrder", result.getStringExtra("orderType"));
        assertEquals(1, OrderFixtures.order("9101").get("orderStatus").getAsInt());
        // 120.50 - (68.00 + 10.00 delivery)
        assertEquals("42.50", Db.get().userByMobile("13800000001").get("remainGoldNiu").getAsString());
    }

    /**
     * Returns the adapter of the first FreeZoneOrderListFragment whose status field equals the
     * given status by reference. Returns null until such a fragment is attached.
     */
    private static FreeZoneOrderAdapter list(AppCompatActivity activity, FreeZoneOrderStatus status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FreeZoneOrderListFragment && Ui.field(f, "status") == status) return Ui.field(f, "adapter");
        }
        return null;
    }
}
