/*
 * Drives the area filter grid: after locate() the screen lists business circles and categories as
 * text, and tapping one starts LifeMerchantListActivity with the choice in a serializable
 * MerchantFilterItem extra, filterCircle plus showSearch for a circle and filterCategory for a
 * category. The category's intent is then used to open that list for real. Its loaded merchant ids
 * are compared with ids picked straight from the lifeMerchants records.
 */
package com.wx.life.filter;

import com.wx.Ui;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridera.refresh.RefreshRecyclerView;
import com.wx.AppTestBase;
import com.wx.life.LifeContentAdapter;
import com.wx.life.LifeMerchantListActivity;
import com.wx.retrofit.bean.MerchantFilterItem;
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

/** the circle and category grid of the located area; a pick opens the merchant list filtered by it, listing that category's merchants. */
public class LifeFilterListActivityTest extends AppTestBase {

    @Test
    public void picksCircleAndCategory() {
        // The grid belongs to the located area, so the location has to be set before the screen is
        // built.
        locate();
        LifeFilterListActivity activity = Robolectric.buildActivity(LifeFilterListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LifeFilterListActivity.class)).setup().get();
        waitUntil(() -> Ui.withText(activity.getWindow().getDecorView(), "王府井商圈") != null);
        assertTrue(Ui.withText(activity.getWindow().getDecorView(), "东单商圈") != null);

        clickText(activity.getWindow().getDecorView(), "王府井商圈");
        Intent circle = waitForStarted(activity, LifeMerchantListActivity.class);
        assertEquals("r1", ((MerchantFilterItem) circle.getSerializableExtra("filterCircle")).getFilterId());
        assertTrue(circle.getBooleanExtra("showSearch", false));

        clickText(activity.getWindow().getDecorView(), "北京菜");
        Intent category = waitForStarted(activity, LifeMerchantListActivity.class);
        assertEquals("c11", ((MerchantFilterItem) category.getSerializableExtra("filterCategory")).getFilterId());

        // The list it opens holds the category's merchants of the area (北京菜 lies under 美食).
        LifeMerchantListActivity list = Robolectric.buildActivity(LifeMerchantListActivity.class, category).setup().get();
        LifeContentAdapter contents = field(list, "contentAdapter");
        // Only the first non-empty load is awaited; the comparison below uses whatever
        // LifeListPage the adapter holds in its data field at that point.
        waitUntil(() -> contents.getContentCount() > 0);
        Set<String> expected = new HashSet<>();
        for (JsonElement e : Db.get().list("lifeMerchants")) {
            JsonObject m = e.getAsJsonObject();
            // A merchant is expected when its catId is c1 and its districtId is 110101; every
            // record needs catId, districtId and id, since a missing one makes get return null and
            // getAsString throw.
            if ("c1".equals(m.get("catId").getAsString()) && "110101".equals(m.get("districtId").getAsString())) {
                expected.add(m.get("id").getAsString());
            }
        }
        Set<String> shown = new HashSet<>();
        for (LifeContentItemBean m : ((LifeListPage) field(contents, "data")).getResultList()) shown.add(m.getMerchantId());
        // Sets are compared, so row order and repeated ids do not matter, but any extra or missing
        // merchant fails.
        assertEquals(expected, shown);
    }
}
