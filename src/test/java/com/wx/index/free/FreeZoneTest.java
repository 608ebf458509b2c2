/*
 * Checks the free zone's three tabs and the free-life pay screen against the server data. The zone
 * is opened after locate, and each tab is switched by tapping its listener on the binding. The
 * tabs share one root, so the polls lay out every list again and find the shop list by its adapter
 * type. The pay test reads string fields off the binding and compares them as decimals, so "27"
 * and "27.00" count as equal.
 */
package com.wx.index.free;

import com.wx.Ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.wx.AppTestBase;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.index.Screens;
import com.wx.index.free.merchant.MerchantListAdapter;
import com.wx.life.pay.LifeFreePayActivity;
import com.wx.merchant.info.MerchantInfoActivity;

import org.junit.Test;

import java.math.BigDecimal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class FreeZoneTest extends AppTestBase {

    /**
     * Lists are laid out on each poll, so rows that arrive after loading exist as views and can be
     * found by text.
     */
    private void showsAfterLoading(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        waitUntil(() -> {
            Screens.layoutLists(root);
            return Ui.withText(root, text) != null;
        });
    }

    /** the free zone's three tabs list free goods, free shops and free life merchants by tag; each row opens its screen. */
    @Test
    public void freeGoodsShopsAndLifeMerchants() {
        locate();
        FreeZoneActivity zone = Robolectric.buildActivity(FreeZoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeZoneActivity.class)).setup().get();
        View root = zone.getWindow().getDecorView();
        showsAfterLoading(zone, "有机五常大米");
        clickText(root, "有机五常大米");
        // Tapping the goods row must start the goods details with id 104.
        assertEquals("104", waitForStarted(zone, GoodsDetailsActivity.class).getStringExtra("goodsId"));

        Screens.tap(zone, "merchantClickListener");
        // The list is searched again on every poll, since the shop list may only appear, or get
        // its adapter, after the tab switch.
        waitUntil(() -> {
            RecyclerView shops = Screens.listOf(root, MerchantListAdapter.class);
            return shops != null && ((MerchantListAdapter) shops.getAdapter()).getContentCount() == 2;
        });
        // Once the shop tab shows, the goods tab's row text is no longer found under the root.
        assertNull(Ui.withText(root, "有机五常大米"));
        RecyclerView shops = Screens.listOf(root, MerchantListAdapter.class);
        // Shop S001 is expected first in the loaded list.
        assertEquals("S001", ((MerchantListAdapter) shops.getAdapter()).getMerchant(0).getFreeZoneMerchantId());
        // a tap on the row (its binding's clickListener is the address's map link)
        shops.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("S001", waitForStarted(zone, MerchantInfoActivity.class).getStringExtra("merchantId"));

        // On the all tab the wait uses one merchant name and the tap another, so both rows must be
        // laid out by then.
        Screens.tap(zone, "allClickListener");
        showsAfterLoading(zone, "东单炸酱面店");
        clickText(root, "王府井烤鸭店");
        Intent pay = waitForStarted(zone, LifeFreePayActivity.class);
        assertEquals("L001", pay.getStringExtra("merchantId"));
        assertEquals("王府井烤鸭店", pay.getStringExtra("merchantName"));
        // The price in cattle is passed as the string "30".
        assertEquals("30", pay.getStringExtra("payCattle"));
    }

    /** the free-life pay screen offers the user's free cattle against the price; using them lowers what is left to pay. */
    @Test
    public void freeCattleLowerThePriceOfAFreeLifeMerchant() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeFreePayActivity.class)
                .putExtra("merchantId", "L001").putExtra("merchantName", "王府井烤鸭店").putExtra("payCattle", "30");
        LifeFreePayActivity pay = Robolectric.buildActivity(LifeFreePayActivity.class, intent).setup().get();
        Object binding = Ui.binding(pay);
        waitUntil(() -> Ui.field(binding, "cattleInfo") != null);
        // the user holds 3 free cattle
        assertEquals(0, new BigDecimal("3").compareTo(new BigDecimal((String) Ui.field(binding, "freeCattleLabel"))));
        ((CheckBox) Ui.field(binding, "checkBox")).setChecked(true);
        // Using the 3 free cattle lowers 30 to 27, and usedCount records all 3.
        assertEquals(0, new BigDecimal("27").compareTo(new BigDecimal((String) Ui.field(binding, "price"))));
        assertEquals(0, new BigDecimal("3").compareTo(new BigDecimal((String) Ui.field(binding, "usedCount"))));
        ((CheckBox) Ui.field(binding, "checkBox")).setChecked(false);
        // Unchecking restores the price as the exact string "30", not just an equal decimal.
        assertEquals("30", Ui.field(binding, "price"));
    }
}
