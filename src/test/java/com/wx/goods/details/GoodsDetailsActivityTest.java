/*
 * Checks the goods details screen for goods 101 against the data held in Db. The favourite helper
 * scans the enshrines rows while holding the Db object's lock, so it does not interleave with
 * other code that locks the same object. Each test waits for shown texts before acting. It then
 * taps the bottom bar and tabs, and reads what the screen did through the intents Robolectric
 * records, the selected state of views in the screen's binding, and the HTML last loaded into the
 * WebView.
 */
package com.wx.goods.details;

import com.wx.Ui;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.goods.Views;
import com.wx.goods.buy.BuyGoodsActivity;
import com.wx.index.scan.ScanActivity;
import com.wx.mine.cart.CartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** goods details (info, comments preview, hot goods) and favouriting the goods. */
// A tall screen, so that every row of the lists is laid out and shown.
@Config(qualifiers = "w360dp-h4000dp")
public class GoodsDetailsActivityTest extends AppTestBase {

    /**
     * True only when a row has this memberId and also has a goodsId equal to the given one; the
     * has check skips rows without goodsId, where Gson's get would return null.
     */
    private static boolean favourite(String memberId, String goodsId) {
        synchronized (Db.get()) {
            for (JsonElement e : Db.get().list("enshrines")) {
                JsonObject f = e.getAsJsonObject();
                if (memberId.equals(f.get("memberId").getAsString()) && f.has("goodsId")
                        && goodsId.equals(f.get("goodsId").getAsString())) return true;
            }
            return false;
        }
    }

    @Test
    public void showsTheGoodsAndTogglesTheFavourite() {
        login("13800000001");
        // The memberId is read as a string so it can be compared with the string form stored in
        // each enshrines row.
        String memberId = Db.get().userByMobile("13800000001").get("memberId").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", "101");
        GoodsDetailsActivity activity = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();

        // Info, the first comments and the other hot goods.
        waitUntil(() -> Ui.shows(activity, "纯棉短袖T恤") && Ui.shows(activity, "面料很舒服，尺码标准。"));
        // The second goods item appears as one of the other hot goods.
        assertTrue(Ui.shows(activity, "棉麻休闲衬衫"));

        // The first tap adds the favourite; the test waits for the Db row and then for the
        // selected state, so the next tap starts from a settled screen.
        Views.click(Ui.view(activity, "tvFavorite"));
        waitUntil(() -> favourite(memberId, "101"));
        waitUntil(() -> Ui.<android.view.View>field(Ui.binding(activity), "tvFavorite").isSelected());

        // The second tap removes the favourite; it is checked in Db, then in the view, and once
        // more after the view has updated.
        Views.click(Ui.view(activity, "tvFavorite"));
        waitUntil(() -> !favourite(memberId, "101"));
        waitUntil(() -> !Ui.<android.view.View>field(Ui.binding(activity), "tvFavorite").isSelected());
        assertFalse(favourite(memberId, "101"));

        // A third tap shows the toggle can add again after a removal.
        Views.click(Ui.view(activity, "tvFavorite"));
        waitUntil(() -> favourite(memberId, "101"));
    }

    /** the third tab shows the comments page; the bottom bar's add-to-cart, scan and cart buttons open their screens. */
    @Test
    public void bottomBarOpensAddToCartScanAndCart() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", "101");
        GoodsDetailsActivity activity = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        waitUntil(() -> Ui.shows(activity, "纯棉短袖T恤"));

        // tvTabThird maps to ViewPager page 2, since pages are counted from zero.
        Views.click(Ui.view(activity, "tvTabThird"));
        waitUntil(() -> Ui.<android.view.View>field(Ui.binding(activity), "tvTabThird").isSelected());
        assertEquals(2, Ui.<android.support.v4.view.ViewPager>field(Ui.binding(activity), "viewPager").getCurrentItem());

        // getNextStartedActivity returns and removes the oldest recorded intent, so each click
        // must be read back before the next click.
        Views.click(Ui.view(activity, "tvAddCart"));
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyGoodsActivity.class.getName(), buy.getComponent().getClassName());
        // The add-to-cart button marks the buy screen with the AddCart buy type.
        assertEquals(BuyGoodsActivity.BuyType.AddCart, buy.getSerializableExtra("buyType"));
        Views.click(Ui.view(activity, "tvScan"));
        assertEquals(ScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Views.click(Ui.view(activity, "tvShoppingCart"));
        assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** the 详情 tab shows the goods intro, also once the screen is rebuilt (a rotation). */
    @Test
    public void introTabShowsTheIntroAfterTheScreenIsRebuilt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", "101");
        // Keeping the controller allows recreate, which destroys and rebuilds the activity as a
        // rotation would.
        ActivityController<GoodsDetailsActivity> controller = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup();
        waitUntil(() -> Ui.shows(controller.get(), "纯棉短袖T恤"));
        controller.recreate();
        // get() must be called again after recreate, since the old instance is gone; the new one
        // must show the goods before its tab is tapped.
        GoodsDetailsActivity activity = controller.get();
        waitUntil(() -> Ui.shows(activity, "纯棉短袖T恤"));

        Views.tap(activity, "详情");
        // The intro reaches the WebView through loadDataWithBaseURL, and the shadow keeps the data
        // of the last such call.
        WebView web = Views.first(Views.root(activity), WebView.class);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("100%纯棉，透气舒适。"));
    }
}
