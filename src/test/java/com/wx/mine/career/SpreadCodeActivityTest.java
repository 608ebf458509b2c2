package com.wx.mine.career;

import android.content.Intent;

import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.Ui;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class SpreadCodeActivityTest extends AppTestBase {

    /** nothing in the app starts this screen and it loads nothing; started, it shows its promo-code title. */
    @Test
    public void showsThePromoCodeTitle() {
        SpreadCodeActivity spread = Robolectric.buildActivity(SpreadCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpreadCodeActivity.class)).setup().get();
        assertTrue(Ui.texts(spread.getWindow().getDecorView()).contains(spread.getString(R.string.promo_code)));
    }
}
