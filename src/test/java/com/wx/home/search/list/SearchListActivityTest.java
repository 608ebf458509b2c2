package com.wx.home.search.list;

import com.wx.Ui;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.goods.Views;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.merchant.info.MerchantInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** merchants found by keyword; a life merchant and a store merchant open their own pages. */
// A tall screen, so that every row of the lists is laid out and shown.
@Config(qualifiers = "w360dp-h4000dp")
public class SearchListActivityTest extends AppTestBase {

    /** The field's text, under the first of the names the seed may use. */
    private static String text(JsonObject m, String... names) {
        for (String n : names) {
            if (m.has(n)) return m.get(n).getAsString();
        }
        return "";
    }

    /** The first seeded merchant of the list whose name holds the keyword. */
    private static JsonObject seeded(String list, String keyword) {
        for (JsonElement e : Db.get().list(list)) {
            if (text(e.getAsJsonObject(), "name", "merchantName").contains(keyword)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void keywordListsLifeAndStoreMerchantsAndOpensThem() {
        JsonObject life = seeded("lifeMerchants", "书店");
        JsonObject store = seeded("storeMerchants", "书店");
        assertNotNull(life);
        assertNotNull(store);
        String lifeName = text(life, "name", "merchantName");
        String storeName = text(store, "name", "merchantName");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class);
        intent.putExtra("showSearch", true);
        intent.putExtra("keyWord", "书店");
        SearchListActivity activity = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();

        waitUntil(() -> Ui.shows(activity, lifeName) && Ui.shows(activity, storeName));

        Views.tap(activity, lifeName);
        Intent lifeIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LifeMerchantDetailsActivity.class.getName(), lifeIntent.getComponent().getClassName());
        assertEquals(text(life, "id", "merchantId"), lifeIntent.getStringExtra("merchantId"));

        Views.tap(activity, storeName);
        Intent storeIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantInfoActivity.class.getName(), storeIntent.getComponent().getClassName());
        assertEquals(text(store, "id", "merchantId"), storeIntent.getStringExtra("merchantId"));
    }
}
