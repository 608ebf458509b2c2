/*
 * Opens the merchant list with showSearch and the keyword 西单, checks that each loaded merchant has
 * the keyword in its name or address, then clicks the first row and expects MerchantInfoActivity
 * to start with that merchant's id.
 */
package com.wx.merchant.list;

import android.content.Intent;

import android.support.v7.widget.RecyclerView;

import com.pridera.refresh.RefreshAdapter;
import com.wx.AppTestBase;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.retrofit.bean.MerchantItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.wx.Ui.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** merchants found by a keyword (the screen reads showSearch and keyWord); a tap opens the store. */
public class MerchantListActivityTest extends AppTestBase {

    @Test
    public void listsMerchantsByKeyword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantListActivity.class);
        intent.putExtra("showSearch", true);
        intent.putExtra("keyWord", "西单");
        MerchantListActivity activity = Robolectric.buildActivity(MerchantListActivity.class, intent).setup().get();
        MerchantListAdapter adapter = field(activity, "adapter");
        waitUntil(() -> adapter.getContentCount() > 0);
        for (int i = 0; i < adapter.getContentCount(); i++) {
            MerchantItemBean m = adapter.getMerchant(i);
            // Name and address are joined before the search, so a match in either passes; the
            // message shows both when a row fails.
            assertTrue(m.getMerchantName() + " / " + m.getAddress(), (m.getMerchantName() + m.getAddress()).contains("西单"));
        }
        MerchantItemBean first = adapter.getMerchant(0);
        // A tap on the row's holder (the list's item click).
        RecyclerView rows = field(field(field(activity, "binding"), "recyclerView"), "recyclerView");
        RefreshAdapter.BaseViewHolder row = field(rows.findViewHolderForAdapterPosition(0), "content");
        // onClick is called on the holder in content with the first child view, not through a
        // simulated touch; first was read beforehand so its id can be compared.
        row.onClick(rows.getChildAt(0));
        Intent info = waitForStarted(activity, MerchantInfoActivity.class);
        assertEquals(first.getMerchantId(), info.getStringExtra("merchantId"));
    }
}
