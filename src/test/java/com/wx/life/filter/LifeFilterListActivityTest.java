package com.wx.life.filter;

import com.wx.Ui;

import android.content.Intent;

import com.pridera.refresh.RefreshRecyclerView;
import com.wx.AppTestBase;
import com.wx.life.LifeMerchantListActivity;
import com.wx.retrofit.bean.FilterItem2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.wx.Ui.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J25: the circle and category grid of the located area; a pick opens the merchant list filtered by it. */
public class LifeFilterListActivityTest extends AppTestBase {

    @Test
    public void picksCircleAndCategory() {
        locate();
        LifeFilterListActivity activity = Robolectric.buildActivity(LifeFilterListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LifeFilterListActivity.class)).setup().get();
        waitUntil(() -> Ui.withText(activity.getWindow().getDecorView(), "王府井商圈") != null);
        assertTrue(Ui.withText(activity.getWindow().getDecorView(), "东单商圈") != null);

        clickText(activity.getWindow().getDecorView(), "王府井商圈");
        Intent circle = waitForStarted(activity, LifeMerchantListActivity.class);
        assertEquals("r1", ((FilterItem2) circle.getSerializableExtra("filterCircle")).getFilterId());
        assertTrue(circle.getBooleanExtra("showSearch", false));

        clickText(activity.getWindow().getDecorView(), "北京菜");
        Intent category = waitForStarted(activity, LifeMerchantListActivity.class);
        assertEquals("c11", ((FilterItem2) category.getSerializableExtra("filterCategory")).getFilterId());
    }
}
