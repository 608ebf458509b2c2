package com.wx.discount.ui;

import com.wx.Ui;

import android.support.v7.app.AppCompatActivity;

import com.wx.AppTestBase;
import com.wx.goods.Views;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * the discount merchants tabs. Nothing in the app hosts this fragment, so it is shown here in a
 * plain screen, as a host would add it.
 */
public class DiscountFragmentTest extends AppTestBase {

    @Test
    public void showsFiveTabsOfSampleMerchants() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DiscountFragment()).commitNow();

        waitUntil(() -> Ui.shows(host, "示例商铺"));
        List<String> texts = Ui.texts(Views.root(host));
        assertEquals(5, Collections.frequency(texts, "全部"));
        assertTrue(texts.contains("活动名称:全场夏季上新8.8折欢迎选购"));
    }
}
