package com.wx.widget;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * A QQ sign-in listener that hands on only a successful answer, as the JSON object the SDK
 * returns. An error or a cancel ends the sign-in with nothing handed on.
 */
public abstract class QqUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        if (response instanceof JSONObject) {
            onResult((JSONObject) response);
        }
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    protected abstract void onResult(JSONObject response);
}
