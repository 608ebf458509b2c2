package com.wx.mine.order;

import com.wx.Ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.databinding.ApplyAfterServiceBinding;
import com.wx.mine.order.normal.service.ApplyAfterServiceActivity;
import com.wx.retrofit.bean.GoodsItemBean2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;

/** C11: apply to return one item of a received order. */
public class AfterServiceApplyTest extends AppTestBase {

    @Test
    public void appliesToReturnAnItem() {
        login("13800000001");
        OrderFixtures.load();
        // The item as the order's after-sales goods list hands it on.
        GoodsItemBean2 item = new Gson().fromJson("{\"orderItemId\":\"90042\",\"goodsName\":\"保温不锈钢水杯\","
                + "\"price\":\"39.90\",\"buyCount\":\"1\",\"status\":0}", GoodsItemBean2.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyAfterServiceActivity.class);
        intent.putExtra("orderId", "9004");
        intent.putExtra("afterServiceGoodsItemBean", item);
        ApplyAfterServiceActivity activity = Robolectric.buildActivity(ApplyAfterServiceActivity.class, intent).setup().get();

        Ui.tap(activity, "clickLayout");
        Ui.tapInDialog("退货申请");
        Ui.tap(activity, "addPictureLayout");
        Ui.tapInDialog("商品质量问题");
        Ui.<ApplyAfterServiceBinding>field(activity, "binding").contentEdit.setText("杯盖漏水");
        clickText(activity.getWindow().getDecorView(), "提交");
        waitUntil(activity::isFinishing);

        JsonObject refund = Db.get().list("refunds").get(Db.get().list("refunds").size() - 1).getAsJsonObject();
        assertEquals(1, refund.get("type").getAsInt());
        assertEquals("商品质量问题", refund.get("applyCause").getAsString());
        assertEquals("90042", refund.getAsJsonArray("items").get(0).getAsJsonObject().get("orderItemId").getAsString());
        assertEquals("1", refund.getAsJsonArray("items").get(0).getAsJsonObject().get("buyCount").getAsString());
        assertEquals(-2, OrderFixtures.order("9004").get("orderStatus").getAsInt());
    }
}
