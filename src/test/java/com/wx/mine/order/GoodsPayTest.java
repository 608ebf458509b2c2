/*
 * Robolectric tests of the two goods checkouts: the cash checkout (WeChat or Alipay) and the
 * cattle-balance checkout with its pay password. Each test gets a checkout intent from checkout(),
 * drives the screen through Ui taps, and then checks two things: the rows in the server's Db and
 * the screen the checkout starts next. The balance tests call checkout() before they edit the
 * user's record in Db. checkout() logs in and loads the fixtures, so the edit lands after that and
 * before the activity is built and reads it.
 */
package com.wx.mine.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.order.normal.pay.GoodsCashPayActivity;
import com.wx.mine.order.normal.pay.GoodsCattlePayActivity;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.order.operation.OrderOperationResultActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.OrderApi;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.pridera.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** pay with WeChat (or Alipay), pay with the cattle balance and the pay password. */
public class GoodsPayTest extends AppTestBase {

    /** The pay info the order list or details fetch before opening a checkout. */
    private Intent checkout(Class<?> screen, String orderId) {
        // Logs in and loads the fixture orders before the pay-info request, so the request finds
        // the order in the server's data.
        login("13800000001");
        OrderFixtures.load();
        // toBlocking().first() waits for the single response, so the bean is complete before the
        // intent is built.
        OrderPayInfoBean info = ApiClient.getRetrofit().create(OrderApi.class).orderPayInfo(orderId).toBlocking().first();
        info.setOrderType("order");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The checkouts read the bean from the "orderPayInfoBean" extra, the same key
        // OrderDetailsTest reads from the intent the details screen starts.
        intent.putExtra("orderPayInfoBean", info);
        return intent;
    }

    @Test
    public void weChatPaymentStaysUnpaidUntilThePaymentIsMade() {
        GoodsCashPayActivity activity = Robolectric.buildActivity(GoodsCashPayActivity.class,
                checkout(GoodsCashPayActivity.class, "9001")).setup().get();
        Ui.tap(activity, "wechatPayText");
        // Waits on both conditions: the server has recorded the payment, and the checkout has set
        // the static WeChat result callback. Without the second check, onPaySuccess below could be
        // called on null.
        waitUntil(() -> Db.get().list("payments").size() == 1 && WXPayEntryActivity.payResultCallback != null);
        // The stand-in answers nothing: the order stays unpaid and the checkout stays open.
        assertEquals(0, OrderFixtures.order("9001").get("orderStatus").getAsInt());
        // While the order is unpaid the checkout starts no screen, and the result screen only
        // comes after the success callback.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The user pays in WeChat (test code plays WeChat and its report to the server's data).
        Db.get().list("payments").get(0).getAsJsonObject().addProperty("status", "paid");
        OrderFixtures.order("9001").addProperty("orderStatus", 1);
        WXPayEntryActivity.payResultCallback.onPaySuccess();
        Intent result = waitForStarted(activity, OrderOperationResultActivity.class);
        assertEquals(OperationType.Pay, result.getSerializableExtra("operationType"));
        assertEquals("9001", result.getStringExtra("orderId"));
        // After starting the result screen, the checkout finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alipayPaymentNotMadeLeavesTheOrderUnpaid() {
        GoodsCashPayActivity activity = Robolectric.buildActivity(GoodsCashPayActivity.class,
                checkout(GoodsCashPayActivity.class, "9001")).setup().get();
        Ui.tap(activity, "alipayText");
        // The Alipay SDK answers that nothing was paid: the checkout says so and stays open.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The tap still created one payment row, but the order stays at status 0 and no screen
        // opens.
        assertEquals(1, Db.get().list("payments").size());
        assertEquals(0, OrderFixtures.order("9001").get("orderStatus").getAsInt());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paysWithTheCattleBalanceAndPayPassword() {
        Intent intent = checkout(GoodsCattlePayActivity.class, "9002");
        Db.get().userByMobile("13800000001").addProperty("payPassword", "123456");
        GoodsCattlePayActivity activity = Robolectric.buildActivity(GoodsCattlePayActivity.class, intent).setup().get();
        Ui.tap(activity, "submitButton");
        // The pay password is typed into the latest dialog, which the submit tap opened.
        EditText password = (EditText) ShadowDialog.getLatestDialog().findViewById(com.pridera.R.id.passwordInputView);
        password.setText("123456");
        Ui.tapInDialog("确定");
        Intent result = waitForStarted(activity, OrderOperationResultActivity.class);
        assertEquals("9002", result.getStringExtra("orderId"));
        // Status goes from 0 to 1 once the balance payment succeeds.
        assertEquals(1, OrderFixtures.order("9002").get("orderStatus").getAsInt());
        // 120.50 - (2 x 39.90 + 10.00 delivery)
        assertEquals("30.70", Db.get().userByMobile("13800000001").get("remainGoldNiu").getAsString());
    }

    @Test
    public void aBalanceThatJustCoversTheOrderShowsNoShortfall() {
        Intent intent = checkout(GoodsCattlePayActivity.class, "9002");
        // 2 x 39.90 + 10.00 delivery: the balance is exactly the amount to pay
        Db.get().userByMobile("13800000001").addProperty("remainGoldNiu", "89.80");
        GoodsCattlePayActivity activity = Robolectric.buildActivity(GoodsCattlePayActivity.class, intent).setup().get();
        // Waits until the amount text shows the order total, which is computed from the server's
        // pay info.
        waitUntil(() -> Ui.text(activity, "amountText").contains("89.80"));
        // This is the boundary case: a balance equal to the amount (89.80 = 89.80) counts as
        // enough, so the button stays enabled and the shortfall text stays gone.
        assertTrue(Ui.view(activity, "submitButton").isEnabled());
        assertEquals(View.GONE, Ui.view(activity, "notEnoughText").getVisibility());
    }

    @Test
    public void aWrongPayPasswordPaysNothing() {
        Intent intent = checkout(GoodsCattlePayActivity.class, "9002");
        Db.get().userByMobile("13800000001").addProperty("payPassword", "123456");
        GoodsCattlePayActivity activity = Robolectric.buildActivity(GoodsCattlePayActivity.class, intent).setup().get();
        Ui.tap(activity, "submitButton");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(com.pridera.R.id.passwordInputView)).setText("654321");
        Ui.tapInDialog("确定");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, OrderFixtures.order("9002").get("orderStatus").getAsInt());
        // The balance keeps its fixture value of 120.50, the same figure the successful payment
        // test starts from.
        assertEquals("120.50", Db.get().userByMobile("13800000001").get("remainGoldNiu").getAsString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
