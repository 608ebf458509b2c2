/*
 * Robolectric test of the merchant map screen after locate(). It waits for a marker view whose
 * content description is 王府井烤鸭店 and checks that a second merchant's marker is there too. It then
 * clicks the first marker and clicks the text built from format_merchant_name, which opens
 * LifeMerchantDetailsActivity with id L001.
 */
package com.wx.life;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.wx.AppTestBase;
import com.wx.life.details.LifeMerchantDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.wx.life.LifeTestSupport.described;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** nearby life merchants as markers around the user's position (the life tab's location icon); a marker's window opens the merchant. */
public class LifeMerchantMapActivityTest extends AppTestBase {

    @Test
    public void showsNearbyMerchantsAndOpensOne() {
        locate();
        LifeMerchantMapActivity activity = Robolectric.buildActivity(LifeMerchantMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LifeMerchantMapActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> described(root, "王府井烤鸭店") != null);
        assertNotNull(described(root, "东单炸酱面店"));

        described(root, "王府井烤鸭店").performClick();
        // Idling the main looper lets the click's result be drawn before that text is searched
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        clickText(root, activity.getString(com.pridera.R.string.format_merchant_name, "王府井烤鸭店"));
        Intent details = waitForStarted(activity, LifeMerchantDetailsActivity.class);
        assertEquals("L001", details.getStringExtra("merchantId"));
    }
}
