package com.wx.index.salesactivity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.home.HomeActivity;
import com.wx.index.Screens;
import com.wx.index.nearby.NearbyMerchantActivity;
import com.wx.mine.cattle.CattleActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.AppApi;
import com.wx.retrofit.bean.ActivityCache;
import com.wx.retrofit.bean.ActivityInfoBean;
import com.wx.retrofit.bean.LoginUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromotionTest extends AppTestBase {

    private HomeActivity openHome() {
        return Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
    }

    /** after the update check the home screen shows the area's first open promotion; with none open, the nearby popup. */
    @Test
    public void homeShowsTheFirstOpenPromotionOfTheArea_orElseTheNearbyPopup() {
        locate();
        HomeActivity home = openHome();
        Intent popup = waitForStarted(home, SalesPromotionActivity.class);
        ActivityInfoBean shown = (ActivityInfoBean) popup.getSerializableExtra("infoBean");
        assertEquals("新春红包节", shown.getActivityName());
        // the open "spro.html" activity is kept for the crowd-buy entry (crowOpen is "1")
        assertTrue(ActivityCache.read().getH5Url().endsWith("spro.html"));

        for (JsonElement e : Db.get().list("appActivities")) e.getAsJsonObject().addProperty("isOpen", "0");
        HomeActivity again = openHome();
        waitForStarted(again, NearbyMerchantActivity.class);
    }

    private SalesPromotionActivity popup;
    private LoginUser user;

    /** the popup shows the promotion's picture; tapping it asks for a login, then the popup opens the activity page (its intent is returned). */
    private Intent openActivityPage() {
        locate();
        ActivityCache activities = ApiClient.getRetrofit().create(AppApi.class)
                .loadAppActivities("110000", "110100", "110101").toBlocking().first();
        ActivityInfoBean spro = activities.getActivityInfoList().get(0);
        popup = Robolectric.buildActivity(SalesPromotionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SalesPromotionActivity.class).putExtra("infoBean", spro))
                .setup().get();
        waitUntil(() -> ((ImageView) Ui.field(Ui.binding(popup), "promotionImage")).getDrawable() != null);

        Screens.tap(popup, "promotionClickListener");
        Intent loginIntent = waitForStarted(popup, LoginActivity.class);
        user = login("13800000001");
        shadowOf(popup).receiveResult(loginIntent, Activity.RESULT_OK, null);
        return waitForStarted(popup, ActivityDetailActivity.class);
    }

    /** the popup shows the promotion's picture; tapping it asks for a login, then opens the activity page, whose JS bridge opens the cattle screen. */
    @Test
    public void promotionOpensTheActivityPageAfterLogin() {
        Intent detail = openActivityPage();
        String url = detail.getStringExtra("url");
        assertTrue(url, url.startsWith("http://www.store.example/phone/spro.html?provinceId=110000&cityId=110100&districtId=110101&tagId=T8"));
        assertTrue(url, url.endsWith("&token=" + user.getToken()));
        assertTrue(popup.isFinishing());

        ActivityDetailActivity page = Robolectric.buildActivity(ActivityDetailActivity.class, detail).setup().get();
        WebView web = (WebView) Ui.field(Ui.binding(page), "webView");
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        ActivityDetailActivity.JsBridge bridge = (ActivityDetailActivity.JsBridge) shadowOf(web).getJavascriptInterface("AppJsContext");
        assertNotNull(bridge);
        bridge.sendhb();
        Intent cattle = waitForStarted(page, CattleActivity.class);
        assertEquals(CattleActivity.CattleType.Silver, cattle.getSerializableExtra("cattleType"));
    }

    /** the activity page keeps to its own site: a link there opens in it, a link to another site does not. */
    @Test
    public void activityPageOpensNoLinkToAnotherSite() {
        ActivityDetailActivity page = Robolectric.buildActivity(ActivityDetailActivity.class, openActivityPage()).setup().get();
        WebView web = (WebView) Ui.field(Ui.binding(page), "webView");
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "http://www.store.example/phone/spro.html?tab=2"));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://www.other.example/phone/spro.html"));
    }

    /** a promotion withdrawn as its popup opens: its picture can't be had, the error is told and no loading stays over the popup. */
    @Test
    public void aWithdrawnPromotionLeavesNoLoadingOverThePopup() {
        locate();
        ActivityInfoBean spro = ApiClient.getRetrofit().create(AppApi.class)
                .loadAppActivities("110000", "110100", "110101").toBlocking().first().getActivityInfoList().get(0);
        Db.get().list("appActivities").remove(0);
        SalesPromotionActivity popup = Robolectric.buildActivity(SalesPromotionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SalesPromotionActivity.class).putExtra("infoBean", spro))
                .setup().get();
        waitUntil(() -> "网络请求错误,请重试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(((android.app.Dialog) Ui.field(popup, "loadingDialog")).isShowing());
    }
}
