/*
 * Robolectric tests drive the shipping-address screens against the in-memory server data in Db,
 * logged in as the first test account before each test. The helpers open the list and wait for its
 * rows, read an address record by its addrId, and tap a text inside one list row. The tests check
 * that setting a default flips the defAddr flag on both records, that a confirmed delete removes
 * both the record and the row, and that adding and editing save their fields. They also check that
 * a missing consignee is refused and that the list, opened in pick mode, hands back the chosen
 * address.
 */
package com.wx.mine.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.account.address.AddressListActivity;
import com.wx.mine.account.address.AddressListAdapter;
import com.wx.mine.account.address.EditAddressActivity;
import com.wx.retrofit.bean.AddressItemBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTestBase {

    @Before
    public void logIn() {
        // Every request in these tests runs as this account, and the assertions on A1 and A2 and
        // the count of two rely on its seeded addresses.
        login("13800000001");
    }

    private static JsonObject address(String id) {
        // Returns null once the record is gone, which the delete step polls for.
        return Db.get().find("addresses", "addrId", id);
    }

    private AddressListActivity openList(Intent intent) {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        // Rows load asynchronously, so the helper waits for a seeded consignee to appear before
        // any test taps a row.
        waitUntil(() -> Ui.shows(list, "陈阿姨"));
        return list;
    }

    /** Taps the shown view with this text in the list's row at this position. */
    private void tapInRow(android.view.View rows, int position, String text) {
        // The row is cast to its data binding to reach the root view, so the text is searched only
        // within that row and not across the whole list.
        clickText(((android.databinding.ViewDataBinding) Ui.row(rows, position)).getRoot(), text);
    }

    private static Intent listIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class);
    }

    /** the list (the profile's 收货地址 row) makes the second address the default, then deletes the first after the confirm dialog. */
    @Test
    public void setsDefaultAndDeletes() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)).setup().get();
        Ui.tapText(account, "收货地址");
        AddressListActivity list = openList(shadowOf(account).getNextStartedActivity());
        android.view.View rows = Ui.view(list, "recyclerView");
        tapInRow(rows, 1, "设为默认");
        // The request finishes off the test thread, so the flag is polled; once A2 reads 1, A1
        // must read 0, meaning only one address is the default at a time.
        waitUntil(() -> address("A2").get("defAddr").getAsInt() == 1);
        assertEquals(0, address("A1").get("defAddr").getAsInt());
        AddressListAdapter shown = (AddressListAdapter) Ui.field(list, "adapter");
        // The adapter reloads after the change; with both rows present, position 1 must now be the
        // one marked default.
        waitUntil(() -> shown.getContentCount() == 2 && shown.getItem(1).isDefault());

        tapInRow(rows, 0, "删除");
        // Delete waits for the confirm dialog; the record disappears only after 确定 is tapped.
        Ui.tapInDialog("确定");
        waitUntil(() -> address("A1") == null);
        waitUntil(() -> shown.getContentCount() == 1);
    }

    /** a new address (consignee, mobile, region, detail, default) is added on the server, then edited. */
    @Test
    public void addsThenEditsAnAddress() {
        AddressListActivity list = openList(listIntent());
        // On the list, the toolbar's navigation button opens the add form, passed to Ui.opened
        // with 1 here and with 2 for the edit screen below.
        Ui.tapToolbar(list, "navigationButton");
        EditAddressActivity add = Ui.opened(list, EditAddressActivity.class, 1);
        Ui.type(add, "editName", "王小二");
        Ui.type(add, "editMobile", "13700000007");
        Ui.pickRegion(add, "textRegion");
        Ui.type(add, "editAddress", "思明南路1号");
        ((CheckBox) Ui.view(add, "checkBox")).setChecked(true);
        Ui.tap(add, "textSave");
        waitUntil(add::isFinishing);
        JsonObject added = Db.get().find("addresses", "rname", "王小二");
        // The server builds fullAddress by joining the region picked by Ui.pickRegion with the
        // typed detail.
        assertEquals("福建省厦门市思明区思明南路1号", added.get("fullAddress").getAsString());
        assertEquals(1, added.get("defAddr").getAsInt());
        // Saving the new address as default clears the flag on the previous default.
        assertEquals(0, address("A1").get("defAddr").getAsInt());

        // The form's result is handed back to the list, which reloads to 3 rows: the two seeded
        // addresses plus the new one.
        Ui.returnResult(list, add);
        waitUntil(() -> ((AddressListAdapter) Ui.field(list, "adapter")).getContentCount() == 3);
        android.view.View rows = Ui.view(list, "recyclerView");
        // Row 0 is A1, as the detail shown in the form and the record checked after saving both
        // confirm.
        tapInRow(rows, 0, "编辑");
        EditAddressActivity edit = Ui.opened(list, EditAddressActivity.class, 2);
        assertEquals("鹭江道8号", Ui.text(edit, "editAddress"));
        Ui.type(edit, "editAddress", "鹭江道10号");
        Ui.tap(edit, "textSave");
        waitUntil(edit::isFinishing);
        assertEquals("鹭江道10号", address("A1").get("addressDetail").getAsString());
    }

    /** saving with no consignee shows the app's message and sends nothing. */
    @Test
    public void missingConsigneeIsRefused() {
        EditAddressActivity add = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class)).setup().get();
        Ui.tap(add, "textSave");
        // The toast must equal the app's own string, and the store still holds the two seeded
        // addresses, so nothing was created.
        assertEquals(add.getString(com.pridera.R.string.input_consignee), Ui.toast());
        assertEquals(2, Db.get().list("addresses").size());
    }

    /** at checkout the list picks an address and hands it back. */
    @Test
    public void picksAnAddressForCheckout() {
        // With isManagement false, the list opens in pick mode for checkout.
        AddressListActivity list = openList(listIntent().putExtra("isManagement", false));
        android.view.View rows = Ui.view(list, "recyclerView");
        // Tapping layoutSelect finishes the screen at once, so the checks that follow need no
        // wait.
        Ui.tapInRow(rows, 1, "layoutSelect");
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The chosen address comes back as a serialised AddressItemBean under the extra
        // "addressItemBean".
        AddressItemBean picked = (AddressItemBean) shadowOf(list).getResultIntent().getSerializableExtra("addressItemBean");
        assertEquals("A2", picked.getAddressId());
        assertEquals("陈阿姨", picked.getName());
    }
}
