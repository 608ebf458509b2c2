package com.wx.goods.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.wx.AppTestBase;
import com.wx.Ui;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * a merchant's goods. Nothing in the app hosts this fragment, so it is shown here in a plain
 * screen, as a host would add it with its arguments.
 */
public class MerchantGoodsFragmentTest extends AppTestBase {

    /** the fragment lists the goods of the merchant it is given, and only those. */
    @Test
    public void listsTheGoodsOfTheMerchantItIsGiven() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("merchantId", "S001");
        args.putInt("merchantType", 3);
        MerchantGoodsFragment goods = new MerchantGoodsFragment();
        goods.setArguments(args);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, goods).commitNow();

        waitUntil(() -> Ui.shows(host, "纯棉短袖T恤"));
        assertTrue(Ui.shows(host, "棉麻休闲衬衫"));
        assertFalse(Ui.shows(host, "保温不锈钢水杯"));
    }
}
