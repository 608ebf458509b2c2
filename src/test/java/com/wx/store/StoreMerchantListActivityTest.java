package com.wx.store;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.home.decor.StoreFragment;
import com.wx.home.decor.StoreMerchantAdapter;
import com.wx.retrofit.bean.FilterItem2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import server.Db;

import static com.wx.Ui.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J31: the stores of one category around the user, as a home menu entry (type 3) opens the store tab's list; the sort tab reorders them. */
public class StoreMerchantListActivityTest extends AppTestBase {

    @Test
    public void listsStoresOfTheMenuCategory() {
        locate();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreMerchantListActivity.class);
        intent.putExtra("filterCategory", new FilterItem2("t2", "数码"));
        StoreMerchantListActivity activity = Robolectric.buildActivity(StoreMerchantListActivity.class, intent).setup().get();
        waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof StoreFragment);
        StoreMerchantAdapter adapter = field(fragment, "merchantAdapter");
        waitUntil(() -> adapter.getContentCount() > 0);

        Set<String> expected = new HashSet<>();
        for (JsonElement e : Db.get().list("storeMerchants")) {
            JsonObject m = e.getAsJsonObject();
            if ("t2".equals(m.get("catId").getAsString()) && "110101".equals(m.get("districtId").getAsString())) {
                expected.add(m.get("id").getAsString());
            }
        }
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < adapter.getContentCount(); i++) shown.add(adapter.getMerchant(i).getMerchantId());
        assertEquals(expected, shown);
        assertEquals("S002", adapter.getMerchant(0).getMerchantId());

        // 按人气 puts the most favourited first; the nearest, favourited by none, goes down.
        favourite("U1", "S014");
        favourite("U2", "S014");
        favourite("U2", "S020");
        clickText(activity.getWindow().getDecorView(), "排序");
        clickText(activity.getWindow().getDecorView(), "按人气");
        waitUntil(() -> adapter.getContentCount() > 0 && "S014".equals(adapter.getMerchant(0).getMerchantId()));
        assertEquals("S020", adapter.getMerchant(1).getMerchantId());
        assertEquals(expected.size(), adapter.getContentCount());
    }

    private static void favourite(String memberId, String merchantId) {
        JsonObject f = new JsonObject();
        f.addProperty("memberId", memberId);
        f.addProperty("enshrineType", "3");
        f.addProperty("merchantId", merchantId);
        Db.get().list("enshrines").add(f);
    }
}
