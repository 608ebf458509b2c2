/*
 * Opens WebActivity with a title and a URL extra, then checks that the page is loaded and the
 * title is shown. It then drives the JavaScript bridge registered as AppJsContext: getlist with
 * type 2 starts LifeMerchantDetailsActivity and type 3 starts MerchantInfoActivity, each given the
 * merchant id as a string.
 */
package com.wx.web;

import com.wx.Ui;

import android.content.Intent;
import android.webkit.WebView;

import com.wx.AppTestBase;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.merchant.info.MerchantInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** a web page with the app's JS bridge, opened as the life tab's banner opens it. */
public class WebActivityTest extends AppTestBase {

    @Test
    public void showsPageAndBridgeOpensMerchants() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("title", "王府井美食节");
        intent.putExtra("url", "http://127.0.0.1/h5/food.html");
        // setup() takes the activity through create, start and resume, so the WebView has been
        // given its URL before it is read.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebActivity activity = controller.get();

        WebView webView = activity.findViewById(com.pridera.R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        // ShadowWebView only records the URL passed to loadUrl, so the loopback address needs no
        // server.
        assertEquals("http://127.0.0.1/h5/food.html", shadow.getLastLoadedUrl());
        assertNotNull(Ui.withText(activity.getWindow().getDecorView(), "王府井美食节"));

        // The page calls AppJsContext.getlist(merchantId, type): 2 opens a life merchant, 3 a store.
        WebActivity.WebJsInterface bridge = (WebActivity.WebJsInterface) shadow.getJavascriptInterface("AppJsContext");
        // The bridge method is called directly on the Java object, as the page's script would call
        // it; the int id 1001 must arrive in the intent as the string "1001".
        bridge.getlist(1001, 2);
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // store screen's intent.
        Intent life = shadowOf(activity).getNextStartedActivity();
        assertEquals(LifeMerchantDetailsActivity.class.getName(), life.getComponent().getClassName());
        assertEquals("1001", life.getStringExtra("merchantId"));
        bridge.getlist(2002, 3);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantInfoActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("2002", store.getStringExtra("merchantId"));
    }
}
