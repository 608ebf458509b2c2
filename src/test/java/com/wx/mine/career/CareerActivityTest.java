/*
 * Robolectric tests cover the career screen, opened on its earnings section for the second test
 * account. Sections are switched the way a user does, through the title's drop-down list, which is
 * reached by reading private fields with Ui.field. The tests check which section fragment is
 * shown, the rows in its list and the count shown in its header, and that the toolbar opens the
 * settlement records.
 */
package com.wx.mine.career;

import android.content.Intent;
import android.view.View;

import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.career.merchant.MerchantListFragment;
import com.wx.mine.career.profit.ProfitFragment;
import com.wx.mine.career.settlement.SettlementRecordActivity;
import com.wx.mine.career.user.UserListFragment;
import com.wx.mine.cattle.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class CareerActivityTest extends AppTestBase {

    private CareerActivity career;

    @Before
    public void open() {
        login("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CareerActivity.class);
        // The Earnings type in the extra makes the screen open on the profit section.
        intent.putExtra("careerType", CareerActivity.CareerType.Earnings);
        career = Robolectric.buildActivity(CareerActivity.class, intent).setup().get();
    }

    /** Picks a type in the title's drop-down list, as a user does. */
    private void switchTo(int position) {
        ((View) Ui.field(Ui.binding(career), "tvTitle")).performClick();
        // Ui.idle lets the pop-up appear after the title click, before its dropDownWindow field
        // and its list are read.
        Ui.idle();
        Object popup = Ui.field(career, "dropDownWindow");
        // Position 1 selects the users section and position 2 the stores section.
        Screens.tapRow((View) Ui.field(Ui.field(popup, "binding"), "recyclerView"), position);
    }

    /** earnings first; the title switches to my users and my stores; the toolbar opens the settlement records. */
    @Test
    public void switchesBetweenTheThreeSections() {
        waitUntil(() -> Screens.fragment(career, ProfitFragment.class) != null);
        // The settlement-record text opens SettlementRecordActivity.
        clickText(career.getWindow().getDecorView(), career.getString(R.string.settlement_record));
        waitForStarted(career, SettlementRecordActivity.class);

        switchTo(1);
        waitUntil(() -> Screens.fragment(career, UserListFragment.class) != null);
        switchTo(2);
        waitUntil(() -> Screens.fragment(career, MerchantListFragment.class) != null);
        // The binding's careerType follows the selection, so after picking position 2 it reads
        // Store.
        assertEquals(CareerActivity.CareerType.Store, ((com.wx.databinding.ActivityCareerBinding) Ui.binding(career)).getCareerType());
    }

    /** my users shows how many users I recommended and lists them. */
    @Test
    public void listsMyUsers() {
        switchTo(1);
        waitUntil(() -> Screens.fragment(career, UserListFragment.class) != null
                && Screens.dataRows(Ui.view(Screens.fragment(career, UserListFragment.class), "recyclerView")) == 3);
        waitUntil(() -> Ui.texts(career.getWindow().getDecorView()).contains("3人") && Screens.shows(career, "小鹭"));
    }

    /** my stores shows how many stores I brought in and lists them. */
    @Test
    public void listsMyStores() {
        switchTo(2);
        waitUntil(() -> Screens.fragment(career, MerchantListFragment.class) != null
                && Screens.dataRows(Ui.view(Screens.fragment(career, MerchantListFragment.class), "recyclerView")) == 1);
        // One store is listed, and the header count shows 1.
        waitUntil(() -> Screens.shows(career, "王府井烤鸭店") && Ui.texts(career.getWindow().getDecorView()).contains("1"));
    }
}
