/*
 * Drives the free-zone order confirm screen for a logged-in user with one goods line, ticks the
 * free cattle box, submits, and then checks the single stored order and the screen started next.
 * The expected deduction is worked out from the seeded user's balance before the screen opens, so
 * the assertion follows whatever that balance is. defaultAddress reads the same Db store that the
 * screen's requests are served from, so the test waits for the seeded receiver name instead of a
 * fixed string.
 */
package com.wx.goods.order;

import com.wx.Ui;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.goods.Views;
import com.wx.mine.order.free.pay.FreeGoodsPayActivity;
import com.wx.retrofit.bean.CartGoodsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** confirm a free-zone goods order, use the free cattle, and submit it. */
// A tall screen, so that every row of the lists is laid out and shown.
@Config(qualifiers = "w360dp-h4000dp")
public class FreeGoodsCheckOrderActivityTest extends AppTestBase {

    /** The user's default address, as the account part keeps it. */
    private static JsonObject defaultAddress(String memberId) {
        // The first address whose memberId matches and whose defAddr is 1 is returned, so with two
        // defaults for one member the earlier row wins.
        for (JsonElement e : Db.get().list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (memberId.equals(a.get("memberId").getAsString()) && a.get("defAddr").getAsInt() == 1) return a;
        }
        // The test fails here rather than getting null back, so a seed with no default address is
        // reported clearly instead of as a NullPointerException at address.get.
        throw new AssertionError("no default address for " + memberId);
    }

    @Test
    public void submitsTheFreeOrderWithFreeCattleAndOpensPayment() {
        // Login comes before the activity is built, so the screen loads this user's address and
        // cattle.
        login("13800000001");
        JsonObject user = Db.get().userByMobile("13800000001");
        String memberId = user.get("memberId").getAsString();
        // The free cattle the user holds, at most the goods price (68.00).
        String freeCattle = new java.math.BigDecimal(user.get("mfNiuNum").getAsString())
                .min(new java.math.BigDecimal("68")).setScale(2).toPlainString();
        // One bag at 68.00 is the only line, which is what caps the deduction above: a balance of
        // 100 gives "68.00", and a balance of 12.5 gives "12.50".
        ArrayList<CartGoodsBean> goods = new ArrayList<>();
        goods.add(new CartGoodsBean("104", "1041", "有机五常大米", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeGoodsCheckOrderActivity.class);
        intent.putExtra("goodsList", goods);
        // setup() runs the screen through create, start and resume, so its loads begin straight
        // away with the "goodsList" extra.
        FreeGoodsCheckOrderActivity activity = Robolectric.buildActivity(FreeGoodsCheckOrderActivity.class, intent)
                .setup().get();

        JsonObject address = defaultAddress(memberId);
        String receiver = address.get("rname").getAsString();
        // The test waits for both the receiver and the delivery mode text, so both loads have
        // finished before the box is ticked and the order is submitted.
        waitUntil(() -> Ui.shows(activity, receiver) && Ui.shows(activity, "快递配送"));
        // Use the free cattle.
        Views.click(Ui.view(activity, "checkbox"));
        // The submit button, reached by its generated binding name.
        Views.click(Ui.view(activity, "mboundView29"));

        // Submitting is asynchronous, and peek leaves the intent queued so getNextStartedActivity
        // can still read it below.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(1, Db.get().list("orders").size());
        JsonObject order = Db.get().list("orders").get(0).getAsJsonObject();
        assertEquals("free", order.get("orderKind").getAsString());
        // A free order carries its own orderId again as freeOrderId.
        assertEquals(order.get("orderId").getAsString(), order.get("freeOrderId").getAsString());
        assertEquals(memberId, order.get("memberId").getAsString());
        assertEquals(freeCattle, order.get("deduction").getAsString());
        assertEquals("1041", order.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("productId").getAsString());

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreeGoodsPayActivity.class.getName(), pay.getComponent().getClassName());
    }
}
