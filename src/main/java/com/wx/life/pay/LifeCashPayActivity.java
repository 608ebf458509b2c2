/*
 * Lets the user pay a typed cash amount to one merchant by Alipay or WeChat Pay. Each change to
 * the amount field cancels the previous settings request and clears payInfo. For a positive
 * number, it then asks linePayInfo for the settings the pay button needs. The pay button creates
 * an order with addLineOrder, then requests Alipay or WeChat payment parameters for it; on success
 * both paths finish with RESULT_OK and open the consumption record for the stored order. The cash
 * switch hands the amount to LifeCattlePayActivity, and a successful result from it closes this
 * screen as paid.
 */
package com.wx.life.pay;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.basic.BaseActivity;
import com.wx.databinding.LifeCashPayBinding;
import com.wx.mine.consumption.details.ConsumptionRecordDetailsActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.api.PayGoodsApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CattleSettings;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.retrofit.bean.PayForm;
import com.wx.retrofit.bean.PayResult;
import com.wx.retrofit.bean.WxPayParams;
import com.wx.util.Validator;
import com.pridera.R;
import com.pridera.wxapi.WXPayEntryActivity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LifeCashPayActivity extends BaseActivity {

    private LifeCashPayBinding binding;

    /**
     * A required extra; the screen closes without it, and it is sent with every settings request.
     */
    private String merchantId;

    /**
     * Holds only the latest settings request, so an older response cannot overwrite the settings
     * for a newer amount.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_life_cash_pay);

        setupToolbar(binding);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        merchantId = bundle.getString("merchantId");
        String merchantName = bundle.getString("merchantName");
        setupToolbar(binding, merchantName);

        String payPrice = bundle.getString("payPrice");
        // merchantId and merchantName are required, while payPrice may be absent and then leaves
        // the field empty.
        if (merchantId == null || merchantName == null) {
            finish();
            return;
        }
        bindAmountWatcher();
        setupCashSwitch();
        setupPayButton();
        setupComplaintButton();

        // Set after bindAmountWatcher so the preset price fires the watcher and loads settings at
        // once.
        binding.editPayPrice.setText(payPrice);
    }

    private void requestAmountInfo(String price, boolean delay) {
        // Clearing first makes the pay button reject taps until the settings for the new amount
        // arrive.
        binding.setPayInfo((CattleSettings) null);
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // A null price only clears the settings and cancels any pending request.
        if (price == null) {
            return;
        }
        LifeRangeApi lifeRangeApi = ApiClient.getRetrofit().create(LifeRangeApi.class);
        // The watcher passes delay as true only together with a null price, which returns above,
        // so the requests it starts run with no delay.
        this.subscription = lifeRangeApi.linePayInfo(merchantId, 2, price)
            .delay(delay ? 500L : 0L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber(this) {
                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {

                }

                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    // Only success sets payInfo; any other outcome leaves it null from the reset
                    // above.
                    showPayInfo((CattleSettings) baseResponse);
                }

                void showPayInfo(CattleSettings settings) {
                    binding.setPayInfo(settings);
                }
            });
    }

    private void bindAmountWatcher() {
        binding.editPayPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Example: 12.5 requests settings for the text 12.5, while 0 or -3 clears
                    // them. An empty field or abc throws and clears them too. The original text,
                    // not the parsed number, is what gets sent.
                    Double amount = Double.valueOf(Double.parseDouble(s.toString()));
                    if (amount <= 0) {
                        requestAmountInfo(null, true);
                    } else {
                        requestAmountInfo(s.toString(), false);
                    }
                } catch (Exception e) {
                    requestAmountInfo(null, true);
                }
            }
        });
    }

    private void setupPayButton() {
        binding.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CattleSettings settings = binding.getPayInfo();
                // Null settings means no valid response exists yet for the current amount.
                if (settings == null) {
                    showToast(R.string.please_input_pay_cash);
                    return;
                }
                String price = binding.editPayPrice.getText().toString();
                if (!Validator.isNotBlank(price)) {
                    showToast(R.string.please_input_pay_cash);
                    return;
                }
                // Parsing the same way as the watcher rejects zero, negative and non-numeric text
                // before an order is made.
                try {
                    Double amount = Double.valueOf(Double.parseDouble(price));
                    if (amount <= 0) {
                        showToast(R.string.please_input_pay_cash);
                        return;
                    }
                } catch (Exception e) {
                    showToast(R.string.please_input_pay_cash);
                    return;
                }
                // The Alipay radio is checked first; with neither checked, no order is created.
                if (binding.radioAlipay.isChecked()) {
                    payWithAlipay(settings.getSettingId(), price);
                } else if (binding.radioWXPay.isChecked()) {
                    payWithWechat(settings.getSettingId(), price);
                } else {
                    showToast(R.string.choose_pay_mode);
                }
            }
        });
    }

    /**
     * Written by either pay chain when its order succeeds, and read on success to pass the orderId
     * to the record screen.
     */
    private OrderPayInfoBean order;

    private void payWithAlipay(String settingId, String payPrice) {
        LifeRangeApi lifeRangeApi = ApiClient.getRetrofit().create(LifeRangeApi.class);
        lifeRangeApi.addLineOrder(settingId, null, 2, payPrice, "alipay",
            null, 1, null, 1, "3", null, null)
            .flatMap(new Func1<OrderPayInfoBean, Observable<PayForm>>() {
                @Override
                public Observable<PayForm> call(OrderPayInfoBean payInfoBean) {
                    // A failed order becomes a PayForm carrying its code and message, so the rest
                    // of the chain handles one type.
                    if (!payInfoBean.isSuccessful()) {
                        PayForm payForm = new PayForm();
                        payForm.setResultCode(payInfoBean.getResultCode());
                        payForm.setResultMessage(payInfoBean.getResultMessage());
                        return Observable.just(payForm);
                    } else {
                        // Stored before the payment call so the success handler can read the order
                        // id.
                        order = payInfoBean;
                        PayGoodsApi payGoodsApi = ApiClient.getRetrofit().create(PayGoodsApi.class);
                        return payGoodsApi.payAlipay(payInfoBean.getOrderId(), "lineOrder");
                    }
                }
            }).map(new Func1<PayForm, PayResult>() {
            @Override
            public PayResult call(PayForm payForm) {
                PayResult payResult = new PayResult();
                if (!payForm.isSuccessful()) {
                    payResult.setResultCode(payForm.getResultCode());
                    payResult.setResultMessage(payForm.getResultMessage());
                } else {
                    payResult.setResultCode(payForm.getResultCode());
                    com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(LifeCashPayActivity.this);
                    String resultMessage = alipay.pay(payForm.getParamStr(), true);
                    // parseResult turns the SDK's result string into the state checked by
                    // isSuccess below.
                    payResult.parseResult(resultMessage);
                }

                return payResult;
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber(this) {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    showPayResult((PayResult) baseResponse);
                }

                void showPayResult(PayResult result) {
                    if (result.isSuccess()) {
                        // The result is set before finish so the caller sees RESULT_OK; then the
                        // record screen opens for the new order.
                        setResult(RESULT_OK);
                        finish();

                        Intent intent = new Intent(LifeCashPayActivity.this, ConsumptionRecordDetailsActivity.class);
                        intent.putExtra("orderId", order.getOrderId());
                        startActivity(intent);
                    } else {
                        // A failed order, a failed form or an unsuccessful Alipay result all end
                        // in this toast.
                        showToast(R.string.pay_failure);
                    }
                }
            });
    }

    private void payWithWechat(String settingId, String payPrice) {
        LifeRangeApi lifeRangeApi = ApiClient.getRetrofit().create(LifeRangeApi.class);
        lifeRangeApi.addLineOrder(settingId, null, 2, payPrice, "weixinpay",
            null, 1, null, 1, "3", null, null)
            .flatMap(new Func1<OrderPayInfoBean, Observable<PayForm>>() {
                @Override
                public Observable<PayForm> call(OrderPayInfoBean payInfoBean) {
                    if (!payInfoBean.isSuccessful()) {
                        PayForm payForm = new PayForm();
                        payForm.setResultCode(payInfoBean.getResultCode());
                        payForm.setResultMessage(payInfoBean.getResultMessage());
                        return Observable.just(payForm);
                    } else {
                        order = payInfoBean;
                        PayGoodsApi payGoodsApi = ApiClient.getRetrofit().create(PayGoodsApi.class);
                        // Unlike the Alipay chain, no map step follows: the PayForm goes straight
                        // to the main thread and the WeChat app is launched from there.
                        return payGoodsApi.payWeixin(payInfoBean.getOrderId(), "lineOrder");
                    }
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber(this) {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    launchWeixinPay((PayForm) baseResponse);
                }

                void launchWeixinPay(PayForm payForm) {
                    IWXAPI api = WXAPIFactory.createWXAPI(LifeCashPayActivity.this, null);
                    api.registerApp("YOUR_WECHAT_APP_ID");

                    // Each PayReq field is copied unchanged from the server's parameters,
                    // including the sign.
                    WxPayParams params = payForm.getParamMap();

                    PayReq req = new PayReq();
                    req.appId = params.getAppId();
                    req.partnerId = params.getPartnerId();
                    req.prepayId = params.getPrepayId();
                    req.packageValue = params.getPackageValue();
                    req.nonceStr = params.getNonceStr();
                    req.timeStamp = params.getTimeStamp();
                    req.sign = params.getSign();

                    // The callback is stored in a static field of WXPayEntryActivity before
                    // sendReq, so it is in place when the WeChat result comes back there. It keeps
                    // a reference to this activity.
                    WXPayEntryActivity.payResultCallback = new WXPayEntryActivity.PayResultCallback() {
                        @Override
                        public void onPaySuccess() {
                            setResult(RESULT_OK);
                            finish();

                            Intent intent = new Intent(LifeCashPayActivity.this, ConsumptionRecordDetailsActivity.class);
                            intent.putExtra("orderId", order.getOrderId());
                            startActivity(intent);
                        }

                        @Override
                        public void onPayFailure() {

                        }
                    };

                    // Returns right away; the outcome arrives later through the callback set
                    // above, not through this subscriber.
                    api.sendReq(req);
                }
            });
    }

    private void setupComplaintButton() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LifeCashPayActivity.this, ComplaintsActivity.class));
            }
        });
    }

    // Returns to the calling LifeCattlePayActivity with the price, or opens it
    private void setupCashSwitch() {
        binding.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCallingActivity is non-null only when this screen was started for a result.
                // If LifeCattlePayActivity started it, this returns there with RESULT_FIRST_USER
                // and the price instead of stacking a new copy.
                if (getCallingActivity() != null && getCallingActivity().getClassName().equals(LifeCattlePayActivity.class.getName())) {
                    Intent intent = new Intent();
                    intent.putExtra("payPrice", binding.editPayPrice.getText().toString());
                    setResult(RESULT_FIRST_USER, intent);
                    finish();
                } else {
                    Intent intent = new Intent(LifeCashPayActivity.this, LifeCattlePayActivity.class);
                    intent.putExtra("merchantId", merchantId);
                    intent.putExtra("merchantName", binding.getToolbarTitle());
                    intent.putExtra("payPrice", binding.editPayPrice.getText().toString());
                    // Request code 1 is matched in onActivityResult.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending settings request so its callback does not update the binding after
        // destroy.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // A RESULT_OK from LifeCattlePayActivity means the payment went through there, so it
            // is passed on and this screen closes; other results leave it open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
