// Stand-in for the QQ open SDK's Tencent (not served by any registry). As the SDK does, a sign-in
// opens the sign-in screen for a result (AuthActivity, request REQUEST_LOGIN) and the app hands
// that result to onActivityResultData, which tells the listener. QQ cannot be reached on this
// machine: the screen answers "cancelled" and no session is ever valid.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    static final int REQUEST_LOGIN = 11101;

    private Tencent(String appId) {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent(activity, AuthActivity.class), REQUEST_LOGIN);
        return 0;
    }

    public void logout(Context context) {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED && listener != null) {
            listener.onCancel();
        }
        return true;
    }
}
