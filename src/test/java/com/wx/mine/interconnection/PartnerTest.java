/*
 * Robolectric tests of the partner programme: the hub's buttons, applying through the protocol,
 * activating by paying the fee, and the promo-code screen. Each test logs in as a seeded user,
 * builds screens with start(), presses bound views through tap(), and checks started intents,
 * toasts and the server's database. The activation test needs an accepted application, so it
 * repeats the apply steps first in the same order.
 */
package com.wx.mine.interconnection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.cattle.Screens;
import com.wx.mine.interconnection.business.apply.ApplyBusinessActivity;
import com.wx.mine.interconnection.business.recommend.RecommendBusinessActivity;
import com.wx.mine.interconnection.partner.RecommendPartnerActivity;
import com.wx.mine.interconnection.partner.activate.ActivatePartnerActivity;
import com.wx.mine.interconnection.partner.activate.ActivatePartnerPayActivity;
import com.wx.mine.interconnection.partner.apply.ApplyPartnerActivity;
import com.wx.mine.interconnection.partner.apply.ApplyPartnerProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PartnerTest extends AppTestBase {

    /**
     * Builds the screen with an explicit intent and no extras, through full setup.
     */
    private <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Idles before the click so pending UI work has run, and after it so the click's effects are
     * processed before the next check.
     */
    private static void tap(Activity screen, String view) {
        Ui.idle();
        ((View) Ui.field(Ui.binding(screen), view)).performClick();
        Ui.idle();
    }

    /** the hub shows the programme's content from the server; its five buttons open the five programmes. */
    @Test
    public void hubOpensTheProgrammes() {
        login("13800000001");
        InterconnectionActivity hub = start(InterconnectionActivity.class);
        // Waits for the hub content from the server before pressing any button.
        waitUntil(() -> Screens.shows(hub, "推广合伙人与商户互联"));
        tap(hub, "applyPartnerButton");
        // Each button's screen is awaited before the next button is pressed, so each started
        // intent is matched to its own button.
        waitForStarted(hub, ApplyPartnerActivity.class);
        tap(hub, "activatePartnerButton");
        waitForStarted(hub, ActivatePartnerActivity.class);
        tap(hub, "recommendPartnerButton");
        waitForStarted(hub, RecommendPartnerActivity.class);
        tap(hub, "recommendBusinessButton");
        waitForStarted(hub, RecommendBusinessActivity.class);
        tap(hub, "applyBusinessButton");
        waitForStarted(hub, ApplyBusinessActivity.class);
    }

    /** applying goes through the protocol; its "next" confirms the application on the server. */
    @Test
    public void appliesToBecomeAPartner() {
        login("13800000001");
        ApplyPartnerActivity apply = start(ApplyPartnerActivity.class);
        // The info field is set once the application data has loaded; tapping earlier would act on
        // an empty screen.
        waitUntil(() -> Ui.field(Ui.binding(apply), "info") != null);
        tap(apply, "actionView");
        ApplyPartnerProtocolActivity protocol = Ui.opened(apply, ApplyPartnerProtocolActivity.class, 1);
        Ui.tapToolbarAction(protocol);
        // The protocol screen finishes after its next step, and the toast below confirms that the
        // submit succeeded.
        waitUntil(protocol::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject partner = Db.get().find("partners", "memberId", "U1");
        // The server marks U1's partner record as applied.
        assertTrue(partner.get("applied").getAsBoolean());
        // Hands the protocol's result back to the apply screen.
        Ui.returnResult(apply, protocol);
    }

    /** after applying, activating opens the fee's payment; paying by Alipay opens an unpaid payment of the fee (the stand-in does not pay). */
    @Test
    public void activatesByPayingTheFee() {
        login("13800000001");
        ApplyPartnerActivity apply = start(ApplyPartnerActivity.class);
        waitUntil(() -> Ui.field(Ui.binding(apply), "info") != null);
        tap(apply, "actionView");
        ApplyPartnerProtocolActivity protocol = Ui.opened(apply, ApplyPartnerProtocolActivity.class, 1);
        Ui.tapToolbarAction(protocol);
        waitUntil(protocol::isFinishing);

        ActivatePartnerActivity activate = start(ActivatePartnerActivity.class);
        waitUntil(() -> Ui.field(Ui.binding(activate), "activateInfo") != null);
        tap(activate, "activateButton");
        // The activate button starts payment for a result; peek leaves the intent queued so
        // Ui.opened can still take it.
        waitUntil(() -> shadowOf(activate).peekNextStartedActivityForResult() != null);
        ActivatePartnerPayActivity pay = Ui.opened(activate, ActivatePartnerPayActivity.class, 1);
        tap(pay, "submitButton");
        // The payment ends with a failure toast, so the fee's record stays unpaid and the user
        // does not become a partner.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject payment = Db.get().find("moneyPayments", "purpose", "partner");
        // The fee record is found by purpose partner and holds 99.00.
        assertEquals("99.00", payment.get("amount").getAsString());
        assertEquals("unpaid", payment.get("status").getAsString());
        // isPartner stays 0 because nothing was paid.
        assertEquals(0, Db.get().userByMobile("13800000001").get("isPartner").getAsInt());
    }

    /** a partner not yet activated is sent to activation; an active one sees the QR code from the server. */
    @Test
    public void showsThePromoCode() {
        login("13800000001");
        RecommendPartnerActivity inactive = start(RecommendPartnerActivity.class);
        // This user is not activated, so the promo screen starts activation and shows the toast
        // checked below.
        waitForStarted(inactive, ActivatePartnerActivity.class);
        assertEquals("该推广号未激活,请先激活", ShadowToast.getTextOfLatestToast());

        // Logging in as a second, active user in the same test switches the user for the next
        // screen.
        login("13800000002");
        RecommendPartnerActivity active = start(RecommendPartnerActivity.class);
        // The QR image URL comes from the server for this active user.
        waitUntil(() -> "http://img.example/qrcode/TU2.png".equals(Ui.field(Ui.binding(active), "imageUrl")));
    }
}
