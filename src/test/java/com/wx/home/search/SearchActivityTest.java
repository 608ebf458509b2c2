/*
 * Checks the keyword search screen for both search types. A goods keyword starts the goods list
 * and goes to the front of goods history. A shop keyword starts the merchant search list and goes
 * into shop history. A blank keyword only shows a hint toast. open passes the type as the
 * "searchType" extra, which chooses both the results screen and the history list used.
 */
package com.wx.home.search;

import com.wx.Ui;

import android.content.Intent;
import android.widget.EditText;

import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.goods.GoodsListActivity;
import com.wx.goods.Views;
import com.wx.home.search.list.SearchListActivity;
import com.wx.retrofit.bean.SearchHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** search goods or shops by keyword, with history. */
public class SearchActivityTest extends AppTestBase {

    /**
     * Builds the screen through setup() with the requested search type already in its intent.
     */
    private SearchActivity open(SearchActivity.SearchType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("searchType", type);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void goodsKeywordOpensGoodsResultsAndStaysInHistory() {
        SearchActivity activity = open(SearchActivity.SearchType.Goods);
        ((EditText) activity.findViewById(R.id.editKeyWord)).setText("棉");
        // The search button is found by its label text, taken from the same string resource the
        // screen uses.
        Views.tap(activity, activity.getString(R.string.search));

        // The start is read with no wait, since tapping search starts the next screen on the same
        // pass.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("棉", next.getStringExtra("keyWord"));
        // get(0) is the newest keyword, so the one just searched is at the head of the list.
        assertEquals("棉", SearchHistory.read().getGoodsList().get(0));
        // This is waited for rather than asserted at once, so any pending UI pass can run before
        // the keyword is looked for on screen.
        waitUntil(() -> Ui.shows(activity, "棉"));
    }

    @Test
    public void shopKeywordOpensMerchantResults() {
        SearchActivity activity = open(SearchActivity.SearchType.Shop);
        ((EditText) activity.findViewById(R.id.editKeyWord)).setText("书店");
        Views.tap(activity, activity.getString(R.string.search));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("书店", next.getStringExtra("keyWord"));
        assertEquals("书店", SearchHistory.read().getShopList().get(0));
    }

    @Test
    public void blankKeywordOnlyShowsTheHint() {
        // Two spaces count as blank, the same as an empty box.
        SearchActivity activity = open(SearchActivity.SearchType.Goods);
        ((EditText) activity.findViewById(R.id.editKeyWord)).setText("  ");
        Views.tap(activity, activity.getString(R.string.search));

        assertEquals(activity.getString(R.string.input_keyword), ShadowToast.getTextOfLatestToast());
        // No started activity means the blank keyword was stopped before any navigation.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The raw spaces must not have been saved as a history entry either.
        assertTrue(!SearchHistory.read().getGoodsList().contains("  "));
    }
}
