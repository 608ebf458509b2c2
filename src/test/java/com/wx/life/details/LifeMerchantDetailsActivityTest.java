/*
 * Robolectric tests of the life merchant details screen; each test waits for the activity's
 * private merchantDetails field before reading it. The first test opens two merchants and checks
 * their names, three comments and the album's "1/2" counter. It then taps moreButton to favourite
 * L001, matching the stored enshrine row's id, and taps searchButton to start ShareActivity with a
 * ShareBean. The other tests check the toast shown for an unknown id, and that the intro fragment
 * still loads the intro into its WebView after the activity is recreated.
 */
package com.wx.life.details;

import com.wx.Ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.goods.details.ShareActivity;
import com.wx.retrofit.bean.LifeMerchantDetailsBean;
import com.wx.retrofit.bean.ShareBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Db;

import static com.wx.Ui.field;
import static com.wx.life.LifeTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** a life merchant's details, opened from a list with its id and position; favourite and share. */
public class LifeMerchantDetailsActivityTest extends AppTestBase {

    /**
     * Opens the screen with the given id and a fixed longitude and latitude, and returns only once
     * the details have loaded, so callers can read merchantDetails at once.
     */
    private LifeMerchantDetailsActivity open(String merchantId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeMerchantDetailsActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("merchantLongitude", "116.400000");
        intent.putExtra("merchantLatitude", "39.910000");
        LifeMerchantDetailsActivity activity = Robolectric.buildActivity(LifeMerchantDetailsActivity.class, intent).setup().get();
        waitUntil(() -> field(activity, "merchantDetails") != null);
        return activity;
    }

    @Test
    public void showsMerchantsThenFavouritesAndShares() {
        login("13800000001");
        LifeMerchantDetailsActivity other = open("L002");
        LifeMerchantDetailsBean otherDetails = field(other, "merchantDetails");
        assertEquals("东单炸酱面店", otherDetails.getMerchantInfo().getMerchantName());

        LifeMerchantDetailsActivity activity = open("L001");
        LifeMerchantDetailsBean details = field(activity, "merchantDetails");
        assertEquals("王府井烤鸭店", details.getMerchantInfo().getMerchantName());
        assertEquals(3, details.getMerchantCommentList().getList().size());
        // The album row pages through the merchant's two pictures.
        waitUntil(() -> Ui.withText(activity.getWindow().getDecorView(), "1/2") != null);

        Object binding = field(activity, "binding");
        // Tapping moreButton favourites the merchant. The wait polls the details object read
        // earlier, so it needs the favourite id written back into that same object.
        view(binding, "moreButton").performClick();
        waitUntil(() -> details.getMerchantInfo().getFavoriteId() != null);
        assertEquals(str(favouriteOf("U1", "L001"), "enshrineId"), details.getMerchantInfo().getFavoriteId());

        view(binding, "searchButton").performClick();
        // The next started activity is read right after the tap with no wait, so the click has to
        // start the share intent before it returns.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareBean bean = (ShareBean) share.getSerializableExtra("shareBean");
        assertNotNull(bean);
        assertEquals("王府井烤鸭店", bean.getTitle());
    }

    /** a merchant the server no longer holds: the server's message is shown. */
    @Test
    public void goneMerchantShowsTheServersMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeMerchantDetailsActivity.class);
        intent.putExtra("merchantId", "L999");
        intent.putExtra("merchantLongitude", "116.400000");
        intent.putExtra("merchantLatitude", "39.910000");
        // Only setup is needed here, with no login; the server's error comes back as a toast read
        // through Ui.toast.
        Robolectric.buildActivity(LifeMerchantDetailsActivity.class, intent).setup();
        waitUntil(() -> Ui.toast() != null);
        assertEquals("商家不存在", Ui.toast());
    }

    private static JsonObject favouriteOf(String memberId, String merchantId) {
        for (JsonElement e : Db.get().list("enshrines")) {
            JsonObject f = e.getAsJsonObject();
            if (memberId.equals(str(f, "memberId")) && merchantId.equals(str(f, "merchantId"))) return f;
        }
        return null;
    }

    /**
     * Returns null when the key is absent, otherwise the value as a string.
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    /** Turning the phone recreates the screen; the intro page still shows the merchant's intro. */
    @Test
    public void introPageKeepsTheIntroWhenTheScreenIsRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeMerchantDetailsActivity.class);
        intent.putExtra("merchantId", "L001");
        // Unlike open(), no longitude or latitude is passed, so the screen is built from the id
        // alone.
        ActivityController<LifeMerchantDetailsActivity> controller = Robolectric.buildActivity(LifeMerchantDetailsActivity.class, intent).setup();
        waitUntil(() -> field(controller.get(), "merchantDetails") != null);
        // recreate takes the activity through destroy and create, and controller.get() then
        // returns the new instance, so the fields are read again from it.
        controller.recreate();
        LifeMerchantDetailsActivity activity = controller.get();
        waitUntil(() -> field(activity, "merchantDetails") != null);
        // The right tab brings up the intro page; the loop keeps the last
        // LifeMerchantIntroFragment the fragment manager holds.
        view(field(activity, "binding"), "tabRightText").performClick();
        LifeMerchantIntroFragment intro = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LifeMerchantIntroFragment) intro = (LifeMerchantIntroFragment) f;
        }
        WebView webView = field(field(intro, "binding"), "webView");
        // The shadow WebView records the data last passed to loadData-style calls; waiting for it
        // shows the intro was loaded again after recreation.
        waitUntil(() -> shadowOf(webView).getLastLoadData() != null);
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("百年老店，传统挂炉烤鸭。"));
    }
}
