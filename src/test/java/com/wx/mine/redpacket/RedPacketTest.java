package com.wx.mine.redpacket;

import android.content.Intent;
import android.view.View;

import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.cattle.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RedPacketTest extends AppTestBase {

    /** The draw screen as the mine screen opens it after a consumption, once its grid and prize pictures are in. */
    private GetRedPacketActivity openDraws() {
        login("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetRedPacketActivity.class);
        intent.putExtra("lotteryNum", "2");
        intent.putExtra("isConsume", true);
        GetRedPacketActivity draw = Robolectric.buildActivity(GetRedPacketActivity.class, intent).setup().get();
        waitUntil(() -> Screens.rows(Ui.view(draw, "recyclerView")) == 9 && Ui.field(draw, "redPacketInfo") != null);
        return draw;
    }

    /** drawing a packet (as the mine screen opens it) uses a draw on the server and shows the result screen with the prize. */
    @Test
    public void drawsARedPacket() {
        GetRedPacketActivity draw = openDraws();
        Screens.tapRow(Ui.view(draw, "recyclerView"), 4);
        Intent result = waitForStarted(draw, GetRedPacketResultActivity.class);
        assertEquals("1", Db.get().userByMobile("13800000002").get("nowOpencardNum").getAsString());
        assertTrue(result.hasExtra("redPacketPrompt"));
        assertEquals(9, Screens.rows(Ui.view(draw, "recyclerView")));
    }

    /** a second tap while the draw is on its way draws no second time. */
    @Test
    public void aQuickSecondTapDrawsOnce() {
        GetRedPacketActivity draw = openDraws();
        Screens.holder(Ui.view(draw, "recyclerView"), 4).itemView.performClick();
        Screens.holder(Ui.view(draw, "recyclerView"), 5).itemView.performClick();
        waitForStarted(draw, GetRedPacketResultActivity.class);
        Ui.idle();
        assertEquals("1", Db.get().userByMobile("13800000002").get("nowOpencardNum").getAsString());
    }

    /** after paying, the coupons prompt exchanges the consumption's cattle coupons and opens the exchange screen. */
    @Test
    public void exchangesTheCouponsAfterPaying() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CattleCouponsActivity.class);
        intent.putExtra("orderSn", "LO20261120");
        intent.putExtra("couponsCount", "3");
        CattleCouponsActivity prompt = Robolectric.buildActivity(CattleCouponsActivity.class, intent).setup().get();
        ((View) Ui.field(Ui.binding(prompt), "btnCancel")).performClick();
        Intent exchange = waitForStarted(prompt, ExchangeCouponsActivity.class);
        assertEquals("LO20261120", exchange.getStringExtra("orderSn"));
        assertEquals("6", Db.get().userByMobile("13800000001").get("mfNiuNum").getAsString());
        assertTrue(prompt.isFinishing());
    }
}
