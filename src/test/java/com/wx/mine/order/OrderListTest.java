/*
 * Tests the order list, one OrderListFragment per status tab. listOf() finds a tab's fragment by
 * its private status field and returns that fragment's adapter. ids() turns the adapter into order
 * ids in list order. The test clicks each tab and waits for the list to fill before comparing ids.
 */
package com.wx.mine.order;

import com.wx.Ui;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.wx.AppTestBase;
import com.wx.mine.order.normal.OrderListActivity;
import com.wx.mine.order.normal.OrderListAdapter;
import com.wx.mine.order.normal.OrderListFragment;
import com.wx.mine.order.normal.OrderStatus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** my goods orders, by status tab. */
public class OrderListTest extends AppTestBase {

    /**
     * Returns null while the tab's fragment has not been created yet. Callers pass the result to
     * ids(), which handles null.
     */
    static OrderListAdapter listOf(AppCompatActivity activity, OrderStatus status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && Ui.field(f, "status") == status) {
                return Ui.field(f, "adapter");
            }
        }
        return null;
    }

    /**
     * A null adapter gives an empty list, so the waits keep polling instead of throwing.
     */
    static List<String> ids(OrderListAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getContentCount(); i++) ids.add(adapter.getOrder(i).getOrderId());
        return ids;
    }

    @Test
    public void listsTheOrdersOfEachStatus() {
        login("13800000001");
        OrderFixtures.load();
        AppCompatActivity activity = Ui.fromMineTab("我的订单", OrderListActivity.class);
        // All: the user's goods orders, newest first; the free-zone orders 9101 and 9102 are not here.
        waitUntil(() -> ids(listOf(activity, OrderStatus.All)).size() == 10);
        // 9010 is first because the list runs newest first.
        assertEquals("9010", ids(listOf(activity, OrderStatus.All)).get(0));

        // The tab's fragment loads after the click, so the test waits for a non-empty list before
        // checking it.
        clickText(activity.getWindow().getDecorView(), "待收货");
        waitUntil(() -> !ids(listOf(activity, OrderStatus.PendingReceive)).isEmpty());
        assertEquals(List.of("9003"), ids(listOf(activity, OrderStatus.PendingReceive)));

        clickText(activity.getWindow().getDecorView(), "待付款");
        waitUntil(() -> !ids(listOf(activity, OrderStatus.PendingPayment)).isEmpty());
        // Newest first again: 9002 comes before 9001.
        assertEquals(List.of("9002", "9001"), ids(listOf(activity, OrderStatus.PendingPayment)));
    }
}
