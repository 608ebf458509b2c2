/*
 * Tests the statement list. Setup opens the records screen and waits for its list fragment to load
 * two statements. Row buttons are found by their binding field names. The second row's confirm
 * button shows a dialog with the refusal reason. The first row's cancel button opens the
 * profit-record list, and its action button opens the settlement form; both carry statement id
 * SH1.
 */
package com.wx.mine.career.settlement;

import android.content.Intent;

import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.career.SettlementActivity;
import com.wx.mine.career.settlement.details.ProfitRecordDetailsListActivity;
import com.wx.mine.cattle.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SettlementRecordActivityTest extends AppTestBase {

    private SettlementRecordActivity records;
    private SettlementListFragment statements;

    @Before
    public void open() {
        login("13800000002");
        records = Robolectric.buildActivity(SettlementRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettlementRecordActivity.class)).setup().get();
        // Both conditions must hold, since the fragment exists before its data arrives.
        waitUntil(() -> (statements = Screens.fragment(records, SettlementListFragment.class)) != null
                && Screens.dataRows(Ui.view(statements, "recyclerView")) == 2);
    }

    /** a refused statement shows its refusal reason; another opens its details, which list its profit records. */
    @Test
    public void showsRefusalAndDetails() {
        Ui.tapInRow(Ui.view(statements, "recyclerView"), 1, "confirmButton");
        assertNotNull(Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "银行卡信息与实名信息不符"));

        Ui.tapInRow(Ui.view(statements, "recyclerView"), 0, "cancelButton");
        Intent asked = waitForStarted(records, ProfitRecordDetailsListActivity.class);
        assertEquals("SH1", asked.getStringExtra("sheetId"));
        // The started intent is only recorded, so the details screen is built from it by hand and
        // then loads its own two records.
        ProfitRecordDetailsListActivity details = Robolectric.buildActivity(ProfitRecordDetailsListActivity.class, asked).setup().get();
        waitUntil(() -> Screens.dataRows(Ui.view(details, "recyclerView")) == 2);
        waitUntil(() -> Screens.shows(details, "LO20261101"));
    }

    /** "apply" on a statement opens the settlement form for that statement. */
    @Test
    public void applyOpensTheSettlementForm() {
        Ui.tapInRow(Ui.view(statements, "recyclerView"), 0, "actionButton");
        Intent asked = waitForStarted(records, SettlementActivity.class);
        assertEquals("SH1", asked.getStringExtra("sheetId"));
    }
}
