/*
 * Drives the settlement form from start to finish. A user with a pay password opens the form for
 * one statement and amount, and waits for the fee lines. The user then picks a bank card by
 * returning a result from the card screen and confirms with the password. Finally the test checks
 * the server store for the statement's new status and the approval row.
 */
package com.wx.mine.career;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.cattle.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettlementActivityTest extends AppTestBase {

    /**
     * the fees of the statement and their rate show; the approved card is picked and, with the pay password,
     * the statement goes to review on the server with an approval row for that card.
     */
    @Test
    public void appliesToSettleAStatement() {
        // The pay password is set on the server record before login because the confirm step later
        // sends this same password.
        Db.get().userByMobile("13800000002").addProperty("payPassword", "123456");
        login("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementActivity.class);
        intent.putExtra("sheetId", "SH1");
        intent.putExtra("applyMoney", "21.00");
        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, intent).setup().get();
        // The fees load asynchronously, so the test waits for them. 21.00 at 0.60% is 0.126, which
        // agrees with the ¥0.13 shown.
        waitUntil(() -> Ui.texts(settle.getWindow().getDecorView()).contains("¥0.13"));
        assertTrue(Ui.shows(settle, "0.60%"));

        ((View) Ui.field(Ui.binding(settle), "textTitle")).performClick();
        // The card list is started for a result, so the test waits for that pending start before
        // building the card screen from it.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(settle).peekNextStartedActivityForResult() != null);
        BankActivity bank = Ui.opened(settle, BankActivity.class, 1);
        Screens.tapRow(Ui.view(bank, "recyclerView"), 0);
        Ui.returnResult(settle, bank);
        assertTrue(Screens.shows(settle, "9999"));

        ((View) Ui.field(Ui.binding(settle), "mboundView22")).performClick();
        Screens.enterPassword("123456");
        waitUntil(settle::isFinishing);
        assertEquals(settle.getString(com.pridera.R.string.apply_withdraw_success), ShadowToast.getTextOfLatestToast());
        JsonObject sheet = Db.get().find("settlements", "SHEET_ID", "SH1");
        assertEquals(1, sheet.get("SETTLEMENT_STATUS").getAsInt());
        JsonObject check = Db.get().find("settlements", "kind", "check");
        assertEquals("C9", check.get("bankcardId").getAsString());
    }
}
