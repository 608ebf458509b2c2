/*
 * Robolectric test of the scan-registration landing screen. It starts the screen with a
 * "recommend" extra and taps its three click listeners by field name through Screens.tap, checking
 * the intent each tap starts. The guide and about taps open WebActivity with a title and a URL
 * from ApiClient and leave the screen open. The register tap passes the same recommend value on to
 * RegisterAccountActivity and finishes the landing screen, so it has to come last.
 */
package com.wx.index.scan;

import android.content.Intent;

import com.wx.AppTestBase;
import com.wx.index.Screens;
import com.wx.mine.register.RegisterAccountActivity;
import com.wx.retrofit.ApiClient;
import com.wx.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ScanRegisterActivityTest extends AppTestBase {

    /** the landing page opens the novice guide and about pages, and registration with the extras it came with, then closes. */
    @Test
    public void guideAboutAndRegisterWithTheGivenExtras() {
        ScanRegisterActivity landing = Robolectric.buildActivity(ScanRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanRegisterActivity.class).putExtra("recommend", "RC1001"))
                .setup().get();

        Screens.tap(landing, "mSecondClickListener");
        Intent guide = waitForStarted(landing, WebActivity.class);
        assertEquals("新手指南", guide.getStringExtra("title"));
        assertEquals(ApiClient.NEW_GUIDE_URL, guide.getStringExtra("url"));

        Screens.tap(landing, "mFirstClickListener");
        Intent about = waitForStarted(landing, WebActivity.class);
        assertEquals("关于我们", about.getStringExtra("title"));
        assertEquals(ApiClient.ABOUT_US_URL, about.getStringExtra("url"));
        // Both web pages open over the landing screen, so it must still be alive here; only the
        // register tap below finishes it.
        assertFalse(landing.isFinishing());

        Screens.tap(landing, "mThirdClickListener");
        Intent register = waitForStarted(landing, RegisterAccountActivity.class);
        assertEquals("RC1001", register.getStringExtra("recommend"));
        assertTrue(landing.isFinishing());
    }
}
