/*
 * Checks the cart screen reached from the mine tab. One test tries checkout with nothing selected,
 * then selects one pay-type group and checks out. The other edits a row's count and deletes a
 * group. open() logs in, loads order data, opens the cart and waits for the cash group's header,
 * so each test starts on a loaded cart. Results are read from the started checkout intent, or from
 * cart rows in Db looked up by cartId.
 */
package com.wx.mine.order;

import com.wx.Ui;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.databinding.ItemCartChildListBinding;
import com.wx.goods.order.GoodsCheckOrderActivity;
import com.wx.mine.cart.CartActivity;
import com.wx.retrofit.bean.CartGoodsBean;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** the cart: select goods of one pay type and check them out, change a count, delete. */
// A tall screen, so that every group of the cart is laid out.
@Config(qualifiers = "w360dp-h1600dp")
public class CartTest extends AppTestBase {

    private CartActivity open() {
        login("13800000001");
        OrderFixtures.load();
        // Reaches the cart through the mine tab entry with this label, rather than building the
        // activity directly.
        CartActivity activity = Ui.fromMineTab("购物车", CartActivity.class);
        waitUntil(() -> Ui.withText(activity.getWindow().getDecorView(), "仅支持现金支付") != null);
        return activity;
    }

    private static JsonObject cartRow(String cartId) {
        return Db.get().find("cart", "cartId", cartId);
    }

    @Test
    public void checksOutTheSelectedGoodsOfOnePayType() {
        CartActivity activity = open();
        View screen = activity.getWindow().getDecorView();
        clickText(screen, "结算");
        // With nothing selected, checkout only shows this toast and starts no activity.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // The cash group: 2 x 59.00 + 129.00.
        clickText(screen, "仅支持现金支付");
        assertNotNull(Ui.withText(screen, "合计：247.00牛"));
        clickText(screen, "结算");
        // The checkout gets the selected rows as one serializable list, in cart order: 501, then
        // 502.
        Intent checkout = waitForStarted(activity, GoodsCheckOrderActivity.class);
        @SuppressWarnings("unchecked")
        ArrayList<CartGoodsBean> goods = (ArrayList<CartGoodsBean>) checkout.getSerializableExtra("goodsList");
        assertEquals(2, goods.size());
        assertEquals("501", goods.get(0).getCartId());
        assertEquals("502", goods.get(1).getCartId());
    }

    @Test
    public void changesACountAndDeletesGoods() {
        CartActivity activity = open();
        View screen = activity.getWindow().getDecorView();
        clickText(screen, "编辑");
        // Screens.rows collects the bound row views. The T-shirt row is picked by its text, and if
        // several rows show that text the last one wins.
        List<ItemCartChildListBinding> rows = Screens.rows(screen, ItemCartChildListBinding.class);
        ItemCartChildListBinding tShirt = null;
        for (ItemCartChildListBinding row : rows) {
            if (Ui.withText(row.getRoot(), "纯棉短袖T恤") != null) tShirt = row;
        }
        assertNotNull(tShirt);
        // Tapping expandImage in edit mode changes the count. The wait below looks for the new
        // count "x3" on screen before the Db row is checked.
        Ui.<View>field(tShirt, "expandImage").performClick();
        clickText(screen, "完成");
        waitUntil(() -> Ui.withText(screen, "x3") != null);
        assertEquals(3, cartRow("501").get("buyCount").getAsInt());

        clickText(screen, "编辑");
        waitUntil(() -> Ui.withText(screen, "仅支持现金支付") != null);
        // In edit mode, tapping the cash group's header selects both of its rows, 501 and 502. One
        // delete therefore removes both, while 503 stays.
        clickText(screen, "仅支持现金支付");
        clickText(screen, "删除");
        Ui.tapInDialog("确定");
        waitUntil(() -> cartRow("501") == null && cartRow("502") == null);
        assertNotNull(cartRow("503"));
        assertNull(cartRow("502"));
    }
}
