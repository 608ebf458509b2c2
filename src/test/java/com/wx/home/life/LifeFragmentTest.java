package com.wx.home.life;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.home.HomeActivity;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeListPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import server.Db;

import static com.wx.Ui.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** the life tab of the home screen: the area's choice merchants, then the recommended ones. */
public class LifeFragmentTest extends AppTestBase {

    @Test
    public void listsChoiceThenRecommendedMerchants() {
        locate();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        home.findViewById(R.id.tvLife).performClick();
        LifeFragment life = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LifeFragment) life = (LifeFragment) f;
        }
        LifeHomeAdapter adapter = field(life, "adapter");
        waitUntil(() -> adapter.getContentCount() > 0);
        assertEquals(tagged("精选"), ids(field(adapter, "data")));

        // The tab row is the third header row, below the banner and the menu grid.
        com.pridera.refresh.RefreshRecyclerView list = field(field(life, "binding"), "recyclerView");
        list.moveContent(2);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        waitUntil(() -> home.findViewById(R.id.radioRecommend) != null);
        home.findViewById(R.id.radioRecommend).performClick();
        waitUntil(() -> tagged("推荐").equals(ids(field(adapter, "data"))));
    }

    /** the life tab's menu grid shows each of its entries on screen, the third one too. */
    @Test
    public void menuGridShowsEveryEntry() {
        locate();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        home.findViewById(R.id.tvLife).performClick();
        waitUntil(() -> com.wx.Ui.shows(home, "丽人"));
        // Each entry lies within the grid's height, so none is cut off.
        for (String menu : new String[]{"美食", "休闲娱乐", "丽人"}) {
            android.view.View v = com.wx.Ui.withText(home.getWindow().getDecorView(), menu);
            android.view.View grid = v;
            while (!(grid instanceof com.wx.widget.GridViewPager)) grid = (android.view.View) grid.getParent();
            android.graphics.Rect r = new android.graphics.Rect();
            v.getDrawingRect(r);
            ((android.view.ViewGroup) grid).offsetDescendantRectToMyCoords(v, r);
            assertTrue(menu, r.bottom <= grid.getHeight());
        }
    }

    private static Set<String> ids(LifeListPage page) {
        Set<String> out = new HashSet<>();
        for (LifeContentItemBean item : page.getResultList()) out.add(item.getMerchantId());
        return out;
    }

    /** The seeded life merchants of the located district (东城区) with the tag. */
    private static Set<String> tagged(String tag) {
        Set<String> out = new HashSet<>();
        for (com.google.gson.JsonElement e : Db.get().list("lifeMerchants")) {
            com.google.gson.JsonObject m = e.getAsJsonObject();
            if ("110101".equals(m.get("districtId").getAsString()) && m.get("tags").toString().contains("\"" + tag + "\"")) {
                out.add(m.get("id").getAsString());
            }
        }
        assertTrue(out.size() > 1);
        return out;
    }
}
