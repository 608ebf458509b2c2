package com.wx.home.search.list;

import android.content.Intent;

import com.wx.AppTestBase;
import com.wx.goods.Views;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.merchant.info.MerchantInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J15: merchants found by keyword; a life merchant and a store merchant open their own pages. */
public class SearchListActivityTest extends AppTestBase {

    @Test
    public void keywordListsLifeAndStoreMerchantsAndOpensThem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class);
        intent.putExtra("showSearch", true);
        intent.putExtra("keyWord", "书店");
        SearchListActivity activity = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();

        waitUntil(() -> Views.shows(activity, "鹭岛书店店") && Views.shows(activity, "中华城书店实体店"));

        Views.tap(activity, "鹭岛书店店");
        Intent life = shadowOf(activity).getNextStartedActivity();
        assertEquals(LifeMerchantDetailsActivity.class.getName(), life.getComponent().getClassName());
        assertEquals("L011", life.getStringExtra("merchantId"));

        Views.tap(activity, "中华城书店实体店");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantInfoActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("S006", store.getStringExtra("merchantId"));
    }
}
