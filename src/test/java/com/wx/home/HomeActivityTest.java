/*
 * Drives the home screen's tab row, back handling and hold-to-talk voice search. Tab clicks move
 * the view pager. Without a login, the Mine tab starts the login screen and the page stays where
 * it was. Back presses first return to page 0, then show a toast, then finish. A press-and-release
 * on the voice icon turns the text in the "stub.speech" system property into a saved shop search.
 */
package com.wx.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.home.search.list.SearchListActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.bean.SearchHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class HomeActivityTest extends AppTestBase {

    /** the four tabs switch the pages; Mine without a login opens the login; back twice within 3 s leaves. */
    @Test
    public void tabsSwitchPages_mineNeedsLogin_backTwiceLeaves() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        // The pager starts on the first page.
        assertEquals(0, pager.getCurrentItem());

        home.findViewById(R.id.tvLife).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.tvLife).isSelected());
        home.findViewById(R.id.tvStore).performClick();
        assertEquals(2, pager.getCurrentItem());

        // No login has been made in this test, so Mine starts the login screen instead of
        // switching pages, and the pager stays on 2.
        home.findViewById(R.id.tvMine).performClick();
        waitForStarted(home, LoginActivity.class);
        assertEquals(2, pager.getCurrentItem());

        // Back from a page other than the first returns to page 0 instead of leaving.
        home.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        // Back on page 0 only shows the press-again toast and keeps the screen open.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        // A third press right after finishes the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** hold the voice button, speak, release: the recognised text is saved to the history and searched. */
    @Test
    public void holdToTalk_savesTheTextAndOpensTheSearchList() {
        // The property is set before the screen is built and cleared in finally, so the recognised
        // text never carries over into other tests in the same JVM.
        System.setProperty("stub.speech", "烤鸭");
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
            grantRequestedPermissions(home);
            View voice = home.findViewById(R.id.ivVoice);
            // Both events share downTime t, and the up comes 800 ms later, so the gesture is a
            // hold rather than a quick tap.
            long t = SystemClock.uptimeMillis();
            voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            voice.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 10, 12, 0));
            Intent search = waitForStarted(home, SearchListActivity.class);
            assertEquals("烤鸭", search.getStringExtra("keyWord"));
            // Checking for null first makes a missing history list fail as an assertion rather
            // than as a NullPointerException on contains.
            assertNotNull(SearchHistory.read().getShopList());
            assertTrue(SearchHistory.read().getShopList().contains("烤鸭"));
        } finally {
            System.clearProperty("stub.speech");
        }
    }
}
