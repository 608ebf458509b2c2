package com.wx.store;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.databinding.StoreBinding;
import com.wx.home.decor.StoreFragment;
import com.wx.home.decor.StoreMerchantAdapter;
import com.wx.retrofit.bean.MerchantFilterItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import server.Db;

import static com.wx.Ui.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** the stores of one category around the user, as a home menu entry (type 3) opens the store tab's list; the category, area and sort tabs open their own panels. */
public class StoreMerchantListActivityTest extends AppTestBase {

    @Test
    public void listsStoresOfTheMenuCategory() {
        locate();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreMerchantListActivity.class);
        intent.putExtra("filterCategory", new MerchantFilterItem("t2", "数码"));
        StoreMerchantListActivity activity = Robolectric.buildActivity(StoreMerchantListActivity.class, intent).setup().get();
        waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof StoreFragment);
        StoreMerchantAdapter adapter = field(fragment, "merchantAdapter");
        waitUntil(() -> adapter.getContentCount() > 0);

        assertEquals(stores("t2"), shown(adapter));
        assertEquals("S002", adapter.getMerchant(0).getMerchantId());

        // the category tab: 服饰's second level shows beside it, and 男装 (then its own level's 全部) lists the 服饰 stores: none is filed under 男装
        View root = activity.getWindow().getDecorView();
        StoreBinding binding = field(fragment, "binding");
        clickText(root, "数码");
        waitUntil(() -> Ui.shows(activity, "服饰"));
        clickText(root, "服饰");
        waitUntil(() -> Ui.shows(activity, "男装"));
        clickText(binding.nearbyRecyclerView, "男装");
        waitUntil(() -> Ui.withText(binding.typeRecyclerView, "全部") != null);
        clickText(binding.typeRecyclerView, "全部");
        waitUntil(() -> stores("t1").equals(shown(adapter)));

        // the area tab: 热门商圈 shows the city's circles beside it
        clickText(root, "附近");
        waitUntil(() -> Ui.shows(activity, "热门商圈"));
        clickText(root, "热门商圈");
        waitUntil(() -> Ui.shows(activity, "王府井商圈"));
        clickText(root, "王府井商圈");
        waitUntil(() -> !binding.sortListRecyclerView.isShown());
        waitUntil(() -> shown(adapter).equals(new HashSet<>(java.util.Arrays.asList("S001", "S007", "S013", "S019"))));

        // the sort tab: its options show in its panel only while it is open; 按人气 puts the most
        // favourited store first
        String last = adapter.getMerchant(adapter.getContentCount() - 1).getMerchantId();
        favourite("U1", last);
        favourite("U2", last);
        clickText(root, "排序");
        waitUntil(() -> Ui.shows(activity, "按人气"));
        clickText(binding.recyclerViewSort, "按人气");
        assertFalse(binding.recyclerViewSort.isShown());
        assertTrue(Ui.shows(activity, "按人气"));
        waitUntil(() -> adapter.getContentCount() > 0 && last.equals(adapter.getMerchant(0).getMerchantId()));
    }

    private static void favourite(String memberId, String merchantId) {
        JsonObject f = new JsonObject();
        f.addProperty("memberId", memberId);
        f.addProperty("enshrineType", "3");
        f.addProperty("merchantId", merchantId);
        Db.get().list("enshrines").add(f);
    }

    /** The ids of the seeded stores of the category in the located district. */
    private static Set<String> stores(String catId) {
        Set<String> expected = new HashSet<>();
        for (JsonElement e : Db.get().list("storeMerchants")) {
            JsonObject m = e.getAsJsonObject();
            if (catId.equals(m.get("catId").getAsString()) && "110101".equals(m.get("districtId").getAsString())) {
                expected.add(m.get("id").getAsString());
            }
        }
        return expected;
    }

    private static Set<String> shown(StoreMerchantAdapter adapter) {
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < adapter.getContentCount(); i++) shown.add(adapter.getMerchant(i).getMerchantId());
        return shown;
    }
}
