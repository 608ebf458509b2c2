/*
 * Tests the consumption screens for one logged-in, located user: the record list and its tabs,
 * record details for a cattle-paid order and a store order, and posting a review. Mostly the test
 * reads the extras of each intent a screen asks to start rather than following the start. Where
 * the next screen matters, it is built from such an intent. Results are checked in the server
 * store, such as the review row and the order's evaluateStatus.
 */
package com.wx.mine.consumption;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.cattle.Screens;
import com.wx.mine.consumption.comment.ConsumptionCommentActivity;
import com.wx.mine.consumption.comment.ConsumptionCommentResultActivity;
import com.wx.mine.consumption.details.ConsumptionRecordDetailsActivity;
import com.wx.mine.consumption.list.ConsumptionRecordListActivity;
import com.wx.mine.consumption.list.ConsumptionRecordListFragment;
import com.wx.mine.redpacket.CattleCouponsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ConsumptionTest extends AppTestBase {

    /**
     * Every test here needs a login and a location, so both run before each test.
     */
    @Before
    public void logIn() {
        login("13800000001");
        locate();
    }

    /** all my consumptions are listed; the life tab lists the life ones; a row opens its record, its comment button the review. */
    @Test
    public void browsesConsumptionRecords() {
        ConsumptionRecordListActivity list = Robolectric.buildActivity(ConsumptionRecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsumptionRecordListActivity.class)).setup().get();
        // This list's view is found as recordList, not recyclerView. Three data rows means all the
        // orders are in.
        waitUntil(() -> Screens.fragment(list, ConsumptionRecordListFragment.class) != null
                && Screens.dataRows(Ui.view(Screens.fragment(list, ConsumptionRecordListFragment.class), "recordList")) == 3);
        ConsumptionRecordListFragment all = Screens.fragment(list, ConsumptionRecordListFragment.class);
        assertTrue(Screens.shows(list, "东单炸酱面店"));

        // Row 2 is order LO1 paid by method 2, and the details screen needs both extras.
        Screens.tapRow(Ui.view(all, "recordList"), 2);
        Intent details = waitForStarted(list, ConsumptionRecordDetailsActivity.class);
        assertEquals("LO1", details.getStringExtra("orderId"));
        assertEquals("2", details.getStringExtra("payMethod"));

        // The comment button is found through the row holder's binding, or through the binding of
        // its content holder when the adapter wraps rows.
        Screens.tapInRow(Ui.view(all, "recordList"), 1, "commentButton");
        assertEquals("LO2", waitForStarted(list, ConsumptionCommentActivity.class).getStringExtra("orderItemId"));

        ((ViewPager) Ui.field(Ui.binding(list), "viewPager")).setCurrentItem(1);
        waitUntil(() -> {
            for (android.support.v4.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
                if (f instanceof ConsumptionRecordListFragment && f.getUserVisibleHint()
                        && Screens.dataRows(Ui.view(f, "recordList")) == 2) return true;
            }
            return false;
        });
    }

    /** a record paid by the cattle method shows the merchant and the amounts, and prompts to exchange its 3 cattle coupons. */
    @Test
    public void showsARecordAndItsCoupons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsumptionRecordDetailsActivity.class);
        intent.putExtra("orderId", "LO1");
        intent.putExtra("payMethod", "2");
        intent.putExtra("isConsume", true);
        ConsumptionRecordDetailsActivity details = Robolectric.buildActivity(ConsumptionRecordDetailsActivity.class, intent).setup().get();
        // Opening this cattle-paid record starts the coupon screen at once, before the merchant
        // shows. Its extras carry the order sn and the count of 3.
        Intent coupons = waitForStarted(details, CattleCouponsActivity.class);
        assertEquals("LO20261120", coupons.getStringExtra("orderSn"));
        assertEquals("3", coupons.getStringExtra("couponsCount"));
        waitUntil(() -> Screens.shows(details, "王府井烤鸭店"));
        assertEquals(View.VISIBLE, detailButton(details).getVisibility());

        // a store order (type 1) keeps its header collapsed even with lottery cards
        Db.get().find("lineOrders", "orderId", "LO2").addProperty("nowOpencardNum", "2");
        Intent store = new Intent(RuntimeEnvironment.getApplication(), ConsumptionRecordDetailsActivity.class);
        store.putExtra("orderId", "LO2");
        // payMethod 1 marks the store order, and no isConsume extra is given here.
        store.putExtra("payMethod", "1");
        ConsumptionRecordDetailsActivity storeDetails = Robolectric.buildActivity(ConsumptionRecordDetailsActivity.class, store).setup().get();
        waitUntil(() -> Screens.shows(storeDetails, "新东安服饰实体店"));
        assertEquals(View.GONE, detailButton(storeDetails).getVisibility());
    }

    /** The order header's detail button (shown when the header is expanded). */
    private static View detailButton(ConsumptionRecordDetailsActivity details) {
        // Searches only the rows laid out on screen, so the header must be visible. Each row
        // holder wraps the real holder in content.
        RecyclerView list = Ui.recycler(Ui.view(details, "recyclerView"));
        for (int i = 0; i < list.getChildCount(); i++) {
            Object h = Ui.field(list.getChildViewHolder(list.getChildAt(i)), "content");
            // The header is told apart from other rows by its holder's simple class name.
            if (h.getClass().getSimpleName().equals("InfoViewHolder")) return (View) Ui.field(Ui.field(h, "binding"), "detailButton");
        }
        throw new AssertionError("no order header shown");
    }

    /** reviewing a consumption stores the review for the merchant, marks the order reviewed and shows the result screen. */
    @Test
    public void reviewsTheMerchant() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsumptionCommentActivity.class);
        intent.putExtra("orderItemId", "LO2");
        ConsumptionCommentActivity comment = Robolectric.buildActivity(ConsumptionCommentActivity.class, intent).setup().get();
        waitUntil(() -> Screens.shows(comment, "新东安服饰实体店"));
        ((com.wx.widget.StarView) Ui.view(comment, "starViewGoods")).setStarScore(4);
        ((com.wx.widget.StarView) Ui.view(comment, "starViewService")).setStarScore(5);
        // The grades are set directly on the two star views before the review text is typed.
        Ui.type(comment, "editContent", "衣服款式多，店员耐心");
        // The review is sent by the toolbar action, and the start of the result screen shows it
        // went through.
        Ui.tapToolbarAction(comment);
        assertEquals("LO2", waitForStarted(comment, ConsumptionCommentResultActivity.class).getStringExtra("orderId"));
        JsonObject review = Db.get().list("merchantComments").get(0).getAsJsonObject();
        assertEquals("S001", review.get("merchantId").getAsString());
        assertEquals("衣服款式多，店员耐心", review.get("content").getAsString());
        // The stored grade matches the goods stars set above, 4.
        assertEquals(4, review.get("grade").getAsInt());
        // An evaluateStatus of 1 marks the order as reviewed.
        assertEquals(1, Db.get().find("lineOrders", "orderId", "LO2").get("evaluateStatus").getAsInt());
    }
}
