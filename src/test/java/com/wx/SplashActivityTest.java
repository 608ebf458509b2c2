/*
 * Follows the app from the manifest's launcher intent through SplashActivity: it grants the
 * requested permissions, expects the guide on the first launch, checks the first location fix from
 * the server and pages through the guide. The guide's cancelled result is then handed back by
 * hand, after which the splash must start home. A second splash built in the same test must go to
 * home directly. It relies on AppTestBase's fresh start, with no user logged in and no location.
 */
package com.wx;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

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
        // This checks that the manifest's launch intent targets the splash, so the test starts the
        // app as the launcher would.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash asks for permissions while it is set up; nextScreen passes over intents
        // without a component, such as the permission request.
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
        // swiped through page by page, the guide shows its pages in order
        String[] titles = {"发现身边好店", "好物低价直购", "生活服务一站享", "欢迎使用"};
        for (int page = 0; page < titles.length; page++) {
            // Without smooth scrolling, the page's left edge equals the pager's scrollX once it is
            // laid out; waitUntil runs the looper until that happens.
            pages.setCurrentItem(page, false);
            String title = titles[page];
            waitUntil(() -> shownPage(pages) != null);
            assertTrue(Ui.texts(shownPage(pages)).contains(title));
        }
        guide.get().findViewById(R.id.tvEnter).performClick();
        assertTrue(guide.get().isFinishing());

        // Robolectric does not deliver the finished guide's result, so it is passed to the splash
        // here: cancelled, with no data.
        shadowOf(splash).receiveResult(guideIntent, Activity.RESULT_CANCELED, null);
        assertEquals(HomeActivity.class.getName(), nextScreen(splash).getComponent().getClassName());

        // second launch: no guide
        Activity again = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertEquals(HomeActivity.class.getName(), nextScreen(again).getComponent().getClassName());
    }

    /** The page the pager has scrolled to, once laid out. */
    private static View shownPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // A laid-out page is the shown one when its left edge matches the scroll; for example,
            // with pages 360 px wide, page 2 sits at left 720 and matches when scrollX is 720.
            if (page.getWidth() > 0 && page.getLeft() == pages.getScrollX()) return page;
        }
        // Null until layout has run, so the caller's waitUntil keeps polling.
        return null;
    }
}
