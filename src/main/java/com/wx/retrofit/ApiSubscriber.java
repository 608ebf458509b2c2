/*
 * RxJava subscriber base that turns each parsed response into one of three callbacks by result
 * code and reports transport failures with a toast. Loading indicators and the login redirect act
 * only when the stored context is a BaseActivity. Subclasses may override any hook, as the
 * withdrawal record fragment does for loading.
 */
package com.wx.retrofit;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;

import rx.Subscriber;

import java.lang.ref.SoftReference;

public abstract class ApiSubscriber<T extends BaseResponse> extends Subscriber implements SuccessCallback<T> {

    /**
     * Soft reference so a pending request does not keep the screen's context strongly reachable;
     * every use checks for null.
     */
    private SoftReference<Context> contextRef;

    public ApiSubscriber(Context context) {
        contextRef = new SoftReference<>(context);
    }

    @Override
    public void onStart() {
        showLoading();
    }

    @Override
    public void onNext(Object o) {
        handleResult((T) o);
    }

    public final void handleResult(T result) {
        // Code 200 means success, 1000 and 1001 go to onLoginExpired, and every other code, for
        // example 500, goes to onBusinessError. The loading indicator is hidden after whichever
        // branch runs.
        if (result.getResultCode() == 200) {
            onSuccess(result);
        } else if (result.getResultCode() == 1001 || result.getResultCode() == 1000) {
            onLoginExpired(result);
        } else {
            onBusinessError(result);
        }
        hideLoading();
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        // Network and parse failures arrive here instead of in handleResult, so the loading
        // indicator is hidden on this path too.
        hideLoading();
        onNetworkError(e);
    }

    public void showLoading() {
        Context context = contextRef.get();
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).showLoading();
        }
    }

    public void hideLoading() {
        Context context = contextRef.get();
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }

    public void onLoginExpired(T result) {
        Context context = contextRef.get();
        if (context != null && context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            // Clears the stored user before opening the login screen, so the interceptor sends an
            // empty token until the next login. The activity receives the login result under
            // request code 1000.
            LoginUser.remove();
            Toast toast = Toast.makeText(BasicApp.instance, result.getResultMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivityForResult(intent, 1000);
        }
    }

    public void onBusinessError(T result) {
        // Uses the application instance for the toast, so business errors still show when no
        // activity context is left.
        Toast toast = Toast.makeText(BasicApp.instance, result.getResultMessage(), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void onNetworkError(Throwable e) {
        hideLoading();
        e.printStackTrace();
        Toast toast = Toast.makeText(BasicApp.instance, "网络请求错误,请重试", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
