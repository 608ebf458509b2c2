/*
 * Checks the in-store pay screen for merchant L001: an empty amount is refused, an amount of 100
 * is split into red cattle, silver cattle and cash, and an Alipay payment writes a lineOrders
 * record that stays unpaid. A second test feeds the amount field over-long input and expects the
 * previous value to stay. orderOf is shared with LifeCashPayActivityTest to find a member's
 * current unpaid order.
 */
package com.wx.life.pay;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.databinding.ActivityLifePayBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Db;

import static com.wx.Ui.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** pay a merchant in store as its details screen opens the pay screen; the cattle deductions apply, Alipay leaves the order unpaid. */
public class LifePayActivityTest extends AppTestBase {

    @Test
    public void deductsCattleAndCreatesUnpaidAlipayOrder() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifePayActivity.class);
        intent.putExtra("merchantId", "L001");
        intent.putExtra("merchantName", "王府井烤鸭店");
        LifePayActivity activity = Robolectric.buildActivity(LifePayActivity.class, intent).setup().get();
        ActivityLifePayBinding binding = field(activity, "binding");
        // The split of the amount depends on the loaded pay info, so nothing is typed before it is
        // set.
        waitUntil(() -> binding.getPayInfo() != null);

        // Nothing typed yet: the code's message.
        clickText(activity.getWindow().getDecorView(), "确认支付");
        // With the amount field still empty, the confirm click shows please_input_pay_cash.
        assertEquals(activity.getString(R.string.please_input_pay_cash), ShadowToast.getTextOfLatestToast());

        // 100: the user's 12 red cattle, then half of the other 88 (44) in silver, within the merchant's cap of 50.
        binding.editPayPrice.setText("100");
        // The split follows the typed text with no wait: 12 red cattle in tvSilverCattle first,
        // then half of 100 − 12 = 88, which is 44 and under the cap of 50, in tvPacketCattle,
        // leaving 44 to pay in cash.
        assertEquals("12.00", binding.tvSilverCattle.getText().toString());
        assertEquals("44.00", binding.tvPacketCattle.getText().toString());
        assertEquals("使用红包牛", binding.checkSilverCattle.getText().toString());

        waitUntil(() -> Ui.shows(activity, "支付宝支付"));
        clickText(activity.getWindow().getDecorView(), "支付宝支付");
        clickText(activity.getWindow().getDecorView(), "确认支付");
        waitUntil(() -> orderOf("U1") != null);
        JsonObject order = orderOf("U1");
        assertEquals("L001", order.get("merchantId").getAsString());
        // The order keeps the three parts, cashPrice 44.00, redNiu 12.00 and silverNiu 44.00,
        // which add up to the 100 typed.
        assertEquals("44.00", order.get("cashPrice").getAsString());
        assertEquals("12.00", order.get("redNiu").getAsString());
        assertEquals("44.00", order.get("silverNiu").getAsString());
        waitUntil(() -> activity.getString(R.string.pay_failure).equals(ShadowToast.getTextOfLatestToast()));
        // The status is read after the pay_failure toast, so the Alipay attempt has ended and the
        // order is still unpaid.
        assertEquals("unpaid", orderOf("U1").get("status").getAsString());
        assertNotNull(Db.get().userByMobile("13800000001"));
        assertEquals("88.00", Db.get().userByMobile("13800000001").get("silverNiu").getAsString());
    }

    /** The amount field takes at most 9 digits, or 7.2 with a point; longer input keeps the last amount. */
    @Test
    public void amountKeepsItsLimits() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifePayActivity.class);
        intent.putExtra("merchantId", "L001");
        intent.putExtra("merchantName", "王府井烤鸭店");
        LifePayActivity activity = Robolectric.buildActivity(LifePayActivity.class, intent).setup().get();
        ActivityLifePayBinding binding = field(activity, "binding");
        waitUntil(() -> binding.getPayInfo() != null);

        binding.editPayPrice.setText("20.5");
        binding.editPayPrice.setText("20.555");
        // 20.555 has three decimals, past the two allowed after the point, so the field keeps 20.5
        // from the line before.
        assertEquals("20.5", binding.editPayPrice.getText().toString());
        binding.editPayPrice.setText("123456789");
        binding.editPayPrice.setText("1234567890");
        // 1234567890 has ten digits without a point, one more than the nine allowed, so 123456789
        // stays.
        assertEquals("123456789", binding.editPayPrice.getText().toString());
    }

    /** The user's newest unpaid in-store order. */
    static JsonObject orderOf(String memberId) {
        // Scans every lineOrders entry and overwrites found on each match, so the result is the
        // last match in list order, or null when the member has no order that is not paid; each
        // entry needs memberId and status strings.
        JsonObject found = null;
        for (JsonElement e : Db.get().list("lineOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (memberId.equals(o.get("memberId").getAsString()) && !"paid".equals(o.get("status").getAsString())) found = o;
        }
        return found;
    }
}
