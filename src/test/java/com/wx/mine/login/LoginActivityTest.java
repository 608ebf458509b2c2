package com.wx.mine.login;

import android.app.Activity;
import android.content.Intent;

import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.retrofit.bean.LoginUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    /** mobile and password; the server checks them, the app keeps the user with the server's token and closes with OK. */
    @Test
    public void logsInWithMobileAndPassword() {
        LoginActivity login = open();
        Ui.type(login, "mobileEdit", "13800000001");
        Ui.type(login, "passwordEdit", "abc123");
        assertTrue(Ui.view(login, "loginButton").isEnabled());
        Ui.tap(login, "loginButton");
        waitUntil(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(Db.get().userByMobile("13800000001").get("token").getAsString(), LoginUser.read().getToken());
        assertEquals("13800000001", LoginUser.read().getMobile());
    }

    /** tapping the filled mobile field at its right end, after moving on to the password, keeps the mobile. */
    @Test
    public void tapAtEndOfFilledMobileKeepsIt() {
        LoginActivity login = open();
        Ui.type(login, "mobileEdit", "13800000001");
        Ui.type(login, "passwordEdit", "abc123");
        android.widget.EditText mobile = Ui.view(login, "mobileEdit");
        float x = mobile.getWidth() - mobile.getPaddingRight() - 2, y = mobile.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        mobile.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        mobile.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Ui.idle();
        assertEquals("13800000001", mobile.getText().toString());
    }

    /** a wrong password shows the server's message and keeps nobody logged in. */
    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = open();
        Ui.type(login, "mobileEdit", "13800000001");
        Ui.type(login, "passwordEdit", "nope999");
        Ui.tap(login, "loginButton");
        waitUntil(() -> "用户名或密码错误".equals(Ui.toast()));
        assertFalse(login.isFinishing());
        assertNull(LoginUser.read());
    }

    /** The part's harmless mistake: a short mobile number shows the app's own message, and nothing is sent. */
    @Test
    public void badMobileShowsTheAppsMessage() {
        LoginActivity login = open();
        Ui.type(login, "mobileEdit", "1380000");
        Ui.type(login, "passwordEdit", "abc123");
        assertFalse(Ui.view(login, "loginButton").isEnabled());
        Ui.<android.widget.EditText>view(login, "passwordEdit").onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals(login.getString(R.string.input_correct_mobile_number), Ui.toast());
        assertNull(LoginUser.read());
    }

    /**
     * WeChat sign-in. The SDK stand-in answers "cancelled", which leaves the user logged out; when
     * the SDK grants (handed in here from the test), the unionid logs in a WeChat account that must
     * still be completed.
     */
    @Test
    public void logsInWithWeChat() {
        LoginActivity login = open();
        Ui.tap(login, "forgotText");
        assertFalse(login.isFinishing());
        assertNull(LoginUser.read());

        com.umeng.socialize.UMAuthListener sdk = (com.umeng.socialize.UMAuthListener) Ui.field(login, "authListener");
        java.util.Map<String, String> granted = new java.util.HashMap<>();
        granted.put("unionid", "union-77");
        sdk.onComplete(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, 0, granted);
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(LoginUser.read().isOtherLog());
        assertEquals(Db.get().find("users", "unionId", "union-77").get("token").getAsString(), LoginUser.read().getToken());
    }
}
