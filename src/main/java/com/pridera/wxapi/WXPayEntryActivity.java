package com.pridera.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.share.ShareHelper;

/**
 * WeChat starts this screen with the outcome of a payment. The outcome goes to the callback the pay
 * screen set before it sent its PayReq, and this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set by the pay screen before each sendReq; a later payment replaces it.
     */
    public static PayResultCallback payResultCallback;

    private IWXAPI api;

    public interface PayResultCallback {
        void onPaySuccess();

        void onPayFailure();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ShareHelper.weixinAppId);
        // Anything that is not a WeChat answer closes the screen at once.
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
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payResultCallback != null) {
            // Only ERR_OK is a payment; a cancel or an error leaves the order unpaid.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                payResultCallback.onPaySuccess();
            } else {
                payResultCallback.onPayFailure();
            }
        }
        finish();
    }
}
