/*
 * Tests the gold withdrawal records. The list loads two withdrawals with their amounts, times and
 * statuses. Cancelling the first through its row button and the confirm dialog sets the activity
 * result and updates the server store.
 */
package com.wx.mine.cattle.withdraw.record;

import android.app.Activity;
import android.content.Intent;

import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.cattle.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawRecordActivityTest extends AppTestBase {

    /** both withdrawals are listed with amount, time and status; cancelling the pending one (confirmed) gives its 100 back to the gold balance. */
    @Test
    public void cancelsAPendingWithdrawal() {
        login("13800000001");
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawRecordActivity.class)).setup().get();
        waitUntil(() -> Screens.dataRows(Ui.view(records, "recyclerView")) == 2);
        assertTrue(Screens.shows(records, "提现金额：100.00") && Screens.shows(records, "申请时间：2026-11-15 10:00:00"));
        assertTrue(Screens.shows(records, "审核中") && Screens.shows(records, "已到账"));

        Ui.tapInRow(Ui.view(records, "recyclerView"), 0, "cancelButton");
        Ui.tapInDialog("确定");
        // The screen signals the cancel by setting RESULT_OK, and only after that is the store
        // read.
        waitUntil(() -> shadowOf(records).getResultCode() == Activity.RESULT_OK);
        assertEquals("1", Db.get().find("goldWithdrawals", "id", "GW1").get("status").getAsString());
        // 220.50 is the 120.50 gold balance (which the exchange test asserts stays unchanged) plus
        // the 100 given back.
        assertEquals("220.50", Db.get().userByMobile("13800000001").get("remainGoldNiu").getAsString());
        // The second withdrawal keeps status 2, so only the cancelled row changed.
        assertEquals("2", Db.get().find("goldWithdrawals", "id", "GW2").get("status").getAsString());
    }
}
