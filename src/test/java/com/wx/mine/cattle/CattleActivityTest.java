/*
 * Tests the cattle screen opened on each entry type (Gold, Silver, Free, RedPacket), all as the
 * same logged-in user. The open helper puts the chosen type into the intent the screen reads. Each
 * test then waits for the page's fragment and its server data before asserting row counts, shown
 * amounts or the activity the screen asks to start. Fragments are searched through the activity's
 * fragment manager and their child managers, so a page counts only once it has been attached.
 */
package com.wx.mine.cattle;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.cattle.free.FreeRecordListFragment;
import com.wx.mine.cattle.packet.UsablePacketFragment;
import com.wx.mine.cattle.silver.SilverCattleListFragment;
import com.wx.mine.cattle.withdraw.record.WithdrawRecordActivity;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.merchant.info.MerchantInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class CattleActivityTest extends AppTestBase {

    @Before
    public void logIn() {
        login("13800000001");
    }

    /**
     * Builds the screen through setup with the entry type in the cattleType extra. The caller must
     * already be logged in, which the Before method ensures.
     */
    private CattleActivity open(CattleActivity.CattleType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CattleActivity.class);
        intent.putExtra("cattleType", type);
        return Robolectric.buildActivity(CattleActivity.class, intent).setup().get();
    }

    /** the gold entry opens the pages; its toolbar "withdraw record" opens the withdrawal records. */
    @Test
    public void goldOpensWithdrawRecords() {
        CattleActivity cattle = open(CattleActivity.CattleType.Gold);
        // The gold entry's pager holds three pages. The count comes straight from the adapter, so
        // it holds before any page loads.
        assertEquals(3, ((ViewPager) Ui.view(cattle, "viewpager")).getAdapter().getCount());
        waitUntil(() -> Screens.fragment(cattle, SilverCattleListFragment.class) != null);
        // The action is found by its string resource, so a change of wording does not break the
        // lookup.
        clickText(cattle.getWindow().getDecorView(), cattle.getString(R.string.withdraw_record));
        waitForStarted(cattle, WithdrawRecordActivity.class);
    }

    /** the silver page shows the balance and the obtained records from the server. */
    @Test
    public void silverShowsBalanceAndHistory() {
        CattleActivity cattle = open(CattleActivity.CattleType.Silver);
        waitUntil(() -> Screens.shows(cattle, "88牛") && Screens.shows(cattle, "50牛"));
        SilverCattleListFragment obtained = Screens.fragment(cattle, SilverCattleListFragment.class);
        // Two data rows: refresh and loading rows are left out of the count.
        assertEquals(2, Screens.dataRows(Ui.view(obtained, "recyclerView")));
    }

    /** after the screen is rebuilt (e.g. turned), the silver page still lists the obtained records. */
    @Test
    public void silverHistorySurvivesRecreation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CattleActivity.class);
        intent.putExtra("cattleType", CattleActivity.CattleType.Silver);
        ActivityController<CattleActivity> controller = Robolectric.buildActivity(CattleActivity.class, intent).setup();
        waitUntil(() -> Screens.shows(controller.get(), "50牛"));
        // recreate replaces the activity with a new instance built from saved state. The
        // controller's get therefore returns a different object afterwards, and the old reference
        // must not be used.
        controller.recreate();
        CattleActivity cattle = controller.get();
        waitUntil(() -> Screens.shows(cattle, "50牛"));
        SilverCattleListFragment obtained = Screens.fragment(cattle, SilverCattleListFragment.class);
        assertEquals(2, Screens.dataRows(Ui.view(obtained, "recyclerView")));
    }

    /** the free-cattle page shows the free cattle count and the obtained records. */
    @Test
    public void freeShowsObtainedHistory() {
        CattleActivity cattle = open(CattleActivity.CattleType.Free);
        waitUntil(() -> Screens.fragment(cattle, FreeRecordListFragment.class) != null);
        waitUntil(() -> Screens.shows(cattle, "3牛") && Screens.shows(cattle, "2牛"));
        FreeRecordListFragment obtained = Screens.fragment(cattle, FreeRecordListFragment.class);
        assertEquals(2, Screens.dataRows(Ui.view(obtained, "recyclerView")));
    }

    /** the red-packet page lists the usable packets; tapping one opens its merchant (life or store). */
    @Test
    public void redPacketsOpenTheirMerchant() {
        CattleActivity cattle = open(CattleActivity.CattleType.RedPacket);
        waitUntil(() -> Screens.fragment(cattle, UsablePacketFragment.class) != null
                && Screens.shows(cattle, "2牛") && Screens.shows(cattle, "满50可用"));
        UsablePacketFragment usable = Screens.fragment(cattle, UsablePacketFragment.class);
        // Row 0 is a packet from a life merchant and row 1 a packet from a store. The same tap
        // therefore opens a different detail screen for each row, each with the merchant id in
        // merchantId.
        Screens.tapRow(Ui.view(usable, "recyclerView"), 0);
        Intent life = waitForStarted(cattle, LifeMerchantDetailsActivity.class);
        assertEquals("L001", life.getStringExtra("merchantId"));
        Screens.tapRow(Ui.view(usable, "recyclerView"), 1);
        Intent store = waitForStarted(cattle, MerchantInfoActivity.class);
        assertEquals("S001", store.getStringExtra("merchantId"));
    }
}
