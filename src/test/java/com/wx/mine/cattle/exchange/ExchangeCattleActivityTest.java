package com.wx.mine.cattle.exchange;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.cattle.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ExchangeCattleActivityTest extends AppTestBase {

    private ExchangeCattleActivity exchange;
    private Object binding;

    @Before
    public void open() {
        login("13800000001");
        exchange = Robolectric.buildActivity(ExchangeCattleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeCattleActivity.class)).setup().get();
        binding = Ui.field(exchange, "amountBinding");
        waitUntil(() -> Ui.field(exchange, "config") != null);
    }

    private void pay(String money) {
        EditText edit = (EditText) Ui.field(binding, "editMoney");
        edit.setText(money);
        ((RadioButton) Ui.field(binding, "radioAlipay")).setChecked(true);
        Ui.idle();
        ((View) Ui.field(binding, "linkText")).performClick();
    }

    /**
     * paying 30 (a multiple of the server's step, no preset) by Alipay opens a payment of 30 for
     * 33 gold cattle; the stand-in answers "not paid", so no gold is added.
     */
    @Test
    public void alipayOpensAnUnpaidPurchase() {
        pay("30");
        waitUntil(() -> Db.get().list("moneyPayments").size() == 1);
        JsonObject payment = Db.get().list("moneyPayments").get(0).getAsJsonObject();
        assertEquals("30.00", payment.get("amount").getAsString());
        assertEquals("33.00", payment.get("niu").getAsString());
        assertEquals("unpaid", payment.get("status").getAsString());
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exchange.isFinishing());
        assertEquals("120.50", Db.get().userByMobile("13800000001").get("remainGoldNiu").getAsString());
    }

    /** an empty amount shows the screen's message and asks the server nothing. */
    @Test
    public void emptyAmountShowsTheMessage() {
        pay("");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Db.get().list("moneyPayments").size());
    }

    /** without a preset, an amount that is not a multiple of the server's step is refused on the screen. */
    @Test
    public void amountOffTheStepIsRefused() {
        pay("15");
        assertEquals("15", ((EditText) Ui.field(binding, "editMoney")).getText().toString());
        assertEquals(exchange.getString(com.pridera.R.string.format_exchange_tip, "10"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Db.get().list("moneyPayments").size());
    }
}
