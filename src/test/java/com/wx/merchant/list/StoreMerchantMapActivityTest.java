/*
 * After locate(), the store map shows stores as views that described finds by the store's name;
 * clicking that view opens its window, whose text is format_merchant_name filled with the name,
 * and clicking that text must start MerchantInfoActivity for S001.
 */
package com.wx.merchant.list;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.wx.AppTestBase;
import com.wx.merchant.info.MerchantInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.wx.life.LifeTestSupport.described;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** stores as markers around the user's position (the store tab's location icon); a marker's window opens the store. */
public class StoreMerchantMapActivityTest extends AppTestBase {

    @Test
    public void showsStoresAndOpensOne() {
        locate();
        StoreMerchantMapActivity activity = Robolectric.buildActivity(StoreMerchantMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreMerchantMapActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> described(root, "新东安服饰实体店") != null);

        described(root, "新东安服饰实体店").performClick();
        // Idling the main looper lets the window opened by the marker click show before its text
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        clickText(root, activity.getString(com.pridera.R.string.format_merchant_name, "新东安服饰实体店"));
        Intent info = waitForStarted(activity, MerchantInfoActivity.class);
        assertEquals("S001", info.getStringExtra("merchantId"));
    }
}
