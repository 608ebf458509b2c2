/*
 * Tests claiming on the receive screen. After login and a location, the all-tab fragment lists
 * three claimable items. Tapping the first claims free cattle, which the test checks in the server
 * store. After the list reloads, tapping the second gives a sold-out message and leaves the
 * balance unchanged.
 */
package com.wx.mine.cattle.receive;

import android.content.Intent;

import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.cattle.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ReceiveCattleActivityTest extends AppTestBase {

    /** the "all" tab lists what can be claimed; claiming free cattle adds them, a sold-out one says so. */
    @Test
    public void claimsFreeCattle() {
        login("13800000001");
        locate();
        ReceiveCattleActivity receive = Robolectric.buildActivity(ReceiveCattleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReceiveCattleActivity.class)).setup().get();
        waitUntil(() -> Screens.fragment(receive, ReceiveCattleFragment.class) != null
                && Screens.dataRows(Ui.view(Screens.fragment(receive, ReceiveCattleFragment.class), "recyclerView")) == 3);
        ReceiveCattleFragment all = Screens.fragment(receive, ReceiveCattleFragment.class);

        Screens.tapRow(Ui.view(all, "recyclerView"), 0);
        // The claim answers with a result dialog, and the server counts are read only once that
        // dialog shows.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReceiveResultDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("4", Db.get().find("cowDefines", "definedId", "D1").get("noGetQuantity").getAsString());
        assertEquals("5", Db.get().userByMobile("13800000001").get("mfNiuNum").getAsString());
        assertNotNull(Db.get().find("freeCowRecords", "costCow", "2"));

        // The claim reloads the list: while it reloads, only the refresh row shows.
        waitUntil(() -> Screens.rows(Ui.view(all, "recyclerView")) >= 3);
        // Row 1 is the sold-out item. Tapping before the reload finishes could land on the refresh
        // row instead.
        Screens.tapRow(Ui.view(all, "recyclerView"), 1);
        waitUntil(() -> "无优惠券领取".equals(ShadowToast.getTextOfLatestToast()));
        // The free cattle count is still 5, so the failed claim added nothing.
        assertEquals("5", Db.get().userByMobile("13800000001").get("mfNiuNum").getAsString());
    }
}
