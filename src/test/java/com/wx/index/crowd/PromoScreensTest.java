/*
 * Drives three promotional screens in turn inside one test: the crowd-buy list with its countdown,
 * the zero-buy list, and sign-in with its tip. Each screen is built with Robolectric's full setup.
 * Its list is laid out through Screens.list so that row counts and texts can be read. The main
 * looper is advanced by hand where time has to pass.
 */
package com.wx.index.crowd;

import com.wx.Ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wx.AppTestBase;
import com.wx.index.Screens;
import com.wx.index.sign.SignActivity;
import com.wx.index.sign.SignTipActivity;
import com.wx.index.zero.ZeroBuyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromoScreensTest extends AppTestBase {

    /** crowd buy and zero buy open with the sample rows they hold, the crowd countdown stopping at zero; sign-in opens its tip from the calendar, which closes again. */
    @Test
    public void crowdBuyZeroBuyAndSignInOpenAndWork() {
        CrowdBuyActivity crowd = Robolectric.buildActivity(CrowdBuyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrowdBuyActivity.class)).setup().get();
        // Screens.list measures and lays out the first visible list, so its rows exist as child
        // views before the adapter count and row texts are checked.
        RecyclerView crowdList = Screens.list(crowd.getWindow().getDecorView());
        assertEquals(3, crowdList.getAdapter().getItemCount());
        assertNotNull(Ui.withText(crowd.getWindow().getDecorView(), "199牛"));
        // the sample countdown (1 day 2:18:18) runs down to zero and stops there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(28));
        // 28 hours is more than the sample's 1 day 2:18:18 (26 h 18 m 18 s). The clock has
        // therefore run past zero, and this text shows that it stopped at all zeros rather than
        // going below.
        assertNotNull(Ui.withText(crowd.getWindow().getDecorView(), "剩余0天0小时0分钟0秒"));

        ZeroBuyActivity zero = Robolectric.buildActivity(ZeroBuyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZeroBuyActivity.class)).setup().get();
        RecyclerView zeroList = Screens.list(zero.getWindow().getDecorView());
        // Ten rows are expected once setup has finished, with no waiting, so the zero-buy rows
        // must be in place by then.
        assertEquals(10, zeroList.getAdapter().getItemCount());

        SignActivity sign = Robolectric.buildActivity(SignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignActivity.class)).setup().get();
        View root = sign.getWindow().getDecorView();
        // The calendar's listener sits on a handler object nested in the binding rather than on
        // the binding itself. So the handler is fetched first and its clickListener is looked for
        // under the whole decor view.
        Screens.tapIn(root, Ui.field(Ui.binding(sign), "clickHandler"), "clickListener");
        Intent tipIntent = waitForStarted(sign, SignTipActivity.class);
        // The tip is built from the very intent the sign screen started, so whatever extras that
        // screen put in reach the tip unchanged.
        SignTipActivity tip = Robolectric.buildActivity(SignTipActivity.class, tipIntent).setup().get();
        assertNotNull(Ui.withText(tip.getWindow().getDecorView(), "连续签到五天,赠送2银牛"));
        Screens.tap(tip, "mOnClickListener");
        // The tip is checked for finishing right after the tap, so its close listener must finish
        // it at once, without any wait.
        assertTrue(tip.isFinishing());
    }
}
