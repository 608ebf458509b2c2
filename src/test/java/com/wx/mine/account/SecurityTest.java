/*
 * Robolectric tests for account security: changing the bound mobile, the security overview's rows,
 * changing the login password, and setting, refusing and changing the pay password. Each
 * multi-step flow follows the chain of screens. It waits for each one to start the next for a
 * result, opens that next screen with Ui.opened, and where needed passes its result back with
 * Ui.returnResult. The results are checked in the U1 record held by Db, or, for the login
 * password, by logging in again through the API.
 */
package com.wx.mine.account;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.account.mobile.EditNewMobileActivity;
import com.wx.mine.account.mobile.EditOldMobileActivity;
import com.wx.mine.account.security.AccountSecurityActivity;
import com.wx.mine.account.security.card.BankCardListActivity;
import com.wx.mine.account.security.login.CompleteLoginPasswordActivity;
import com.wx.mine.account.security.login.EditLoginPasswordActivity;
import com.wx.mine.account.security.pay.PayPasswordConfirmActivity;
import com.wx.mine.account.security.pay.PayPasswordInputActivity;
import com.wx.mine.account.security.pay.PayPasswordVerifyMobileActivity;
import com.wx.mine.account.security.pay.PayPasswordVerifyPasswordActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.LoginApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SecurityTest extends AppTestBase {

    /**
     * user() reads memberId U1, so this mobile must be the seeded number for that account.
     */
    private static final String MOBILE = "13800000001";

    private JsonObject user() {
        return Db.get().find("users", "memberId", "U1");
    }

    /**
     * Builds and starts a screen, adding a "mobile" extra only when one is given.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (mobile != null) intent.putExtra("mobile", mobile);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** the old number's code, then the new number's code: the account's mobile changes on the server. */
    @Test
    public void changesTheBoundMobile() {
        login(MOBILE);
        EditOldMobileActivity old = open(EditOldMobileActivity.class, null);
        Ui.type(old, "editMobile", MOBILE);
        Ui.tap(old, "submitTextView");
        // The button text ends with 重新获取 once the code has been sent and its countdown has begun,
        // and only then can Ui.smsCode read the code.
        waitUntil(() -> Ui.text(old, "submitTextView").endsWith("重新获取"));
        Ui.type(old, "editVerificationCode", Ui.smsCode(MOBILE));
        Ui.tapToolbarAction(old);
        // The next step is started for a result, so the test polls the pending request before
        // opening it.
        waitUntil(() -> shadowOf(old).peekNextStartedActivityForResult() != null);

        EditNewMobileActivity fresh = Ui.opened(old, EditNewMobileActivity.class, 1);
        String newMobile = "13900000123";
        Ui.type(fresh, "editMobile", newMobile);
        Ui.tap(fresh, "submitButton");
        waitUntil(() -> Ui.text(fresh, "submitButton").endsWith("重新获取"));
        Ui.type(fresh, "editVerificationCode", Ui.smsCode(newMobile));
        Ui.tapToolbarAction(fresh);
        waitUntil(fresh::isFinishing);
        // Passing the new-number screen's result back makes the old-number screen finish as well.
        Ui.returnResult(old, fresh);
        assertTrue(old.isFinishing());
        assertEquals(newMobile, user().get("mobile").getAsString());
    }

    /** the security overview shows the card count; its rows open the pay-password and card screens. */
    @Test
    public void securityOverviewOpensItsRows() {
        login(MOBILE);
        AccountSecurityActivity security = open(AccountSecurityActivity.class, null);
        // The card row shows amount_of_sheet formatted with 2, the count of cards seeded for this
        // user; the same text is then tapped to open the card list.
        waitUntil(() -> security.getString(com.pridera.R.string.amount_of_sheet, 2).equals(Ui.text(security, "mboundView5")));
        Ui.tapText(security, security.getString(com.pridera.R.string.setting));
        // The pay-password row opens mobile verification for a result and passes the account's
        // mobile along.
        Intent pay = shadowOf(security).getNextStartedActivityForResult().intent;
        assertEquals(PayPasswordVerifyMobileActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(MOBILE, pay.getStringExtra("mobile"));
        Ui.tapText(security, security.getString(com.pridera.R.string.amount_of_sheet, 2));
        assertEquals(BankCardListActivity.class.getName(),
                shadowOf(security).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // From this screen, the login-password row uses a plain start, while from the profile
        // screen below it starts for a result.
        Ui.tapText(security, "登录密码");
        assertEquals(EditLoginPasswordActivity.class.getName(),
                shadowOf(security).getNextStartedActivity().getComponent().getClassName());
    }

    /** from the profile's 登录密码 row, an SMS code proves the mobile; the new login password then logs in. */
    @Test
    public void changesTheLoginPassword() {
        login(MOBILE);
        AccountActivity account = open(AccountActivity.class, null);
        Ui.tapText(account, "登录密码");
        EditLoginPasswordActivity edit = Robolectric.buildActivity(EditLoginPasswordActivity.class,
                shadowOf(account).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(MOBILE, Ui.text(edit, "mobileText"));
        Ui.tap(edit, "submitButton");
        waitUntil(() -> Ui.text(edit, "submitButton").endsWith("重新获取"));
        Ui.type(edit, "editVerificationCode", Ui.smsCode(MOBILE));
        Ui.tapToolbarAction(edit);
        waitUntil(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);

        CompleteLoginPasswordActivity complete = Ui.opened(edit, CompleteLoginPasswordActivity.class, 1);
        Ui.type(complete, "editPassword", "another9");
        Ui.type(complete, "editAffirmativePassword", "another9");
        Ui.tapToolbarAction(complete);
        waitUntil(complete::isFinishing);
        // The new password is checked by calling the login API directly and blocking for its first
        // response; 200 marks success.
        assertEquals(200, ApiClient.getRetrofit().create(LoginApi.class).login(MOBILE, "another9").toBlocking().first().getResultCode());
    }

    /** after the SMS check, six digits twice set the pay password on the server. */
    @Test
    public void setsThePayPasswordAfterSmsCheck() {
        login(MOBILE);
        PayPasswordVerifyMobileActivity verify = open(PayPasswordVerifyMobileActivity.class, MOBILE);
        Ui.tap(verify, "sendButton");
        waitUntil(() -> Ui.text(verify, "sendButton").endsWith("重新获取"));
        Ui.type(verify, "verificationCodeEdit", Ui.smsCode(MOBILE));
        Ui.tapToolbarAction(verify);
        waitUntil(() -> shadowOf(verify).peekNextStartedActivityForResult() != null);

        PayPasswordInputActivity input = Ui.opened(verify, PayPasswordInputActivity.class, 1);
        Ui.type(input, "passwordEdit", "135790");
        // Entering six digits moves on to the confirm screen by itself, without any tap.
        PayPasswordConfirmActivity confirm = Ui.opened(input, PayPasswordConfirmActivity.class, 1);
        Ui.type(confirm, "passwordEdit", "135790");
        // When both entries match, the confirm screen saves and finishes on its own.
        waitUntil(confirm::isFinishing);
        assertEquals("135790", user().get("payPassword").getAsString());
        // Passing the confirm screen's result back finishes the input screen too.
        Ui.returnResult(input, confirm);
        assertTrue(input.isFinishing());
    }

    /** a confirmation that differs shows the app's message and sets nothing. */
    @Test
    public void differentConfirmationIsRefused() {
        login(MOBILE);
        // The first entry arrives in the "password" extra, and the confirm screen compares the
        // typed digits against it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPasswordConfirmActivity.class).putExtra("password", "135790");
        PayPasswordConfirmActivity confirm = Robolectric.buildActivity(PayPasswordConfirmActivity.class, intent).setup().get();
        Ui.type(confirm, "passwordEdit", "135791");
        assertEquals(confirm.getString(com.pridera.R.string.passwords_are_not_consistent), Ui.toast());
        assertFalse(confirm.isFinishing());
        // The user record has no payPassword key at all, so nothing was stored.
        assertFalse(user().has("payPassword"));
    }

    /** the old pay password, checked by the server, lets a new one be set. */
    @Test
    public void changesThePayPassword() {
        // The old pay password is seeded straight onto the user record before logging in.
        user().addProperty("payPassword", "111111");
        login(MOBILE);
        PayPasswordVerifyPasswordActivity verify = open(PayPasswordVerifyPasswordActivity.class, null);
        Ui.type(verify, "passwordEdit", "111111");
        // Typing the old password sends it for a server check, and the next screen opens only if
        // that check passes.
        waitUntil(() -> shadowOf(verify).peekNextStartedActivityForResult() != null);
        PayPasswordInputActivity input = Ui.opened(verify, PayPasswordInputActivity.class, 1);
        Ui.type(input, "passwordEdit", "222222");
        PayPasswordConfirmActivity confirm = Ui.opened(input, PayPasswordConfirmActivity.class, 1);
        Ui.type(confirm, "passwordEdit", "222222");
        waitUntil(confirm::isFinishing);
        assertEquals("222222", user().get("payPassword").getAsString());
    }
}
