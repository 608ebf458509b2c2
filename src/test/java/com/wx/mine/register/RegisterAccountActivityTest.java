/*
 * Tests of the two-step account flows: registering with an SMS code, a wrong code being refused,
 * and completing a WeChat-only account. Robolectric records started activities but does not run
 * them. So each test builds step two from step one's recorded intent, and in the register case it
 * hands the result back with receiveResult. The SMS code is read back with Ui.smsCode, and the
 * outcome is checked on the user's record in Db and on the saved LoginUser.
 */
package com.wx.mine.register;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.LoginApi;
import com.wx.retrofit.bean.LoginUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterAccountActivityTest extends AppTestBase {

    /** region, mobile, the texted code and a recommend code, then a password: the server has the new user, who is logged in. */
    @Test
    public void registersWithSmsCodeThenSetsPassword() {
        String mobile = "13800000055";
        // The "recommend" extra carries the referring user's mobile, which ends up in the new
        // user's "recommend" field.
        RegisterAccountActivity step1 = Robolectric.buildActivity(RegisterAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterAccountActivity.class)
                        .putExtra("recommend", "13800000001")).setup().get();
        Ui.pickRegion(step1, "regionText");
        Ui.type(step1, "mobileEdit", mobile);
        Ui.tap(step1, "submitButton");
        // The button label ending in "重新获取" shows the code request went through, so a code exists
        // for the mobile.
        waitUntil(() -> Ui.text(step1, "submitButton").endsWith("重新获取"));
        Ui.type(step1, "verificationCodeEdit", Ui.smsCode(mobile));
        // Tapping this button submits the entered code. On success, step one starts the password
        // screen for a result.
        Ui.tap(step1, "sendCodeButton");
        waitUntil(() -> shadowOf(step1).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult next = shadowOf(step1).getNextStartedActivityForResult();
        // Step two is started with request code 2.
        assertEquals(2, next.requestCode);
        RegisterPasswordActivity step2 = Robolectric.buildActivity(RegisterPasswordActivity.class, next.intent).setup().get();
        Ui.type(step2, "loginPasswordEdit", "secret77");
        Ui.type(step2, "affirmativePasswordEdit", "secret77");
        Ui.tapToolbarAction(step2);
        waitUntil(step2::isFinishing);

        JsonObject user = Db.get().userByMobile(mobile);
        assertNotNull(user);
        assertEquals("secret77", user.get("password").getAsString());
        // The district id comes from the region picked on the first step.
        assertEquals("350203", user.get("districtId").getAsString());
        assertEquals("13800000001", user.get("recommend").getAsString());
        assertEquals(mobile, LoginUser.read().getMobile());
        // The test feeds step two's RESULT_OK back to step one by hand, and step one then finishes
        // with RESULT_OK too.
        shadowOf(step1).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(step1.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(step1).getResultCode());
    }

    /** a wrong SMS code is refused by the server, and no password step opens. */
    @Test
    public void wrongCodeIsRefused() {
        String mobile = "13800000056";
        RegisterAccountActivity step1 = Robolectric.buildActivity(RegisterAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterAccountActivity.class)).setup().get();
        Ui.pickRegion(step1, "regionText");
        Ui.type(step1, "mobileEdit", mobile);
        Ui.tap(step1, "submitButton");
        // The test waits until a code was sent, because the next line calls equals on it.
        waitUntil(() -> Ui.smsCode(mobile) != null);
        // This picks a code that always differs from the sent one: 111111 if the sent code is
        // 000000, otherwise 000000.
        String wrong = Ui.smsCode(mobile).equals("000000") ? "111111" : "000000";
        waitUntil(() -> Ui.text(step1, "submitButton").endsWith("重新获取"));
        Ui.type(step1, "verificationCodeEdit", wrong);
        Ui.tap(step1, "sendCodeButton");
        waitUntil(() -> "验证码错误".equals(Ui.toast()));
        // With the code refused, step one starts no screen for a result.
        assertEquals(null, shadowOf(step1).peekNextStartedActivityForResult());
    }

    /** a WeChat-only account binds a mobile and region with an SMS code, then sets a login password. */
    @Test
    public void completesThirdPartyAccount() {
        // Logs in by union id through the WeChat login call and saves the user, so the screens see
        // a third-party login (isOtherLog is true).
        LoginUser wx = ApiClient.getRetrofit().create(LoginApi.class).loginWeixin("union-42").toBlocking().first();
        wx.save();
        assertTrue(LoginUser.read().isOtherLog());
        String mobile = "13800000066";

        CompleteAccountActivity step1 = Robolectric.buildActivity(CompleteAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteAccountActivity.class)).setup().get();
        Ui.pickRegion(step1, "tvRegion");
        Ui.type(step1, "editMobile", mobile);
        Ui.tap(step1, "tvSubmit");
        waitUntil(() -> Ui.text(step1, "tvSubmit").endsWith("重新获取"));
        Ui.type(step1, "editVerificationCode", Ui.smsCode(mobile));
        // On this screen, this tap submits the mobile and code.
        Ui.tap(step1, "tvForgotPassword");
        waitUntil(step1::isFinishing);
        // Once the mobile is bound, the saved login is no longer marked as third-party.
        assertEquals(false, LoginUser.read().isOtherLog());

        // This step starts the password screen with a plain startActivity, not for a result.
        Intent next = shadowOf(step1).getNextStartedActivity();
        CompletePasswordActivity step2 = Robolectric.buildActivity(CompletePasswordActivity.class, next).setup().get();
        Ui.type(step2, "editNewPassword", "newpass1");
        Ui.type(step2, "editAffirmativePassword", "newpass1");
        Ui.tapToolbarAction(step2);
        waitUntil(step2::isFinishing);

        // The record is found by union id, which shows the mobile and password were bound to the
        // WeChat account and not to a new user.
        JsonObject user = Db.get().find("users", "unionId", "union-42");
        assertEquals(mobile, user.get("mobile").getAsString());
        assertEquals("newpass1", user.get("password").getAsString());
        assertEquals(mobile, LoginUser.read().getMobile());
    }
}
