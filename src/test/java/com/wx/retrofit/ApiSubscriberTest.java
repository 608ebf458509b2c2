/*
 * Robolectric tests of how ApiSubscriber handles a reply on a BaseActivity. Code 200 goes to
 * onSuccess and hides the loading dialog. Codes 1000 and 1001 clear the stored user and start
 * LoginActivity for a result. Other codes toast the server's message, and an IOException toasts a
 * retry message. Each test pushes one value or error through Observable.just or Observable.error,
 * which emit on subscribe in the calling thread, so the assertions can follow straight after.
 */
package com.wx.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.wx.basic.BaseActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

/**
 * How ApiSubscriber routes a reply by its result code, on a screen of the app (a BaseActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiSubscriberTest {

    /**
     * Host adds nothing, so what the tests see is BaseActivity's own behaviour.
     */
    public static class Host extends BaseActivity {
    }

    /**
     * succeeded stays null unless onSuccess runs, which lets tests tell success from every other
     * route.
     */
    static class Recorder extends ApiSubscriber<BaseResponse> {
        BaseResponse succeeded;

        Recorder(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(BaseResponse response) {
            succeeded = response;
        }
    }

    private Host host;

    @Before
    public void openScreen() {
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * Builds a reply directly, without going through the converter.
     */
    private static BaseResponse reply(int code, String message) {
        BaseResponse response = new BaseResponse();
        response.setResultCode(code);
        response.setResultMessage(message);
        return response;
    }

    @Test
    public void code200GoesToOnSuccessAndHidesLoading() {
        Recorder subscriber = new Recorder(host);
        BaseResponse response = reply(200, "成功");
        Observable.just(response).subscribe(subscriber);
        assertSame(response, subscriber.succeeded);
        // A loading dialog must exist (the call would throw otherwise) and must be dismissed once
        // the reply arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void loginExpiredLogsOutAndOpensLogin() {
        // Both login-expired codes run in one loop. A user is saved before each pass so clearing
        // it is seen every time. getNextStartedActivityForResult removes the intent it returns, so
        // each pass checks its own start.
        for (int code : new int[]{1000, 1001}) {
            LoginUser user = new LoginUser();
            user.setToken("old-token");
            user.save();
            Recorder subscriber = new Recorder(host);
            Observable.just(reply(code, "请先登录")).subscribe(subscriber);
            assertNull(subscriber.succeeded);
            assertNull(LoginUser.read());
            ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
            // LoginActivity is started with request code 1000 in both passes, including for code
            // 1001.
            assertEquals(1000, next.requestCode);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void otherCodeShowsTheServersMessage() {
        Recorder subscriber = new Recorder(host);
        Observable.just(reply(500, "库存不足")).subscribe(subscriber);
        assertNull(subscriber.succeeded);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // A plain error code starts no screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void networkErrorShowsRetryMessage() {
        Recorder subscriber = new Recorder(host);
        // The type witness makes the error observable emit BaseResponse, matching the subscriber.
        Observable.<BaseResponse>error(new IOException("no route")).subscribe(subscriber);
        assertNull(subscriber.succeeded);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络请求错误,请重试", ShadowToast.getTextOfLatestToast());
    }
}
