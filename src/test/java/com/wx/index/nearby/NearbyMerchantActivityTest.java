/*
 * Checks the nearby-merchant popup. After locate it loads a page of merchants, and a row tap opens
 * that merchant's details and closes the popup. On a second popup, the action button sets result
 * code 1 and closes it.
 */
package com.wx.index.nearby;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.index.Screens;
import com.wx.life.LifeContentAdapter;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeListPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NearbyMerchantActivityTest extends AppTestBase {

    private NearbyMerchantActivity open() {
        return Robolectric.buildActivity(NearbyMerchantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NearbyMerchantActivity.class)).setup().get();
    }

    /** the popup lists the merchants near the located area; a tap opens the merchant; the action button asks home for the life tab. */
    @Test
    public void listsNearbyMerchants_tapOpensOne_actionAsksForTheLifeTab() {
        locate();
        NearbyMerchantActivity popup = open();
        LifeContentAdapter adapter = (LifeContentAdapter) Ui.field(popup, "adapter");
        // The test first waits for any content, then asserts exactly 20, so the full first page
        // must have arrived.
        waitUntil(() -> adapter.getContentCount() > 0);
        assertEquals(20, adapter.getContentCount());

        RecyclerView list = Screens.list(popup.getWindow().getDecorView());
        // The expected merchant is read from the adapter's own loaded data, so the check does not
        // rest on a fixed server order.
        LifeContentItemBean first = ((LifeListPage) Ui.field(adapter, "data")).getResultList().get(0);
        list.getChildAt(0).performClick();
        Intent details = waitForStarted(popup, LifeMerchantDetailsActivity.class);
        assertEquals(first.getMerchantId(), details.getStringExtra("merchantId"));
        assertTrue(popup.isFinishing());

        // A second popup is opened because the first one is already finishing.
        NearbyMerchantActivity again = open();
        Screens.tap(again, "actionClickListener");
        ShadowActivity shadow = shadowOf(again);
        // Only the result code is checked, not any data sent back with it.
        assertEquals(1, shadow.getResultCode());
        assertTrue(again.isFinishing());
    }
}
