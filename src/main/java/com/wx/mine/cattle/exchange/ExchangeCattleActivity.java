/*
 * Lets the user buy cattle with money. It loads a rate config, shows its presets through
 * ExchangeCattleAdapter, converts the typed amount with the current rate, and starts an Alipay or
 * WeChat payment. Nothing works until loadConfig's response arrives: config and adapter are both
 * null before it, and the text watcher and pay button return early while config is null. Typing
 * and preset taps feed each other: a typed amount highlights a matching preset through
 * selectByValue, and a tapped preset writes its money back into the input. A successful payment
 * sets RESULT_OK and finishes the activity.
 */
package com.wx.mine.cattle.exchange;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.basic.BaseActivity;
import com.wx.basic.TextFormat;
import com.wx.databinding.ActivityExchangeCattleBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.WalletApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.NiuRecordBean;
import com.wx.retrofit.bean.PayForm;
import com.wx.retrofit.bean.PayResult;
import com.wx.retrofit.bean.RateBean;
import com.wx.retrofit.bean.WxPayParams;
import com.wx.util.DecimalUtil;
import com.wx.util.Validator;
import com.wx.web.WebActivity;
import com.pridera.R;
import com.pridera.wxapi.WXPayEntryActivity;

import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExchangeCattleActivity extends BaseActivity {
    /**
     * Binding for the whole screen; it also carries the converted amount, the checked flag and the
     * click listeners.
     */
    private ActivityExchangeCattleBinding amountBinding;

    private ExchangeCattleAdapter adapter;

    /**
     * Rate config from fetchGoldrateConfig, null until that request succeeds. It is set just
     * before the adapter is built, so a non-null config also means adapter exists.
     */
    private RateBean config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        amountBinding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_cattle);
        setupToolbar(amountBinding, getString(R.string.exchange_cattle));
        setupToolbar(amountBinding);

        setupAmountInput();
        setupAgreementLink();
        setupPayButton();

        // Requested last, after every listener is wired, so the response can build the adapter
        // into a complete screen.
        loadConfig();
    }

    private void setupAmountInput() {
        amountBinding.editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped before the config arrives, which also keeps adapter from being used
                // while it is still null.
                if (config != null) {
                    try {
                        String money = amountBinding.editMoney.getText().toString();
                        // Converts the typed money with the current rate. Empty or non-numeric
                        // input lands in the catch, which clears both the amount and the preset
                        // highlight.
                        String amount = DecimalUtil.multiply2(money, config.getCurrentRate());
                        amountBinding.setAmount(amount);

                        // Highlights the preset with the same money, if there is one. When that
                        // preset just wrote this text itself, selectByValue returns at once
                        // because the selection already matches.
                        adapter.selectByValue(money);
                    } catch (Exception e) {
                        amountBinding.setAmount(null);
                        adapter.selectByValue(null);
                    }
                }
            }
        });
    }

    private void setupAgreementLink() {
        amountBinding.setAgreementClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExchangeCattleActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.exchange_cattle_agreement));
                intent.putExtra("url", ApiClient.NIU_PROTOCOL_URL);
                startActivity(intent);
            }
        });
    }

    private void setupPayButton() {
        amountBinding.setLinkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config == null) {
                    return;
                }

                // A selected preset sends its id; a free amount sends a null productId.
                NiuRecordBean selection = adapter.getSelected();
                String productId = selection == null ? null : selection.getId();
                String money = amountBinding.editMoney.getText().toString();

                // Blank input or the literal "0" is rejected before any request is made.
                if (!Validator.isNotBlank(money) || money.equals("0")) {
                    showToast(R.string.input_money);
                    return;
                }

                // Free amounts must divide evenly by the change aliquot price. With a price of 10,
                // an amount of 25 leaves 5 and shows the tip, while 30 leaves 0 and goes on.
                if (productId == null) {
                    String yu = DecimalUtil.remainder2(money, config.getChangeAliquotPrice());
                    if (new java.math.BigDecimal(yu).signum() != 0) {
                        showToast(getString(R.string.format_exchange_tip, config.getChangeAliquotPrice()));
                        return;
                    }
                }

                // The first checked option, in the order Alipay, WeChat, UnionPay, decides the
                // route; if none is checked, the choose-mode toast is shown.
                boolean isAlipay = amountBinding.radioAlipay.isChecked();
                boolean isWXPay = amountBinding.radioWXPay.isChecked();
                boolean isUnionPay = amountBinding.radioUnionPay.isChecked();
                if (isAlipay) {
                    payByAlipay(money, productId);
                } else if (isWXPay) {
                    payByWechat(money, productId);
                } else if (isUnionPay) {
                    // union pay selected: nothing is started
                } else {
                    showToast(R.string.choose_pay_mode);
                }
            }
        });
    }

    /**
     * Asks the server for an Alipay order, runs the Alipay SDK on it, and reports the outcome as a
     * PayResult.
     */
    private void payByAlipay(String money, String productId) {
        ApiClient.getRetrofit()
                .create(WalletApi.class)
                .alipayGoldNiu(money, productId)
                .map(new Func1<PayForm, PayResult>() {
                    @Override
                    public PayResult call(PayForm payForm) {
                        return toPayResult(payForm);
                    }

                    // A failed order keeps the server's code and message and never opens Alipay.
                    // Otherwise the SDK's result string is parsed into the PayResult.
                    public PayResult toPayResult(PayForm payForm) {
                        PayResult payResult = new PayResult();
                        if (!payForm.isSuccessful()) {
                            payResult.setResultCode(payForm.getResultCode());
                            payResult.setResultMessage(payForm.getResultMessage());
                            return payResult;
                        }

                        payResult.setResultCode(payForm.getResultCode());
                        // Runs inside map, which subscribeOn(Schedulers.io()) keeps on a
                        // background thread, so the blocking pay call stays off the main thread.
                        PayTask alipay = new PayTask(ExchangeCattleActivity.this);
                        payResult.parseResult(alipay.pay(payForm.getParamStr(), true));
                        return payResult;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handlePayResult((PayResult) response);
                    }

                    public void handlePayResult(PayResult response) {
                        // Only a successful result closes the screen with RESULT_OK; a failure
                        // shows a toast and leaves the screen open.
                        if (response.isSuccess()) {
                            showToast(R.string.pay_success);
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            showToast("支付失败");
                        }
                    }
                });
    }

    /**
     * Asks the server for WeChat prepay parameters and hands them to the WeChat SDK. The payment
     * outcome comes back through WXPayEntryActivity's callback, not through this subscriber.
     */
    private void payByWechat(String money, String productId) {
        ApiClient.getRetrofit()
                .create(WalletApi.class)
                .weixinpayGoldNiu(money, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleWxPayForm((PayForm) response);
                    }

                    public void handleWxPayForm(PayForm response) {
                        IWXAPI api = WXAPIFactory.createWXAPI(ExchangeCattleActivity.this, null);
                        api.registerApp("YOUR_WECHAT_APP_ID");

                        // Each PayReq field is copied one to one from the server's parameter map.
                        WxPayParams params = response.getParamMap();
                        PayReq req = new PayReq();
                        req.appId = params.getAppId();
                        req.partnerId = params.getPartnerId();
                        req.prepayId = params.getPrepayId();
                        req.packageValue = params.getPackageValue();
                        req.nonceStr = params.getNonceStr();
                        req.timeStamp = params.getTimeStamp();
                        req.sign = params.getSign();

                        // Stored in a static field of WXPayEntryActivity and assigned before
                        // sendReq. Success closes this screen with RESULT_OK; failure does
                        // nothing.
                        WXPayEntryActivity.payResultCallback = new WXPayEntryActivity.PayResultCallback() {
                            @Override
                            public void onPaySuccess() {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onPayFailure() {
                            }
                        };

                        api.sendReq(req);
                    }
                });
    }

    /**
     * Fetches the rate config once per activity creation; on success it stores config and builds
     * the preset grid.
     */
    private void loadConfig() {
        ApiClient.getRetrofit()
                .create(WalletApi.class)
                .fetchGoldrateConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleConfig((RateBean) response);
                    }

                    public void handleConfig(RateBean bean) {
                        config = bean;
                        setupAdapter();
                    }
                });
    }

    /**
     * Builds the preset adapter from config, wires preset taps into the input field, and fills the
     * flexbox with the preset views.
     */
    private void setupAdapter() {
        adapter = new ExchangeCattleAdapter(this, config);
        adapter.setSelectionListener(new ExchangeCattleAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(NiuRecordBean selection) {
                // Setting the text fires afterTextChanged, which calls selectByValue; that call
                // returns early because this preset is already selected.
                amountBinding.editMoney.setText(selection.getMoney());
                // Moves the cursor to the end of the new text.
                amountBinding.editMoney.setSelection(amountBinding.editMoney.length());
                // Shows the preset's own cattle amount, replacing the rate conversion that
                // afterTextChanged computed a moment earlier.
                amountBinding.setAmount(selection.getNiuAmount());
            }
        });
        adapter.fillFlexbox(amountBinding.flexboxLayout);

        // The checked flag is true only when config has at least one preset.
        amountBinding.setChecked(adapter.getItemCount() != 0);
    }
}
