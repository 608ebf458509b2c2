/*
 * Searches goods within store S001, passed as merchantId with merchantType 3. A search with no
 * keyword shows input_keyword, while T恤 starts GoodsSearchListActivity with the keyword and store
 * id and adds the keyword to the store goods search history. The started intent then opens the
 * results, which must list a goods named 纯棉短袖T恤.
 */
package com.wx.merchant.search;

import com.wx.Ui;

import android.content.Intent;
import android.widget.EditText;

import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.goods.search.GoodsSearchListActivity;
import com.wx.retrofit.bean.SearchHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.wx.Ui.field;
import static com.wx.life.LifeTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** search goods inside a store (the screen is started with the store's extras); a blank keyword shows the code's message. */
public class MerchantSearchActivityTest extends AppTestBase {

    @Test
    public void searchesWithHistoryAndRejectsBlank() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantSearchActivity.class);
        intent.putExtra("merchantId", "S001");
        intent.putExtra("merchantType", 3);
        MerchantSearchActivity activity = Robolectric.buildActivity(MerchantSearchActivity.class, intent).setup().get();
        Object binding = field(activity, "binding");
        EditText keyword = (EditText) view(binding, "etKeyword");

        clickText(activity.getWindow().getDecorView(), activity.getString(R.string.merchant_search));
        // etKeyword is still empty at this point, so only the input_keyword toast is expected.
        assertEquals(activity.getString(R.string.input_keyword), ShadowToast.getTextOfLatestToast());

        keyword.setText("T恤");
        clickText(activity.getWindow().getDecorView(), activity.getString(R.string.merchant_search));
        Intent search = waitForStarted(activity, GoodsSearchListActivity.class);
        assertEquals("T恤", search.getStringExtra("keyWord"));
        assertEquals("S001", search.getStringExtra("merchantId"));
        // The keyword is already in the history when the search screen starts, as
        // SearchHistory.read shows.
        assertTrue(SearchHistory.read().getMerchantGoodsList().contains("T恤"));

        // Building the results from the captured intent checks that its extras alone are enough
        // for a search within the store.
        GoodsSearchListActivity results = Robolectric.buildActivity(GoodsSearchListActivity.class, search).setup().get();
        waitUntil(() -> Ui.withText(results.getWindow().getDecorView(), "纯棉短袖T恤") != null);
    }
}
