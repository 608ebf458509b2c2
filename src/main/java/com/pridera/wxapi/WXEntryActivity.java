package com.pridera.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.share.ShareHelper;

/**
 * WeChat starts this screen with the answer to a sign-in (SendAuth) or a share. A granted sign-in
 * hands its code to the callback, which trades it for the open id; any other granted answer is a
 * plain success; a refusal or cancel is reported as cancelled.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static WeChatAuthCallback authCallback;

    private IWXAPI api;

    public interface WeChatAuthCallback {
        void onAuthSuccess();

        void onAuthCancel();

        void onAuthCode(String authCode);
    }

    /**
     * Set by the account screen before it sends SendAuth.Req; a later request replaces it.
     */
    public static void setAuthCallback(WeChatAuthCallback callback) {
        authCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ShareHelper.weixinAppId);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WeChatAuthCallback callback = authCallback;
        if (callback != null) {
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                callback.onAuthCancel();
            } else if (resp instanceof SendAuth.Resp) {
                callback.onAuthCode(((SendAuth.Resp) resp).code);
            } else {
                callback.onAuthSuccess();
            }
        }
        finish();
    }
}
