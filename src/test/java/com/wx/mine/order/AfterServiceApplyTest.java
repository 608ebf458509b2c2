/*
 * Follows one return application from an order's details screen into Db. It opens order 9004's
 * details, taps the after-sales button and goes through the goods list into the apply screen. Each
 * next activity is obtained with Ui.opened from the screen that started it. The form is filled
 * through dialogs and the binding, then submitted. The test then checks the newest refund record
 * and the order record.
 */
package com.wx.mine.order;

import com.wx.Ui;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.databinding.ApplyAfterServiceBinding;
import com.wx.mine.order.normal.details.OrderDetailsActivity;
import com.wx.mine.order.normal.service.AfterServiceGoodsListActivity;
import com.wx.mine.order.normal.service.ApplyAfterServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;

/** apply to return one item of a received order. */
public class AfterServiceApplyTest extends AppTestBase {

    @Test
    public void appliesToReturnAnItem() {
        login("13800000001");
        OrderFixtures.load();
        // The received order's details, its after-sales button, then the item in its goods list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", "9004");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        waitUntil(() -> Ui.shows(details, "申请售后"));
        Ui.tapText(details, "申请售后");
        AfterServiceGoodsListActivity goods = Ui.opened(details, AfterServiceGoodsListActivity.class, 4);
        waitUntil(() -> Ui.shows(goods, "保温不锈钢水杯"));
        Ui.tapText(goods, "保温不锈钢水杯");
        ApplyAfterServiceActivity activity = Ui.opened(goods, ApplyAfterServiceActivity.class, 1);

        // The application type comes from the dialog opened by clickLayout. The dialog opened by
        // addPictureLayout supplies the applyCause that is checked below.
        Ui.tap(activity, "clickLayout");
        Ui.tapInDialog("退货申请");
        Ui.tap(activity, "addPictureLayout");
        Ui.tapInDialog("商品质量问题");
        Ui.<ApplyAfterServiceBinding>field(activity, "binding").contentEdit.setText("杯盖漏水");
        clickText(activity.getWindow().getDecorView(), "提交");
        waitUntil(activity::isFinishing);

        // The new application is taken as the last element of refunds. The list is fetched twice:
        // once for its size and once for the element.
        JsonObject refund = Db.get().list("refunds").get(Db.get().list("refunds").size() - 1).getAsJsonObject();
        assertEquals(1, refund.get("type").getAsInt());
        assertEquals("商品质量问题", refund.get("applyCause").getAsString());
        // The single item in the application is the cup tapped in the goods list, with a buyCount
        // of one.
        assertEquals("90042", refund.getAsJsonArray("items").get(0).getAsJsonObject().get("orderItemId").getAsString());
        assertEquals("1", refund.getAsJsonArray("items").get(0).getAsJsonObject().get("buyCount").getAsString());
        assertEquals(-2, OrderFixtures.order("9004").get("orderStatus").getAsInt());
    }
}
