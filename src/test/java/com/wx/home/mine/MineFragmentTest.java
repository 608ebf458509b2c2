package com.wx.home.mine;

import com.wx.Ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.home.HomeActivity;
import com.wx.mine.interconnection.InterconnectionActivity;
import com.wx.retrofit.bean.LoginUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class MineFragmentTest extends AppTestBase {

    /** with a login, the Mine tab opens and shows the user's summary from the server. */
    @Test
    public void mineTabShowsTheLoggedInUsersSummary() {
        login("13800000002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();

        home.findViewById(R.id.tvMine).performClick();
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());

        View root = home.getWindow().getDecorView();
        waitUntil(() -> Ui.withText(root, "阿海") != null);
        // the seeded summary of this user: profit and the members and stores brought in
        assertNotNull(Ui.withText(root, "36.80"));
        assertNotNull(Ui.withText(root, "3人"));
        assertNotNull(Ui.withText(root, "1家"));
    }

    /** a login that expired logs the user out on the Mine tab; its 商家互联 tile still opens the interconnection screen. */
    @Test
    public void interconnectionTileOpensAfterTheLoginExpired() {
        login("13800000002");
        Db.reset();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();

        home.findViewById(R.id.tvMine).performClick();
        waitUntil(() -> LoginUser.read() == null);
        Ui.tapText(home, "商家互联");
        waitForStarted(home, InterconnectionActivity.class);
    }
}
