/*
 * Launches X5WebActivity with title and URL extras, checks that the title is shown and the page
 * was loaded, then calls the bridge's register() and checks that the activity finishes with
 * RESULT_OK.
 */
package com.wx.web;

import com.wx.Ui;

import android.app.Activity;
import android.content.Intent;

import com.wx.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.wx.Ui.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** a page in the X5 web view, as a store's website opens it; the page's register() closes it with OK. */
public class X5WebActivityTest extends AppTestBase {

    @Test
    public void showsPageAndRegisterFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebActivity.class);
        intent.putExtra("title", "新东安服饰实体店");
        intent.putExtra("url", "http://127.0.0.1/h5/shop/S001.html");
        X5WebActivity activity = Robolectric.buildActivity(X5WebActivity.class, intent).setup().get();
        assertNotNull(Ui.withText(activity.getWindow().getDecorView(), "新东安服饰实体店"));
        com.tencent.smtt.sdk.WebView webView = field(field(activity, "binding"), "webView");
        // Accepts either the URL the X5 view reports itself or, when that is null, the URL
        // recorded by the shadow of the system WebView it wraps.
        assertEquals("http://127.0.0.1/h5/shop/S001.html", webView.getUrl() != null ? webView.getUrl()
                : shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());

        // X5JsInterface is an inner class, so it is created on this activity; register() is called
        // here as the page's script would call it.
        activity.new X5JsInterface().register();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
