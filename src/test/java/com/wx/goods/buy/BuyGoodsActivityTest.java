/*
 * Drives the purchase screen the way a user reaches it, through the goods details, and checks
 * where each choice ends up. openFromDetails opens goods 101, waits for its name, taps add-to-cart
 * or buy, and then builds BuyGoodsActivity from the intent the details recorded, so every test
 * starts with the extras the details really passes. Each test logs in first, picks colour and size
 * by their shown text, and then checks the cart rows in Db, the started order screen, the quantity
 * cap, or which sizes stay enabled.
 */
package com.wx.goods.buy;

import com.wx.Ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.goods.Views;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.goods.order.GoodsCheckOrderActivity;
import com.wx.retrofit.bean.CartGoodsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** pick spec and quantity on the goods details, then add to the cart or buy now. */
// A tall screen, so that every row of the lists is laid out and shown.
@Config(qualifiers = "w360dp-h4000dp")
public class BuyGoodsActivityTest extends AppTestBase {

    /** Opens the goods details and taps its add-to-cart button, or its buy button. */
    private BuyGoodsActivity openFromDetails(boolean addCart) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", "101");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        waitUntil(() -> Ui.shows(details, "纯棉短袖T恤"));
        // The button id depends on addCart, and under Robolectric startActivity only records the
        // intent, so it is read back here rather than the screen being started.
        Views.click(Ui.view(details, addCart ? "tvAddCart" : "tvBuy"));
        Intent buy = shadowOf(details).getNextStartedActivity();
        assertEquals(BuyGoodsActivity.class.getName(), buy.getComponent().getClassName());
        // Building from the recorded intent keeps the buy type and goods extras that the details
        // screen put in.
        return Robolectric.buildActivity(BuyGoodsActivity.class, buy).setup().get();
    }

    @Test
    public void chosenSpecAndQuantityGoIntoTheCart() {
        login("13800000001");
        BuyGoodsActivity activity = openFromDetails(true);

        Views.tap(activity, "黑色");
        Views.tap(activity, "M");
        // The quantity box is the first shown EditText on the screen.
        Views.first(Views.root(activity), EditText.class).setText("2");
        // tvSpec must be enabled before it is clicked, because Views.click throws on disabled
        // views.
        waitUntil(() -> Ui.<View>field(Ui.binding(activity), "tvSpec").isEnabled());
        Views.click(Ui.view(activity, "tvSpec"));

        // The screen closes once the server's answer is back.
        waitUntil(activity::isFinishing);
        // Exactly one cart row must exist, so a missing or doubled write fails here; the row must
        // carry the logged-in user's memberId and the product id of 黑色/M, with a count of 2.
        assertEquals(1, Db.get().list("cart").size());
        JsonObject row = Db.get().list("cart").get(0).getAsJsonObject();
        assertEquals(Db.get().userByMobile("13800000001").get("memberId"), row.get("memberId"));
        assertEquals("1013", row.get("productId").getAsString());
        assertEquals(2, row.get("buyCount").getAsInt());
        assertEquals("已添加到购物车", ShadowToast.getTextOfLatestToast());
        // The screen must finish with RESULT_OK after showing the added-to-cart toast.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void buyNowOpensTheOrderConfirmWithTheChosenProduct() {
        login("13800000001");
        BuyGoodsActivity activity = openFromDetails(false);

        Views.tap(activity, "白色");
        Views.tap(activity, "L");
        waitUntil(() -> Ui.<View>field(Ui.binding(activity), "tvSpec").isEnabled());
        Views.click(Ui.view(activity, "tvSpec"));

        // Buy now leaves the cart alone; the chosen 白色/L product travels in the goodsList extra as
        // a one-item list, with a count of 1 since the box was never edited.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsCheckOrderActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<CartGoodsBean> goods = (ArrayList<CartGoodsBean>) next.getSerializableExtra("goodsList");
        assertEquals(1, goods.size());
        assertEquals("1012", goods.get(0).getProductId());
        assertEquals(1, goods.get(0).getGoodsBuyCount());
    }

    @Test
    public void quantityIsCappedAtTheChosenProductsStock() {
        login("13800000001");
        BuyGoodsActivity activity = openFromDetails(true);

        Views.tap(activity, "黑色");
        Views.tap(activity, "M");
        EditText count = Views.first(Views.root(activity), EditText.class);
        // Typing 9 is more than the stock, so the box is expected to be rewritten at once, with no
        // wait before the check.
        count.setText("9");

        // 黑色/M has 3 in stock.
        assertEquals("3", count.getText().toString());
    }

    @Test
    public void sizesWithoutAProductInTheChosenColourCannotBeChosen() {
        login("13800000001");
        BuyGoodsActivity activity = openFromDetails(true);

        // Picking a colour narrows the sizes; the wait covers the screen updating the size
        // buttons.
        Views.tap(activity, "黑色");

        // There is 黑色/M but no 黑色/L.
        waitUntil(() -> !Ui.withText(Views.root(activity), "L").isEnabled());
        // M must stay enabled, since 黑色/M exists; Ui.withText finds the shown view with exactly
        // that text.
        assertTrue(Ui.withText(Views.root(activity), "M").isEnabled());
    }
}
