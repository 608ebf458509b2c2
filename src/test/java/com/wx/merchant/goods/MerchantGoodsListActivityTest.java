/*
 * Lists the goods of store S001, expecting exactly two, then searches them by keyword and expects
 * one result, goods 102; a click on that row must start GoodsDetailsActivity with goodsId 102.
 */
package com.wx.merchant.goods;

import android.content.Intent;

import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.goods.details.GoodsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.wx.Ui.field;
import static org.junit.Assert.assertEquals;

/** one store's goods (the store screen's "all goods"), then a search among them; a tap opens the goods. */
public class MerchantGoodsListActivityTest extends AppTestBase {

    @Test
    public void listsAndSearchesStoreGoods() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantGoodsListActivity.class);
        intent.putExtra("merchantId", "S001");
        MerchantGoodsListActivity activity = Robolectric.buildActivity(MerchantGoodsListActivity.class, intent).setup().get();
        MerchantGoodsAdapter adapter = field(activity, "goodsAdapter");
        waitUntil(() -> adapter.getContentCount() == 2);

        com.wx.databinding.IncludeToolbarSearchBinding toolbar = field(field(activity, "binding"), "toolbarSearch");
        // The keyword has a space on each side; the test still expects the single match, so the
        // spaces must not stop the search from finding it.
        toolbar.searchInput.setText(" 衬衫 ");
        clickText(activity.getWindow().getDecorView(), activity.getString(R.string.search));
        // Count and id are checked together, so the wait ends only when the one row left is goods
        // 102.
        waitUntil(() -> adapter.getContentCount() == 1 && "102".equals(adapter.getGoodsAt(0).getGoodsId()));

        com.pridera.refresh.RefreshRecyclerView list = field(field(activity, "binding"), "recyclerView");
        // The refresh view wraps a plain RecyclerView; the first holder's content field is the
        // adapter's holder, whose onClick is called directly with the first child view rather than
        // through a touch.
        android.support.v7.widget.RecyclerView rows = field(list, "recyclerView");
        com.pridera.refresh.RefreshAdapter.BaseViewHolder row = field(rows.findViewHolderForAdapterPosition(0), "content");
        row.onClick(rows.getChildAt(0));
        Intent goods = waitForStarted(activity, GoodsDetailsActivity.class);
        assertEquals("102", goods.getStringExtra("goodsId"));
    }
}
