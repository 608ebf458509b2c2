/*
 * Walks the cash pay screen for merchant L002 with a price of 30 in its extras. Paying with no
 * method chosen shows choose_pay_mode, choosing Alipay creates an order that stays unpaid, and the
 * cattle button hands the same merchant and price to LifeCattlePayActivity. That cattle screen is
 * then run to the end with a pay password, and the user's balances are checked once the
 * consumption details screen starts.
 */
package com.wx.life.pay;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.databinding.LifeCashPayBinding;
import com.wx.mine.consumption.details.ConsumptionRecordDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Db;

import static com.wx.Ui.field;
import static com.wx.life.LifeTestSupport.view;
import static org.junit.Assert.assertEquals;

/** pay in cash as the cattle pay screen hands over (merchant and price); Alipay leaves the order unpaid; back to paying with cattle, red cattle first. */
public class LifeCashPayActivityTest extends AppTestBase {

    @Test
    public void paysInCashThenSwitchesToCattle() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeCashPayActivity.class);
        intent.putExtra("merchantId", "L002");
        intent.putExtra("merchantName", "东单炸酱面店");
        intent.putExtra("payPrice", "30");
        LifeCashPayActivity activity = Robolectric.buildActivity(LifeCashPayActivity.class, intent).setup().get();
        LifeCashPayBinding binding = field(activity, "binding");
        waitUntil(() -> binding.getPayInfo() != null);

        view(binding, "mPayButton").performClick();
        // With no payment radio checked, the click is expected to end in the choose_pay_mode
        // toast.
        assertEquals(activity.getString(R.string.choose_pay_mode), ShadowToast.getTextOfLatestToast());

        binding.radioAlipay.setChecked(true);
        view(binding, "mPayButton").performClick();
        // orderOf returns the last lineOrders entry of member U1 whose status is not paid; U1 is
        // the member id this test expects behind the logged-in mobile.
        waitUntil(() -> LifePayActivityTest.orderOf("U1") != null);
        JsonObject order = LifePayActivityTest.orderOf("U1");
        assertEquals("L002", order.get("merchantId").getAsString());
        // The price extra 30 is stored as cashPrice 30.00, and the Alipay choice as payMethod 2.
        assertEquals("30.00", order.get("cashPrice").getAsString());
        assertEquals("2", order.get("payMethod").getAsString());
        // The status is read only after the pay_failure toast has shown, so the Alipay attempt has
        // finished by then.
        waitUntil(() -> activity.getString(R.string.pay_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", LifePayActivityTest.orderOf("U1").get("status").getAsString());

        view(binding, "mCattleButton").performClick();
        Intent cattle = waitForStarted(activity, LifeCattlePayActivity.class);
        assertEquals("L002", cattle.getStringExtra("merchantId"));
        // Extras pass through as the same strings: payPrice stays 30, not the 30.00 stored on the
        // order.
        assertEquals("30", cattle.getStringExtra("payPrice"));

        // With cattle: the red-cattle box takes the user's 12 red cattle, 确定 pays the other 18 in gold.
        Db.get().userByMobile("13800000001").addProperty("payPassword", "123456");
        // The pay password is set before this screen opens, so the 123456 typed into the dialog
        // below matches it.
        LifeCattlePayActivity cattlePay = Robolectric.buildActivity(LifeCattlePayActivity.class, cattle).setup().get();
        View screen = cattlePay.getWindow().getDecorView();
        // 可用12.00牛 is the red cattle on offer; 30 less those 12 leaves 18 for 确定 to pay in gold.
        waitUntil(() -> Ui.shows(cattlePay, "可用12.00牛"));
        clickText(screen, "使用红包牛");
        clickText(screen, "确定");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView)).setText("123456");
        // The password is put straight into the dialog's passwordInputView, and then the dialog's
        // own 确定 is tapped.
        Ui.tapInDialog("确定");
        waitForStarted(cattlePay, ConsumptionRecordDetailsActivity.class);
        JsonObject user = Db.get().userByMobile("13800000001");
        // copperNiu ends at 0.00 once the 12 red cattle are used; silverNiu 88.00 and
        // remainGoldNiu 102.50 are the values expected after the payment.
        assertEquals("0.00", user.get("copperNiu").getAsString());
        assertEquals("88.00", user.get("silverNiu").getAsString());
        assertEquals("102.50", user.get("remainGoldNiu").getAsString());
    }
}
