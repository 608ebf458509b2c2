/*
 * Robolectric tests of the two-step password reset. The first activity takes a mobile, asks for a
 * texted code and, once the code is typed, starts the second activity for a result with the mobile
 * as an extra. Ui.smsCode gives the code issued for a number, or null when none was, so tests can
 * type it or check that none was sent. The reset test builds the second step from the captured
 * intent, feeds its result back to the first, then logs in through the Retrofit client to compare
 * the new and old passwords.
 */
package com.wx.mine.forget;

import android.app.Activity;
import android.content.Intent;

import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.LoginApi;
import com.wx.retrofit.bean.LoginUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgetAccountActivityTest extends AppTestBase {

    /** the texted code proves the mobile, the new password replaces the old one, and logs in. */
    @Test
    public void resetsTheLoginPassword() {
        String mobile = "13800000002";
        ForgetAccountActivity step1 = Robolectric.buildActivity(ForgetAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetAccountActivity.class)).setup().get();
        Ui.type(step1, "editMobile", mobile);
        Ui.tap(step1, "actionText");
        // The next step reads the issued code, so it first waits for the button to switch to its
        // resend text.
        waitUntil(() -> Ui.text(step1, "actionText").endsWith("重新获取"));
        Ui.type(step1, "editVerificationCode", Ui.smsCode(mobile));
        Ui.tapToolbarAction(step1);
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivityForResult.
        waitUntil(() -> shadowOf(step1).peekNextStartedActivityForResult() != null);

        // Robolectric does not launch the started activity itself, so step two is built by hand
        // from this captured intent.
        ShadowActivity.IntentForResult next = shadowOf(step1).getNextStartedActivityForResult();
        assertEquals(mobile, next.intent.getStringExtra("mobile"));
        ForgetPasswordActivity step2 = Robolectric.buildActivity(ForgetPasswordActivity.class, next.intent).setup().get();
        Ui.type(step2, "editNewPassword", "fresh888");
        Ui.type(step2, "editAffirmativePassword", "fresh888");
        Ui.tapToolbarAction(step2);
        waitUntil(step2::isFinishing);
        // Hands RESULT_OK back to step one as the finished second step would, which is what makes
        // step one finish.
        shadowOf(step1).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(step1.isFinishing());

        // Logins are made through the app's own Retrofit client and blocked on, so the codes come
        // straight from the server.
        LoginUser again = ApiClient.getRetrofit().create(LoginApi.class).login(mobile, "fresh888").toBlocking().first();
        // Result code 200 for the new password and 300 for the old one shows that the old password
        // no longer works.
        assertEquals(200, again.getResultCode());
        LoginUser old = ApiClient.getRetrofit().create(LoginApi.class).login(mobile, "abc123").toBlocking().first();
        assertEquals(300, old.getResultCode());
    }

    /** a number typed with a trailing space still gets its code. */
    @Test
    public void mobileWithTrailingSpaceGetsItsCode() {
        ForgetAccountActivity step1 = Robolectric.buildActivity(ForgetAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetAccountActivity.class)).setup().get();
        // The trailing space has to be dropped before the request, because the check below looks
        // up the code under the number without it.
        Ui.type(step1, "editMobile", "13800000002 ");
        Ui.tap(step1, "actionText");
        waitUntil(() -> Ui.text(step1, "actionText").endsWith("重新获取"));
        // A code exists under the trimmed number, so the space did not stop the request.
        assertTrue(Ui.smsCode("13800000002") != null);
    }

    /** an unregistered mobile gets no code; the server says so. */
    @Test
    public void unknownMobileGetsNoCode() {
        ForgetAccountActivity step1 = Robolectric.buildActivity(ForgetAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetAccountActivity.class)).setup().get();
        Ui.type(step1, "editMobile", "13899999999");
        Ui.tap(step1, "actionText");
        // Waiting for the server's unregistered-number toast also proves the request has finished
        // before the check below.
        waitUntil(() -> "该手机号未注册".equals(Ui.toast()));
        assertEquals(null, Ui.smsCode("13899999999"));
    }
}
