/*
 * Tests of one order's details screen: the display, cancelling, opening a checkout, and confirming
 * receipt. open() starts the screen the way the order list does, with only the "orderId" extra,
 * and waits for the load. The tests then tap buttons by their text and check two things: the
 * order's status in the fixtures and the intent of the next screen. Status values seen here are 0
 * for unpaid, 8 after cancelling and 6 after confirming.
 */
package com.wx.mine.order;

import com.wx.Ui;

import android.app.Activity;
import android.content.Intent;

import com.wx.AppTestBase;
import com.wx.mine.order.normal.OrderGoodsAdapter;
import com.wx.mine.order.normal.details.OrderDetailsActivity;
import com.wx.mine.order.normal.pay.GoodsCashPayActivity;
import com.wx.mine.order.normal.pay.GoodsCattlePayActivity;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.order.operation.OrderOperationResultActivity;
import com.wx.retrofit.bean.OrderPayInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** one order's details, cancel, start paying, confirm receipt. */
public class OrderDetailsTest extends AppTestBase {

    private OrderDetailsActivity open(String orderId) {
        login("13800000001");
        OrderFixtures.load();
        // As the order list opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Either the order number text appearing or the binding's orderDetail being set ends the
        // wait. For 9001 the text checked is "SN20261110" + "9001" = "SN202611109001".
        waitUntil(() -> Ui.withText(activity.getWindow().getDecorView(), "SN20261110" + orderId) != null
                || Ui.field(Ui.field(activity, "binding"), "orderDetail") != null);
        return activity;
    }

    @Test
    public void showsTheOrderWithItsGoods() {
        OrderDetailsActivity activity = open("9001");
        // The label is the order number after "订单编号：", with a full-width colon.
        waitUntil(() -> Ui.withText(activity.getWindow().getDecorView(), "订单编号：SN202611109001") != null);
        assertNotNull(Ui.withText(activity.getWindow().getDecorView(), "待付款"));
        assertNotNull(Ui.withText(activity.getWindow().getDecorView(), "实付：¥198.00"));
        // The goods rows (the list lies below the screen's fold).
        OrderGoodsAdapter goods = Ui.field(activity, "goodsAdapter");
        assertEquals(2, goods.getContentCount());
        assertEquals("纯棉短袖T恤", goods.getGoods(0).getGoodsName());
        assertEquals("棉麻休闲衬衫", goods.getGoods(1).getGoodsName());
    }

    @Test
    public void cancelsAnUnpaidOrder() {
        OrderDetailsActivity activity = open("9001");
        Ui.tapText(activity, "取消订单");
        Ui.tapInDialog("确定");
        waitUntil(activity::isFinishing);
        // Cancelling moves order 9001 from status 0 to status 8.
        assertEquals(8, OrderFixtures.order("9001").get("orderStatus").getAsInt());
        // The screen finishes with RESULT_OK after cancelling.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void startsPayingByTheOrdersPayType() {
        // Order 9002 opens the balance checkout and order 9001 opens the cash checkout, so the pay
        // type comes from the order and not from the button.
        OrderDetailsActivity activity = open("9002");
        Ui.tapText(activity, "付款");
        Intent cattle = waitForStarted(activity, GoodsCattlePayActivity.class);
        OrderPayInfoBean info = (OrderPayInfoBean) cattle.getSerializableExtra("orderPayInfoBean");
        assertEquals("9002", info.getOrderId());
        // 2 x 39.90 + 10.00 delivery = 89.80; the tolerance absorbs double rounding.
        assertEquals(89.8, info.getOrderPrice(), 0.001);

        OrderDetailsActivity alipay = open("9001");
        // On this screen the pay button is tapped by its view id instead of its text.
        Ui.tap(alipay, "tvAction2");
        Intent cash = waitForStarted(alipay, GoodsCashPayActivity.class);
        assertEquals("9001", ((OrderPayInfoBean) cash.getSerializableExtra("orderPayInfoBean")).getOrderId());
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() {
        OrderDetailsActivity activity = open("9003");
        Ui.tapText(activity, "确认收货");
        Ui.tapInDialog("确定");
        Intent result = waitForStarted(activity, OrderOperationResultActivity.class);
        assertEquals(OperationType.Confirm, result.getSerializableExtra("operationType"));
        assertEquals("9003", result.getStringExtra("orderId"));
        // Confirming receipt sets status 6, and the evaluate status then starts with "0".
        assertEquals(6, OrderFixtures.order("9003").get("orderStatus").getAsInt());
        assertTrue(OrderFixtures.order("9003").get("evaluateStatus").getAsString().startsWith("0"));
    }
}
