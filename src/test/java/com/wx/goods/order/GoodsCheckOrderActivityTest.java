package com.wx.goods.order;

import com.wx.Ui;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.goods.Views;
import com.wx.mine.order.normal.pay.GoodsCattlePayActivity;
import com.wx.retrofit.bean.CartGoodsBean;
import com.wx.retrofit.bean.OrderPayInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** confirm a goods order (default address, first delivery mode) and submit it. */
// A tall screen, so that every row of the lists is laid out and shown.
@Config(qualifiers = "w360dp-h4000dp")
public class GoodsCheckOrderActivityTest extends AppTestBase {

    /** The user's default address, as the account part keeps it. */
    private static JsonObject defaultAddress(String memberId) {
        for (JsonElement e : Db.get().list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (memberId.equals(a.get("memberId").getAsString()) && a.get("defAddr").getAsInt() == 1) return a;
        }
        throw new AssertionError("no default address for " + memberId);
    }

    /** The order confirm as the cart opens it for 13800000001: two T-shirts and one shirt. */
    private GoodsCheckOrderActivity openWithTwoGoods() {
        login("13800000001");
        ArrayList<CartGoodsBean> goods = new ArrayList<>();
        goods.add(new CartGoodsBean("101", "1011", "纯棉短袖T恤", 2));
        goods.add(new CartGoodsBean("102", "1021", "棉麻休闲衬衫", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCheckOrderActivity.class);
        intent.putExtra("goodsList", goods);
        return Robolectric.buildActivity(GoodsCheckOrderActivity.class, intent)
                .setup().get();
    }

    @Test
    public void submitsTheOrderWithTheDefaultAddressAndOpensPayment() {
        GoodsCheckOrderActivity activity = openWithTwoGoods();
        String memberId = Db.get().userByMobile("13800000001").get("memberId").getAsString();

        // The user's default address and the first delivery mode are filled in.
        JsonObject address = defaultAddress(memberId);
        String receiver = address.get("rname").getAsString();
        waitUntil(() -> Ui.shows(activity, receiver) && Ui.shows(activity, "快递配送"));
        Views.click(Ui.view(activity, "confirmText"));

        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(1, Db.get().list("orders").size());
        JsonObject order = Db.get().list("orders").get(0).getAsJsonObject();
        assertEquals(memberId, order.get("memberId").getAsString());
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals(address.get("addrId").getAsString(), order.get("memberAddressId").getAsString());
        assertEquals("1", order.get("shipId").getAsString());
        // 2 x 59.00 + 129.00 + 10.00 delivery
        assertEquals("257.00", order.get("orderAmount").getAsString());
        assertEquals(2, order.getAsJsonArray("goodsList").size());
        JsonElement first = order.getAsJsonArray("goodsList").get(0);
        assertEquals("1011", first.getAsJsonObject().get("productId").getAsString());
        assertEquals("2", first.getAsJsonObject().get("buyCount").getAsString());

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsCattlePayActivity.class.getName(), pay.getComponent().getClassName());
        OrderPayInfoBean payInfo = (OrderPayInfoBean) pay.getSerializableExtra("orderPayInfoBean");
        assertNotNull(payInfo);
        assertEquals(order.get("orderId").getAsString(), payInfo.getOrderId());
    }

    /** Choosing 银牛 clears the cattle deductions but keeps the delivery price in the total. */
    @Test
    public void silverCattleKeepsTheDeliveryPriceInTheTotal() {
        GoodsCheckOrderActivity activity = openWithTwoGoods();
        // 2 x 59.00 + 129.00 + 10.00 delivery
        waitUntil(() -> Ui.shows(activity, "合计：257.00牛"));

        Views.tap(activity, "银牛");
        Ui.idle();
        assertTrue(Ui.shows(activity, "合计：257.00牛"));
    }
}
