/*
 * Robolectric tests of paying with the user's own payment code. PayCodeActivity shows a code that
 * the test finds in the fake server's "paymentCodes" table. HomeRoutes.merchantScanned then plays
 * a merchant scanning that code with an amount, and the screen must start ScanPayActivity with the
 * code's id and random value and then finish. Another test ages the waiting code by setting
 * createdAt to 0 and expects the screen to replace it by itself. The last test opens
 * ScanPayActivity directly and checks the locked amount, the missing-channel toast and the order
 * written for an Alipay attempt.
 */
package com.wx.index.scanpay;

import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.index.Screens;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.PaymentCodeApi;
import com.wx.retrofit.bean.PaymentCodeBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Db;
import server.routes.HomeRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PayCodeTest extends AppTestBase {

    /**
     * Gives null when the key is absent or holds JSON null, so callers can compare with
     * "x".equals(...) without a null check.
     */
    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    /** The user's payment code that is waiting to be scanned. */
    private static JsonObject waitingCode() {
        // Walks every code and keeps the last one of member U1 whose statusCode is "0", or null if
        // there is none; the wait conditions below test for that null.
        JsonObject found = null;
        for (com.google.gson.JsonElement e : Db.get().list("paymentCodes")) {
            JsonObject c = e.getAsJsonObject();
            if ("U1".equals(str(c, "memberId")) && "0".equals(str(c, "statusCode"))) found = c;
        }
        return found;
    }

    private PayCodeActivity open() {
        return Robolectric.buildActivity(PayCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayCodeActivity.class)).setup().get();
    }

    /** my code is shown; once a merchant scans it and asks an amount, the pay screen opens with that merchant and amount. */
    @Test
    public void showsMyCode_andOpensThePayScreenOnceAMerchantScansIt() {
        login("13800000001");
        PayCodeActivity screen = open();
        ImageView code = (ImageView) Ui.field(Ui.binding(screen), "barCodeImage");
        // Waiting for the drawable gives the screen time to fetch and draw a code before the table
        // is read.
        waitUntil(() -> code.getDrawable() != null);
        JsonObject shown = waitingCode();
        assertNotNull(shown);

        assertTrue(HomeRoutes.merchantScanned(str(shown, "paymentCodeId"), "L001", "500.00"));
        Intent pay = waitForStarted(screen, ScanPayActivity.class);
        assertEquals("L001", pay.getStringExtra("merchantId"));
        assertEquals("500.00", pay.getStringExtra("payPrice"));
        assertEquals(str(shown, "paymentCodeId"), pay.getStringExtra("paymentCodeId"));
        assertEquals(str(shown, "paymentCodeRandom"), pay.getStringExtra("paymentCodeRandom"));
        assertTrue(screen.isFinishing());
    }

    /** A code nobody scanned in time stops being valid: the screen gets and shows a new one by itself. */
    @Test
    public void anExpiredCodeIsReplacedByANewOne() {
        login("13800000001");
        PayCodeActivity screen = open();
        // Waits until the screen's own paymentCodeId field matches the stored waiting code, so
        // first below names the code actually on screen.
        waitUntil(() -> waitingCode() != null && str(waitingCode(), "paymentCodeId").equals(Ui.field(screen, "paymentCodeId")));
        String first = str(waitingCode(), "paymentCodeId");
        // The write is made while holding the Db instance's monitor. A createdAt of 0 puts the
        // code far in the past, so the screen should treat it as no longer valid and fetch a new
        // one.
        synchronized (Db.get()) {
            waitingCode().addProperty("createdAt", 0L);
        }
        waitUntil(() -> waitingCode() != null && !first.equals(Ui.field(screen, "paymentCodeId")));
        assertEquals(str(waitingCode(), "paymentCodeId"), Ui.field(screen, "paymentCodeId"));
        assertFalse(screen.isFinishing());
    }

    /** the scanned amount is fixed; with no channel chosen nothing is ordered; paying by Alipay (which answers not paid) makes the order, ties it to the code and reports the failure. */
    @Test
    public void paysTheScannedAmount_andReportsTheOutcomeForTheCode() {
        login("13800000001");
        // Creates a code straight through the Retrofit API, blocking for its first result, so this
        // test needs no PayCodeActivity.
        PaymentCodeBean code = ApiClient.getRetrofit().create(PaymentCodeApi.class).addPaymentCode().toBlocking().first();
        assertTrue(HomeRoutes.merchantScanned(code.paymentCodeId, "L001", "500.00"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanPayActivity.class)
                .putExtra("merchantId", "L001").putExtra("payPrice", "500.00")
                .putExtra("paymentCodeId", code.paymentCodeId).putExtra("paymentCodeRandom", code.paymentCodeRandom);
        ScanPayActivity pay = Robolectric.buildActivity(ScanPayActivity.class, intent).setup().get();
        Object binding = Ui.binding(pay);
        waitUntil(() -> Ui.field(binding, "payInfo") != null);
        android.widget.EditText price = (android.widget.EditText) Ui.field(binding, "editPayPrice");
        assertEquals("500.00", price.getText().toString());
        assertFalse(price.isEnabled());

        // Counting lineOrders before the tap lets the next assertion show that a tap with no
        // payment channel creates no order.
        int ordersBefore = Db.get().list("lineOrders").size();
        Screens.tap(pay, "clickListener");
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(ordersBefore, Db.get().list("lineOrders").size());

        ((android.widget.RadioButton) Ui.field(binding, "radioPayA")).setChecked(true);
        Screens.tap(pay, "clickListener");
        JsonObject stored = Db.get().find("paymentCodes", "paymentCodeId", code.paymentCodeId);
        // The row is fetched once and then polled, so this wait depends on later writes reaching
        // this same object. The orderId it then holds leads to the order checked below.
        waitUntil(() -> "1".equals(str(stored, "paymentResult")));
        JsonObject order = Db.get().find("lineOrders", "orderId", str(stored, "orderId"));
        assertNotNull(order);
        assertEquals("L001", str(order, "merchantId"));
        assertEquals("500.00", str(order, "price"));
        assertEquals("unpaid", str(order, "status"));
        assertFalse(pay.isFinishing());
    }
}
