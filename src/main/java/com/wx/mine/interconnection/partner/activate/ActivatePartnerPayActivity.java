/*
 * Takes the amount and spread number passed in by ActivatePartnerActivity and pays for partner
 * activation through Alipay or WeChat Pay. Each path first asks the server for payment parameters
 * built from the same two values, then hands them to the payment SDK. On success both paths set
 * RESULT_OK and finish, which the caller uses to mark activation as paid. Alipay reports back
 * through its Rx chain. WeChat reports through a callback stored on WXPayEntryActivity, which must
 * be set before the request is sent.
 */
package com.wx.mine.interconnection.partner.activate;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivatePartnerPayBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CustomerContactBean;
import com.wx.retrofit.bean.PayForm;
import com.wx.retrofit.bean.PayResult;
import com.wx.retrofit.bean.WxPayParams;
import com.pridera.R;
import com.pridera.wxapi.WXPayEntryActivity;

public class ActivatePartnerPayActivity extends BaseActivity {

    private ActivatePartnerPayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_activate_partner_pay);
        setupToolbar(binding, R.string.pay_to_activate);
        setupToolbar(binding);

        Bundle extras = getIntent().getExtras();
        // This bean is the one put under "activatePartnerPayInfoBean" by ActivatePartnerActivity.
        // It is kept on the binding, and both pay handlers read it back from there rather than
        // from a field.
        binding.setAmountInfo((CustomerContactBean) extras.get("activatePartnerPayInfoBean"));

        setupPayClick();
        setupWechatPayClick();
    }

    private void setupPayClick() {
        binding.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so the spread number and money sent are whatever the binding
                // currently holds.
                final CustomerContactBean amountInfo = binding.getAmountInfo();
                // The server call returns a PayForm, which map turns into a PayResult before it
                // reaches the subscriber.
                ApiClient.getRetrofit().create(AssociatorApi.class).alipayActivateCopartner(
                        amountInfo.getSpreadNumber(), amountInfo.getMoney())
                        .map(new rx.functions.Func1() {
                            @Override
                            public Object call(Object payForm) {
                                return toPayResult((PayForm) payForm);
                            }

                            // runs the Alipay payment with the order string from the server
                            public PayResult toPayResult(PayForm payForm) {
                                PayResult result = new PayResult();
                                // If the server refused to create the order, its code and message
                                // are passed on without opening Alipay. Otherwise PayTask.pay
                                // blocks until the user finishes in the Alipay UI, and its result
                                // string is parsed into the same object.
                                if (!payForm.isSuccessful()) {
                                    result.setResultCode(payForm.getResultCode());
                                    result.setResultMessage(payForm.getResultMessage());
                                } else {
                                    result.setResultCode(payForm.getResultCode());
                                    // This runs on the io scheduler, because subscribeOn applies
                                    // to the whole chain above it, including this map. That keeps
                                    // the blocking pay call off the main thread.
                                    PayTask payTask = new PayTask(ActivatePartnerPayActivity.this);
                                    result.parseResult(payTask.pay(payForm.getParamStr(), true));
                                }
                                return result;
                            }
                        })
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(ActivatePartnerPayActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                handlePayResult((PayResult) response);
                            }

                            public void handlePayResult(PayResult result) {
                                // Only a success closes the screen with RESULT_OK; a failure shows
                                // a toast and leaves the user here to retry or use the other
                                // payment path.
                                if (result.isSuccess()) {
                                    ActivatePartnerPayActivity.this.showToast(R.string.pay_success);

                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    ActivatePartnerPayActivity.this.showToast("支付失败");
                                }
                            }
                        });
            }
        });
    }

    private void setupWechatPayClick() {
        // The binding's back listener starts the WeChat Pay path; it sends the same spread number
        // and money to a different endpoint.
        binding.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CustomerContactBean amountInfo = binding.getAmountInfo();
                ApiClient.getRetrofit().create(AssociatorApi.class).weixinpayActivateCopartner(
                        amountInfo.getSpreadNumber(), amountInfo.getMoney())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(ActivatePartnerPayActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                handlePayForm((PayForm) response);
                            }

                            public void handlePayForm(PayForm payForm) {
                                // The WeChat API is created with a null app id, and an id is then
                                // registered explicitly before any request is sent.
                                IWXAPI wxApi = WXAPIFactory.createWXAPI(
                                        ActivatePartnerPayActivity.this, null);
                                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                                sendReq(wxApi, payForm.getParamMap());
                            }

                            // Copies each field of the server's WxPayParams one to one into the
                            // PayReq. All values, including the signature, come from the server,
                            // and none is computed on the device.
                            private void sendReq(IWXAPI wxApi, WxPayParams paramsMap) {
                                PayReq request = new PayReq();
                                request.appId = paramsMap.getAppId();
                                request.partnerId = paramsMap.getPartnerId();
                                request.prepayId = paramsMap.getPrepayId();
                                request.packageValue = paramsMap.getPackageValue();
                                request.nonceStr = paramsMap.getNonceStr();
                                request.timeStamp = paramsMap.getTimeStamp();
                                request.sign = paramsMap.getSign();

                                // notified by WXPayEntryActivity when the WeChat payment returns
                                WXPayEntryActivity.payResultCallback = new WXPayEntryActivity.PayResultCallback() {

                                    @Override
                                    public void onPaySuccess() {
                                        // Same ending as the Alipay path, so
                                        // ActivatePartnerActivity sees RESULT_OK whichever way the
                                        // user paid.
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onPayFailure() {

                                    }
                                };
                                wxApi.sendReq(request);
                            }
                        });
            }
        });
    }
}
