/*
 * Tests the profit list inside the career screen, opened on its earnings page. Setup logs in,
 * starts that screen and waits until the profit fragment holds three data rows, and each test
 * starts from that state. One test goes through the filter screen and back, then checks that the
 * list reloads to the single record of the chosen type. The other taps a record and builds the
 * detail screen from the intent the list asked to start.
 */
package com.wx.mine.career.profit;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.career.CareerActivity;
import com.wx.mine.cattle.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfitFragmentTest extends AppTestBase {

    private CareerActivity career;
    private ProfitFragment profit;

    @Before
    public void open() {
        login("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CareerActivity.class);
        intent.putExtra("careerType", CareerActivity.CareerType.Earnings);
        career = Robolectric.buildActivity(CareerActivity.class, intent).setup().get();
        // The fragment may not be attached yet, so it is looked up again on each poll and kept in
        // the field once found.
        waitUntil(() -> (profit = Screens.fragment(career, ProfitFragment.class)) != null
                && Screens.dataRows(Ui.view(profit, "recyclerView")) == 3);
    }

    /** the summary and all three records show; filtering by one profit type leaves its one record. */
    @Test
    public void filtersProfitRecordsByType() {
        assertTrue(Ui.texts(career.getWindow().getDecorView()).contains("36.8元"));
        ((View) Ui.field(Ui.binding(profit), "withdrawTextView")).performClick();
        waitUntil(() -> org.robolectric.Shadows.shadowOf(career).peekNextStartedActivityForResult() != null);
        ProfitFilterActivity filter = Ui.opened(career, ProfitFilterActivity.class, 1);
        CompoundButton memberType = (CompoundButton) Ui.withText(filter.getWindow().getDecorView(), "推荐用户收益");
        // Picks a profit type by its shown label. After the round trip, only the record of type
        // sp_sale_settlement_item_member remains.
        memberType.performClick();
        ((View) Ui.field(Ui.binding(filter), "dateButton")).performClick();
        Ui.returnResult(career, filter);
        waitUntil(() -> Screens.dataRows(Ui.view(profit, "recyclerView")) == 1);
        assertEquals("sp_sale_settlement_item_member",
                ((com.wx.mine.career.settlement.details.ProfitRecordDetailsAdapter) Ui.recycler(Ui.view(profit, "recyclerView")).getAdapter())
                        .getItem(0).getType());
    }

    /** tapping a member-profit record opens its detail, which shows the record from the server. */
    @Test
    public void opensARecordsDetail() {
        Screens.tapRow(Ui.view(profit, "recyclerView"), 0);
        Intent asked = waitForStarted(career, UserProfitDetailActivity.class);
        // The first row carries detail id 1. The detail screen is then built from that same
        // intent, so it loads what the list passed.
        assertEquals(1, asked.getIntExtra("detailId", 0));
        UserProfitDetailActivity detail = Robolectric.buildActivity(UserProfitDetailActivity.class, asked).setup().get();
        waitUntil(() -> Screens.shows(detail, "LO20261101"));
        assertTrue(Screens.shows(detail, "小鹭"));
    }
}
