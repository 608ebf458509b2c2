/*
 * Robolectric tests for the favourites screen, run as a logged-in seeded user. Each test finds the
 * fragment of the shown tab, waits for its list to load from the server, and checks that tapping a
 * row starts the right detail screen with its id. It also checks that a confirmed remove deletes
 * that favourite from the server's database while a second favourite stays.
 */
package com.wx.mine.favorite;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.favorite.goods.FavoriteGoodsFragment;
import com.wx.mine.favorite.store.FavoriteStoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteActivityTest extends AppTestBase {

    private FavoriteActivity favorites;

    @Before
    public void open() {
        // Runs before the activity is built, so the login is already in place when the screen
        // starts.
        login("13800000001");
        favorites = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class)).setup().get();
    }

    /**
     * Returns the first attached fragment of the given class and throws an AssertionError when
     * none is found, so a missing tab fails at the lookup instead of later on a null; for example,
     * page(FavoriteGoodsFragment.class) only succeeds once the pager has created the goods page.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : favorites.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** the stores tab lists the favourite stores from the server; removing one (confirmed) removes it there. */
    @Test
    public void removesAFavoriteStore() {
        FavoriteStoreFragment stores = page(FavoriteStoreFragment.class);
        // At least two rows are needed because the test later checks two seeded favourites, E1
        // removed and E2 kept.
        waitUntil(() -> Ui.recycler(Ui.view(stores, "recyclerView")).getAdapter().getItemCount() >= 2);
        assertTrue(Ui.shows(favorites, "鹭岛咖啡"));
        // a tap on the row opens the store, a tap on its remove view asks to remove it
        Ui.tapInRow(Ui.view(stores, "recyclerView"), 0, "mboundView0");
        // getNextStartedActivity takes the started intent off Robolectric's queue, so the later
        // remove tap is checked only through the database.
        assertEquals("LM1", shadowOf(favorites).getNextStartedActivity().getStringExtra("merchantId"));
        Ui.tapInRow(Ui.view(stores, "recyclerView"), 0, "mboundView2");
        Ui.tapInDialog("确定");
        // Removal reaches the server asynchronously, so the test polls the database until record
        // E1 is gone instead of asserting right after the tap.
        waitUntil(() -> Db.get().find("enshrines", "enshrineId", "E1") == null);
        // Proves that only the first row's favourite went, not every favourite.
        assertNotNull(Db.get().find("enshrines", "enshrineId", "E2"));
    }

    /** the goods tab lists the favourite goods; removing one (confirmed) removes it on the server. */
    @Test
    public void removesAFavoriteGood() {
        ((ViewPager) Ui.view(favorites, "viewpager")).setCurrentItem(1);
        // Idling after the page change lets the pager attach the goods fragment before page()
        // searches for it; without it the lookup can fail.
        Ui.idle();
        FavoriteGoodsFragment goods = page(FavoriteGoodsFragment.class);
        waitUntil(() -> Ui.recycler(Ui.view(goods, "recyclerView")).getAdapter().getItemCount() >= 2);
        // Both the name and the formatted price must show, so both bound fields of a goods row are
        // covered.
        assertTrue(Ui.shows(favorites, "铁观音礼盒") && Ui.shows(favorites, "¥128.00"));
        Ui.tapInRow(Ui.view(goods, "recyclerView"), 0, "mboundView0");
        assertEquals("G1", shadowOf(favorites).getNextStartedActivity().getStringExtra("goodsId"));
        // On a goods row the remove view is mboundView3, where a store row uses mboundView2.
        Ui.tapInRow(Ui.view(goods, "recyclerView"), 0, "mboundView3");
        Ui.tapInDialog("确定");
        waitUntil(() -> Db.get().find("enshrines", "enshrineId", "E3") == null);
        assertNotNull(Db.get().find("enshrines", "enshrineId", "E4"));
    }
}
