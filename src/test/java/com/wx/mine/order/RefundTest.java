package com.wx.mine.order;

import com.wx.Ui;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.mine.order.normal.service.ApplyRefundActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.OrderApi;
import com.wx.retrofit.bean.OrderDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** C10: apply for a refund of a whole order; the cause is checked first. */
public class RefundTest extends AppTestBase {

    private ApplyRefundActivity open(String orderId) {
        login("13800000001");
        OrderFixtures.load();
        // As the order details open it: the order parsed from its details.
        OrderDetail detail = ApiClient.getRetrofit().create(OrderApi.class).orderDetails(orderId).toBlocking().first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity.class);
        intent.putExtra("orderItemBean", detail.parseOrderItemBean());
        return Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();
    }

    @Test
    public void withoutACauseTheApplicationIsNotSent() {
        ApplyRefundActivity activity = open("9004");
        Ui.<com.wx.databinding.ApplyRefundBinding>field(activity, "binding").editContent.setText("不想要了");
        clickText(activity.getWindow().getDecorView(), "提交");
        assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Db.get().list("refunds").size() - 4);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appliesForARefundOfTheWholeOrder() {
        ApplyRefundActivity activity = open("9004");
        Ui.tap(activity, "actionLayout");
        Ui.tapInDialog("收到商品破损");
        Ui.<com.wx.databinding.ApplyRefundBinding>field(activity, "binding").editContent.setText("杯子碎了");
        clickText(activity.getWindow().getDecorView(), "提交");
        waitUntil(activity::isFinishing);
        JsonObject refund = Db.get().list("refunds").get(Db.get().list("refunds").size() - 1).getAsJsonObject();
        assertEquals(2, refund.get("type").getAsInt());
        assertEquals("9004", refund.get("hostId").getAsString());
        assertEquals("收到商品破损", refund.get("applyCause").getAsString());
        assertEquals(2, refund.getAsJsonArray("items").size());
        assertEquals(-3, OrderFixtures.order("9004").get("orderStatus").getAsInt());
    }
}
