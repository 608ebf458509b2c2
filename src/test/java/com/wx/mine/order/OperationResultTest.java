/*
 * Tests the result screen shown after an order operation. open() logs in, loads the fixtures and
 * builds the screen from the operation type, order id and optional order type extras. The test
 * waits for the hot goods to load, then follows the button on to the paid order's details.
 */
package com.wx.mine.order;

import com.wx.Ui;

import android.content.Intent;

import com.wx.AppTestBase;
import com.wx.mine.order.normal.details.OrderDetailsActivity;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.order.operation.OrderOperationResultActivity;
import com.wx.mine.order.operation.OrderResultGoodsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** the outcome of a payment or receipt, the hot goods under it, and on to the order. */
public class OperationResultTest extends AppTestBase {

    private OrderOperationResultActivity open(OperationType type, String orderId, String orderType) {
        login("13800000001");
        OrderFixtures.load();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOperationResultActivity.class);
        intent.putExtra("operationType", type);
        intent.putExtra("orderId", orderId);
        // A null order type leaves the extra out entirely, so the screen sees it as absent rather
        // than empty.
        if (orderType != null) intent.putExtra("orderType", orderType);
        return Robolectric.buildActivity(OrderOperationResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsHotGoodsAndOpensThePaidOrder() {
        OrderOperationResultActivity activity = open(OperationType.Pay, "9001", null);
        OrderResultGoodsAdapter goods = Ui.field(activity, "goodsAdapter");
        // The hot goods come from the server, so the test waits until the adapter holds exactly
        // three.
        waitUntil(() -> goods.getContentCount() == 3);
        assertEquals("纯棉短袖T恤", goods.getGoods(0).getGoodsName());
        Ui.tap(activity, "payButton");
        Intent details = waitForStarted(activity, OrderDetailsActivity.class);
        assertEquals("9001", details.getStringExtra("orderId"));
        // Opening the details also finishes the result screen.
        assertTrue(activity.isFinishing());
    }
}
