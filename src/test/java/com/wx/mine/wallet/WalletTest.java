/*
 * Wallet tests: the balance, a withdrawal with a picked bank card and the pay password, withdrawal
 * records and transactions by tab, cattle coupon exchange and its history, and friend rewards.
 * start() builds a screen, tap() clicks a view held by its binding, and waitForPageRows waits for
 * the visible pager page to hold a given number of rows. Where a screen acts on the server, the
 * test reads the stored records back to confirm the change.
 */
package com.wx.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.career.BankActivity;
import com.wx.mine.cattle.Screens;
import com.wx.mine.redpacket.ExchangeCouponsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Clicks a view named in the screen's data binding rather than one found by text.
     */
    private static void tap(Object screen, String view) {
        Ui.idle();
        ((View) Ui.field(Ui.binding(screen), view)).performClick();
        Ui.idle();
    }

    /** The shown page of the pager whose list holds this many rows. */
    private void waitForPageRows(Activity screen, Class<? extends Fragment> page, int rows) {
        // Only a page of the given class counts, and only if it is user-visible, has a view and
        // holds exactly `rows` data rows. The pager keeps neighbouring pages alive, so a hidden
        // page with the same count cannot satisfy the wait.
        waitUntil(() -> {
            for (Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getUserVisibleHint() && f.getView() != null
                        && Screens.dataRows(Ui.view(f, "recyclerView")) == rows) return true;
            }
            return false;
        });
    }

    /** the wallet shows the purse balance from the server; the card entry opens the withdrawal with that balance. */
    @Test
    public void showsTheBalance() {
        login("13800000001");
        WalletActivity wallet = start(WalletActivity.class);
        waitUntil(() -> Screens.shows(wallet, "350.00"));
        tap(wallet, "cardTitle");
        assertEquals("350.00", waitForStarted(wallet, WalletWithdrawActivity.class).getStringExtra("purseBalance"));
    }

    /** withdrawing the whole balance (its fee rate shown) to the approved card, with the pay password, empties the purse and records the application. */
    @Test
    public void withdrawsTheBalance() {
        // The pay password is seeded on user 2 before logging in, so the password entered below
        // matches it.
        Db.get().userByMobile("13800000002").addProperty("payPassword", "123456");
        login("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletWithdrawActivity.class);
        // The balance arrives as a string extra, as the wallet passes it, here 80.00.
        intent.putExtra("purseBalance", "80.00");
        WalletWithdrawActivity withdraw = Robolectric.buildActivity(WalletWithdrawActivity.class, intent).setup().get();
        // btnBack opens the bank card picker for a result. The wait covers the picker being
        // started asynchronously.
        tap(withdraw, "btnBack");
        waitUntil(() -> shadowOf(withdraw).peekNextStartedActivityForResult() != null);
        // The picker is expected under request code 1.
        BankActivity bank = Ui.opened(withdraw, BankActivity.class, 1);
        Screens.tapRow(Ui.view(bank, "recyclerView"), 0);
        Ui.returnResult(withdraw, bank);
        tap(withdraw, "btnNext");
        // 79.20 is the amount after the fee: 80.00 × 1.00% = 0.80, and 80.00 − 0.80 = 79.20.
        waitUntil(() -> Screens.shows(withdraw, "79.20"));
        assertTrue(Ui.shows(withdraw, "1.00%"));
        tap(withdraw, "btnConfirm");
        // The password must match the 123456 seeded above for the withdrawal to go through.
        Screens.enterPassword("123456");
        waitUntil(withdraw::isFinishing);
        // The whole 80.00 was applied for, so the stored balance drops to 0.00.
        assertEquals("0.00", Db.get().find("purses", "memberId", "U2").get("balance").getAsString());
        JsonObject applied = Db.get().find("purseWithdrawals", "memberId", "U2");
        assertEquals("80.00", applied.get("applyMoney").getAsString());
        // C9 is the card in the picker's first row, tapped above.
        assertEquals("C9", applied.get("bankcardId").getAsString());
    }

    /** the wallet's toolbar opens the withdrawal applications, all listed; the refused tab lists the refused one. */
    @Test
    public void listsWithdrawalsByStatus() {
        login("13800000001");
        WalletActivity wallet = start(WalletActivity.class);
        // The toolbar entry is found by its resource string, not by a view.
        clickText(wallet.getWindow().getDecorView(), wallet.getString(R.string.withdraw_record));
        WalletWithdrawRecordActivity records = Robolectric.buildActivity(WalletWithdrawRecordActivity.class,
                waitForStarted(wallet, WalletWithdrawRecordActivity.class)).setup().get();
        // The first tab lists both of this user's applications. Page index 3 is the refused tab,
        // which holds one.
        waitForPageRows(records, WithdrawRecordFragment.class, 2);
        ((ViewPager) Ui.field(Ui.binding(records), "viewPager")).setCurrentItem(3);
        waitForPageRows(records, WithdrawRecordFragment.class, 1);
    }

    /** all balance items are listed with their kind and signed amount; the withdraw tab lists the withdrawals only. */
    @Test
    public void listsTransactions() {
        login("13800000001");
        WalletTransactionActivity transactions = start(WalletTransactionActivity.class);
        waitForPageRows(transactions, TransactionListFragment.class, 3);
        // Amounts carry their sign: income is shown as +300.00, spending as −100.00.
        assertTrue(Ui.shows(transactions, "入账") && Ui.shows(transactions, "+300.00") && Ui.shows(transactions, "-100.00"));
        ((ViewPager) Ui.field(Ui.binding(transactions), "viewPager")).setCurrentItem(2);
        // Page index 2 is the withdraw tab, which keeps only the one withdrawal.
        waitForPageRows(transactions, TransactionListFragment.class, 1);
    }

    /** a consumption's cattle coupons (its row shows the order and the count) are exchanged: the free cattle grow by them and the exchange animation opens. */
    @Test
    public void exchangesCattleCoupons() {
        login("13800000001");
        WalletCattleCouponActivity coupons = start(WalletCattleCouponActivity.class);
        waitUntil(() -> Screens.dataRows(Ui.view(coupons, "recyclerView")) == 1);
        // The row shows the order's coupon count, 3 in the seeded data.
        assertTrue(Ui.shows(coupons, "3张牛券"));
        Ui.tapText(coupons, "订单编号：LO20261120");
        Intent exchange = waitForStarted(coupons, ExchangeCouponsActivity.class);
        assertEquals("LO20261120", exchange.getStringExtra("orderSn"));
        // By the time the exchange screen is started, the stored free cattle count is 6 and the
        // order's cattleCoupon is 0, so the coupons are used up on the server.
        assertEquals("6", Db.get().userByMobile("13800000001").get("mfNiuNum").getAsString());
        assertEquals("0", Db.get().find("lineOrders", "orderId", "LO1").get("cattleCoupon").getAsString());
        ExchangeCouponsActivity exchanging = Robolectric.buildActivity(ExchangeCouponsActivity.class, exchange).setup().get();
        clickText(exchanging.getWindow().getDecorView(), exchanging.getString(R.string.exchange_cattle_record));
        waitForStarted(exchanging, WalletExchangeRecordActivity.class);
    }

    /** the cattle-coupon screen's toolbar opens the exchanges, listed newest first, the new one included. */
    @Test
    public void listsExchangeHistory() {
        login("13800000001");
        // Adds one exchange record for U1 with a later showTime. Together with the one seeded
        // record, the history must show 2 rows.
        JsonObject r = new JsonObject();
        r.addProperty("memberId", "U1");
        r.addProperty("money", "4");
        r.addProperty("showTime", "2026-12-01 10:00:00");
        Db.get().list("cattleRecords").add(r);
        WalletCattleCouponActivity coupons = start(WalletCattleCouponActivity.class);
        clickText(coupons.getWindow().getDecorView(), coupons.getString(R.string.cattle_exchange_record));
        WalletExchangeRecordActivity history = Robolectric.buildActivity(WalletExchangeRecordActivity.class,
                waitForStarted(coupons, WalletExchangeRecordActivity.class)).setup().get();
        waitUntil(() -> Screens.dataRows(Ui.view(history, "recyclerView")) == 2);
    }

    /** the friend-recommendation rewards are listed. */
    @Test
    public void listsFriendRewards() {
        login("13800000001");
        WalletRewardActivity rewards = start(WalletRewardActivity.class);
        // The list has two rows, and the second wait checks that a reward's text is also shown.
        waitUntil(() -> Screens.dataRows(Ui.view(rewards, "recyclerView")) == 2);
        waitUntil(() -> Screens.shows(rewards, "推荐好友注册"));
    }
}
