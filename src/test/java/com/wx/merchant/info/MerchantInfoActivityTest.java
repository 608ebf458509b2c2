/*
 * Opens store S001 for a logged-in user, waits until merchantDetail is loaded and checks its name
 * and two goods, then taps ivCheck to follow the store and looks for the enshrines record this
 * creates.
 */
package com.wx.merchant.info;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridera.refresh.RefreshAdapter;
import com.wx.AppTestBase;
import com.wx.retrofit.bean.MerchantListResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static com.wx.Ui.field;
import static com.wx.life.LifeTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** a store with its goods, opened from the store list with its id; follow it. */
public class MerchantInfoActivityTest extends AppTestBase {

    @Test
    public void showsStoreAndGoodsThenFollows() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantInfoActivity.class);
        intent.putExtra("merchantId", "S001");
        MerchantInfoActivity activity = Robolectric.buildActivity(MerchantInfoActivity.class, intent).setup().get();
        // The field is read by name on every poll, since it is set only once the detail has
        // loaded.
        waitUntil(() -> field(activity, "merchantDetail") != null);
        MerchantListResult detail = field(activity, "merchantDetail");
        assertEquals("新东安服饰实体店", detail.getMerchant().getMerchantName());
        assertEquals(2, detail.getResultList().size());

        Object binding = field(activity, "binding");
        view(binding, "ivCheck").performClick();
        waitUntil(() -> followOf("U1", "S001") != null);
        // A followed store is recorded with enshrineType 3; U1 is the member id expected for the
        // logged-in mobile.
        assertEquals("3", followOf("U1", "S001").get("enshrineType").getAsString());
    }

    /**
     * Returns the first enshrines entry for the member and merchant, or null; the lock on the Db
     * instance keeps code that also synchronizes on it from running during the scan.
     */
    private static JsonObject followOf(String memberId, String merchantId) {
        synchronized (Db.get()) {
            for (JsonElement e : Db.get().list("enshrines")) {
                JsonObject f = e.getAsJsonObject();
                if (memberId.equals(f.get("memberId").getAsString()) && merchantId.equals(f.get("merchantId").getAsString())) return f;
            }
            return null;
        }
    }
}
