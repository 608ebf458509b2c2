package com.wx.mine.cattle.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.cattle.Screens;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.WalletApi;
import com.wx.retrofit.bean.WalletBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawActivityTest extends AppTestBase {

    /**
     * nothing in the app starts this screen; it is started with the intent it reads (the gold
     * balance from the server). Withdrawing 100 to the approved card with the pay password takes 100
     * from the gold balance and records a pending withdrawal; the screen shows the fee rate.
     */
    @Test
    public void withdrawsGoldToTheCard() {
        JsonObject user = Db.get().userByMobile("13800000002");
        user.addProperty("remainGoldNiu", "250.00");
        user.addProperty("payPassword", "123456");
        login("13800000002");
        WalletBean balance = ApiClient.getRetrofit().create(WalletApi.class).fetchRemainNiu().toBlocking().first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class);
        intent.putExtra("goldCattleBalanceBean", balance);
        ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class, intent).setup();
        WithdrawActivity withdraw = controller.get();
        assertTrue(Ui.shows(withdraw, "提现收取1.00%手续费"));

        Ui.type(withdraw, "amountInput", "100");
        Ui.tap(withdraw, "submitButton");
        Screens.enterPassword("123456");
        waitUntil(withdraw::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        assertEquals("150.00", user.get("remainGoldNiu").getAsString());
        JsonObject pending = Db.get().list("goldWithdrawals").get(0).getAsJsonObject();
        assertEquals("100.00", pending.get("money").getAsString());
        assertEquals("C9", pending.get("bankCardId").getAsString());
    }
}
