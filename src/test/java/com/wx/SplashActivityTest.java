package com.wx;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.pridera.R;
import com.wx.guide.GuideActivity;
import com.wx.home.HomeActivity;
import com.wx.location.LocationManager;
import com.wx.retrofit.bean.LocationInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** launch, permissions, first location through the server, the guide on first run, then home. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstLaunchLocatesShowsGuideThenHome_secondLaunchGoesStraightHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        grantRequestedPermissions(splash);
        Intent guideIntent = nextScreen(splash);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        // the first fix went through the server: the area's ids come from it
        LocationInfo located = LocationManager.getInstance(app).getLocationInfo();
        assertEquals("110101", located.getDistrictId());
        assertEquals("东城区", located.getDistrictName());
        assertEquals("北京市北京市东城区东长安街1号", located.getAddress());

        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup();
        ViewPager pages = guide.get().findViewById(R.id.viewPager);
        pages.setCurrentItem(3, false);
        waitUntil(() -> guide.get().findViewById(R.id.tvEnter) != null);
        guide.get().findViewById(R.id.tvEnter).performClick();
        assertTrue(guide.get().isFinishing());

        shadowOf(splash).receiveResult(guideIntent, Activity.RESULT_CANCELED, null);
        assertEquals(HomeActivity.class.getName(), nextScreen(splash).getComponent().getClassName());

        // second launch: no guide
        Activity again = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertEquals(HomeActivity.class.getName(), nextScreen(again).getComponent().getClassName());
    }
}
