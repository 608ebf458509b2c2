package com.wx.goods.order;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.goods.Views;
import com.wx.mine.order.free.pay.FreeGoodsPayActivity;
import com.wx.retrofit.bean.CartGoodsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J21: confirm a free-zone goods order, use the free cattle, and submit it. */
public class FreeGoodsCheckOrderActivityTest extends AppTestBase {

    @Test
    public void submitsTheFreeOrderWithFreeCattleAndOpensPayment() {
        login("13800000001");
        ArrayList<CartGoodsBean> goods = new ArrayList<>();
        goods.add(new CartGoodsBean("104", "1041", "有机五常大米", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeGoodsCheckOrderActivity.class);
        intent.putExtra("goodsList", goods);
        FreeGoodsCheckOrderActivity activity = Robolectric.buildActivity(FreeGoodsCheckOrderActivity.class, intent)
                .setup().get();

        waitUntil(() -> Views.shows(activity, "林小鹭") && Views.shows(activity, "快递配送"));
        // Use the free cattle (the user holds 3).
        Views.click(activity, "checkbox");
        Views.click(activity, "mboundView29");

        waitUntil(() -> Db.get().list("orders").size() == 1);
        JsonObject order = Db.get().list("orders").get(0).getAsJsonObject();
        assertEquals("free", order.get("orderKind").getAsString());
        assertEquals(order.get("orderId").getAsString(), order.get("freeOrderId").getAsString());
        assertEquals("U1", order.get("memberId").getAsString());
        assertEquals("3.00", order.get("deduction").getAsString());
        assertEquals("1041", order.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("productId").getAsString());

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreeGoodsPayActivity.class.getName(), pay.getComponent().getClassName());
    }
}
