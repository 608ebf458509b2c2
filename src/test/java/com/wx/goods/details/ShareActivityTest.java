/*
 * Checks sharing from the goods details. Tapping ivCollect starts ShareActivity with a ShareBean
 * carrying the goods title and picture. A tap on the sheet's first content child closes it, and
 * picking 微信 stores one share count in Db and closes the sheet. No login is made, so the count is
 * expected under the anonymous key.
 */
package com.wx.goods.details;

import com.wx.Ui;

import android.content.Intent;
import android.view.ViewGroup;

import com.wx.AppTestBase;
import com.wx.goods.Views;
import com.wx.retrofit.bean.ShareBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** share the goods from its details page to WeChat; the share is counted; the sheet's empty area closes it. */
public class ShareActivityTest extends AppTestBase {

    @Test
    public void goodsDetailsHandOnTheGoodsAndTheShareIsCounted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", "101");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        waitUntil(() -> Ui.shows(details, "纯棉短袖T恤"));

        // The share button starts the share screen, and the recorded intent carries the ShareBean.
        Views.click(Ui.view(details, "ivCollect"));
        Intent shareIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), shareIntent.getComponent().getClassName());
        ShareBean shared = (ShareBean) shareIntent.getSerializableExtra("shareBean");
        assertEquals("纯棉短袖T恤", shared.getTitle());
        assertEquals("http://img.example/goods/101a.jpg", shared.getPictureUrl());

        // a tap on the sheet's empty area closes it
        ShareActivity closed = Robolectric.buildActivity(ShareActivity.class, shareIntent).setup().get();
        ((ViewGroup) closed.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Closing must happen at once, with no wait after the click.
        assertTrue(closed.isFinishing());

        // A fresh screen is built from the same intent, since the first one is already finishing.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shareIntent).setup().get();
        assertFalse(share.isFinishing());
        Ui.tapText(share, "微信");

        // The count may appear after the tap returns, so the key is awaited first; exactly 1 is
        // then expected, and the sheet must be finishing.
        waitUntil(() -> Db.get().object("shareCounts").has("anonymous"));
        assertEquals(1, Db.get().object("shareCounts").get("anonymous").getAsInt());
        assertTrue(share.isFinishing());
    }
}
