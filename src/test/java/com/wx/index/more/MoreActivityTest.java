/*
 * Opens the more screen, lays out its grid so that the entries exist as views, then taps the shake
 * and cart entries by their labels and expects each to start its screen.
 */
package com.wx.index.more;

import android.content.Intent;
import android.view.View;

import com.wx.AppTestBase;
import com.wx.index.Screens;
import com.wx.index.shake.ShakeActivity;
import com.wx.mine.cart.CartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MoreActivityTest extends AppTestBase {

    /** the grid offers the cart and shake entries, each opening its screen. */
    @Test
    public void gridEntriesOpenTheirScreens() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class)).setup().get();
        View root = more.getWindow().getDecorView();
        // The return value is not used. The call is made for the layout, without which the grid
        // cells could not be found by their text.
        Screens.list(root);

        clickText(root, "摇一摇");
        waitForStarted(more, ShakeActivity.class);
        clickText(root, "购物车");
        waitForStarted(more, CartActivity.class);
    }
}
