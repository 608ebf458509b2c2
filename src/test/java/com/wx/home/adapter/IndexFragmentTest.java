package com.wx.home.adapter;

import com.wx.Ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.wx.AppTestBase;
import com.wx.home.HomeActivity;
import com.wx.home.search.SearchActivity;
import com.wx.index.scan.ScanActivity;
import com.wx.index.scanpay.PayCodeActivity;
import com.wx.index.shake.ShakeActivity;
import com.wx.life.LifeMerchantListActivity;
import com.wx.location.LocationActivity;
import com.wx.mine.cattle.exchange.ExchangeCattleActivity;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.wx.store.StoreMerchantListActivity;
import com.wx.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class IndexFragmentTest extends AppTestBase {

    private HomeActivity openHomeFeed() {
        locate();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        waitUntil(() -> feedList(home.getWindow().getDecorView()) != null
                && ((IndexAdapter) feedList(home.getWindow().getDecorView()).getAdapter()).getContentCount() > 0);
        return home;
    }

    private static RecyclerView feedList(View view) {
        return findList(view, IndexAdapter.class);
    }

    private static RecyclerView findList(View view, Class<?> adapterClass) {
        if (view instanceof RecyclerView && adapterClass.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i), adapterClass);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** the feed of the located district: area title, menus, circles, the nearest life merchants 20 a page, the next page appended; header shortcuts, circles and list tabs open what they name. */
    @Test
    public void homeFeedShowsTheAreaAndPagesTheNearbyList() {
        login("13800000001");
        HomeActivity home = openHomeFeed();
        View root = home.getWindow().getDecorView();
        assertNotNull(Ui.withText(root, "东城区"));
        assertNotNull(Ui.withText(root, "吃喝玩乐"));
        assertNotNull(Ui.withText(root, "王府井商圈"));

        RecyclerView list = feedList(root);
        IndexAdapter adapter = (IndexAdapter) list.getAdapter();
        assertEquals(20, adapter.getContentCount());
        assertEquals("L001", adapter.getLifeContentItem(0).getMerchantId());
        // the nearest merchant is the first row under the three header rows
        list.scrollToPosition(adapter.getHeaderCount());
        waitUntil(() -> Ui.withText(root, "王府井烤鸭店") != null);

        list.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getContentCount() > 20);
        // 25 life merchants are seeded in the district: page 2 brings the last 5 after the first 20
        assertEquals(25, adapter.getContentCount());
        assertEquals("L001", adapter.getLifeContentItem(0).getMerchantId());
        assertEquals("L025", adapter.getLifeContentItem(24).getMerchantId());

        // header shortcuts: the search box searches shops, the area title picks the area
        clickText(root, "搜索");
        assertEquals(SearchActivity.SearchType.Shop,
                waitForStarted(home, SearchActivity.class).getSerializableExtra("searchType"));
        clickText(root, "东城区");
        assertTrue(waitForStarted(home, LocationActivity.class).getBooleanExtra("hideDetails", false));

        // the shortcuts (scan, pay code, exchange) and a business circle, tapped where they show
        list.scrollToPosition(0);
        waitUntil(() -> Ui.withText(root, "扫一扫") != null);
        clickText(root, "扫一扫");
        waitForStarted(home, ScanActivity.class);
        clickText(root, "付款码");
        waitForStarted(home, PayCodeActivity.class);
        clickText(root, "兑换");
        waitForStarted(home, ExchangeCattleActivity.class);
        clickText(root, "王府井商圈");
        Intent circle = waitForStarted(home, LifeMerchantListActivity.class);
        assertEquals("r1", ((MerchantFilterItem) circle.getSerializableExtra("filterCircle")).getFilterId());

        // the list's 商城 tab lists the stores around instead of the life merchants
        list.scrollToPosition(2);
        waitUntil(() -> Ui.withText(list, "商城") != null);
        clickText(list, "商城");
        waitUntil(() -> adapter.getContentCount() > 0);
        assertEquals(2, adapter.getFilterIndex());
        assertTrue(adapter.getMerchantItem(0).getMerchantId().startsWith("S"));
    }

    /** each server-configured menu entry opens the screen its menuType names; an unknown type shows the update hint. */
    @Test
    public void menuEntriesRouteByMenuType() {
        HomeActivity home = openHomeFeed();
        View root = home.getWindow().getDecorView();

        tapMenu(root, 2, "活动专区");
        Intent web = waitForStarted(home, WebActivity.class);
        assertEquals("http://127.0.0.1/h5/activity.html", web.getStringExtra("url"));

        tapMenu(root, 0, "吃喝玩乐");
        Intent life = waitForStarted(home, LifeMerchantListActivity.class);
        assertEquals("c1", ((MerchantFilterItem) life.getSerializableExtra("filterCategory")).getFilterId());

        tapMenu(root, 1, "实体店");
        Intent store = waitForStarted(home, StoreMerchantListActivity.class);
        assertEquals("t1", ((MerchantFilterItem) store.getSerializableExtra("filterCategory")).getFilterId());

        tapMenu(root, 3, "摇一摇");
        waitForStarted(home, ShakeActivity.class);

        tapMenu(root, 6, "新功能");
        assertEquals("当前版本不支持此功能，请更新版本", ShadowToast.getTextOfLatestToast());
    }

    /** Swipes the menu row to the entry at the given position, as a user does, and taps it. */
    private void tapMenu(View root, int position, String name) {
        RecyclerView menus = findList(root, ModuleMenuAdapter.class);
        menus.scrollToPosition(position);
        waitUntil(() -> Ui.withText(root, name) != null);
        clickText(root, name);
    }
}
