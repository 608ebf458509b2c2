/*
 * Holds and releases the voice button on the voice search page in goods mode, with the recognised
 * text taken from the "stub.speech" system property. It then checks that the goods list starts
 * with that keyword and that the text also shows on the page. Permissions are granted and the
 * property is set before the screen is built, so setup already sees them.
 */
package com.wx.home.search;

import com.wx.Ui;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.wx.AppTestBase;
import com.wx.goods.GoodsListActivity;
import com.wx.goods.Views;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** hold to talk on the voice search page; what was said opens the goods results. */
public class VoiceSearchActivityTest extends AppTestBase {

    /**
     * This runs after the test even when an assertion fails, so the spoken text never reaches a
     * later test.
     */
    @After
    public void forgetSpeech() {
        System.clearProperty("stub.speech");
    }

    @Test
    public void spokenKeywordOpensGoodsResults() {
        // The permissions are granted on the application before the screen is built, so any
        // permission checks made during setup pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // What the user says into the microphone (the speech stand-in reads it).
        System.setProperty("stub.speech", "衬衫");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceSearchActivity.class);
        intent.putExtra("searchType", SearchActivity.SearchType.Goods);
        VoiceSearchActivity activity = Robolectric.buildActivity(VoiceSearchActivity.class, intent).setup().get();

        // The button is reached through the private mBinding field, since the test has no id for
        // it.
        View button = Ui.field(Ui.field(activity, "mBinding"), "voiceButton");
        long t = SystemClock.uptimeMillis();
        // Both events share downTime t and the same point, 10,10, so the release lands inside the
        // button 800 ms after the press.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 10, 10, 0));

        // Recognition and navigation finish asynchronously, so the test waits until a start is
        // queued.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("衬衫", next.getStringExtra("keyWord"));
        // Besides starting the results, the page itself shows the recognised word.
        assertNotNull(Ui.withText(Views.root(activity), "衬衫"));
    }
}
