/*
 * Takes a bill amount for one merchant, fetches that merchant's cattle settings for it, and lets
 * two check boxes apply balances against the amount before a password-confirmed payment. Each
 * price edit goes through the text watcher to loadPayPrice, which resets every applied amount and
 * requests new settings. The two check box listeners then move amounts into the exchangeRate
 * binding value, which holds the running sum applied, and updateBalanceState compares what remains
 * with the gold balance. The pay button creates an order, pays it and opens the record details.
 * Other buttons open the exchange, complaint and cash-payment screens, whose results
 * onActivityResult handles.
 */
package com.wx.life.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.wx.basic.BaseActivity;
import com.wx.basic.TextFormat;
import com.wx.databinding.ActivityLifeCattlePayBinding;
import com.wx.mine.cattle.exchange.ExchangeCattleActivity;
import com.wx.mine.consumption.details.ConsumptionRecordDetailsActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.api.PayGoodsApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CattleSettings;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.retrofit.bean.PayForm;
import com.wx.util.DecimalUtil;
import com.wx.util.Validator;
import com.wx.widget.PasswordDialog;
import com.pridera.R;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Pays a merchant bill with cattle balances, or hands over to cash payment.
 */
public class LifeCattlePayActivity extends BaseActivity {
    /**
     * Holds the screen's shared state as bound values: totalCattle is the entered price,
     * availableCattle and canUseCattle are the caps for the two boxes, exchangeRate is the sum
     * applied, and cattlePayInfo is the loaded settings.
     */
    private ActivityLifeCattlePayBinding binding;
    /**
     * The pending settings request, kept so that a newer price or onDestroy can cancel it before
     * its response overwrites newer state.
     */
    private Subscription subscription;
    private String merchantId;
    /**
     * Set only when the order response arrives in toPayForm, and read in onPaySuccess for the
     * orderId extra.
     */
    private OrderPayInfoBean payOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_life_cattle_pay);
        this.setupToolbar(binding);

        // Missing extras, merchantId or merchantName close the screen at once; payPrice may be
        // null, which just leaves the price field empty.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        } else {
            this.merchantId = extras.getString("merchantId");
            String merchantName = extras.getString("merchantName");
            // bindCashPayButton later reads the toolbar title back as the merchantName it
            // forwards.
            this.setupToolbar(binding, merchantName);
            String payPrice = extras.getString("payPrice");
            if (this.merchantId == null || merchantName == null) {
                finish();
            } else {
                this.binding.setNoopText(merchantName);
                this.bindPriceInput();
                this.bindExchangeButton();
                this.bindCattleSwitch();
                this.bindCashSwitch();
                this.bindPayButton();
                this.bindComplaintButton();
                this.bindCashPayButton();
                // The price is set last, after bindPriceInput has attached its watcher, so this
                // setText fires the watcher and starts the first settings request.
                this.binding.editPayPrice.setText(payPrice);
            }
        }
    }

    /**
     * Clears both boxes and all applied amounts, then requests settings for the price; a null
     * price only clears. The delay flag is true only for typed input.
     */
    private void loadPayPrice(final String price, boolean delay) {
        this.binding.setTotalCattle(price);
        this.binding.setCattlePayInfo(null);
        // Unchecking a checked box fires its listener; the lines below then force each amount to
        // zero anyway, so the result doesn't depend on that listener.
        this.binding.cashCheckBox.setChecked(false);
        this.binding.silverCattleText.setText(R.string.zero);
        this.binding.setAvailableCattle("0");
        this.binding.cattleCheckBox.setChecked(false);
        this.binding.packetCattleText.setText(R.string.zero);
        this.binding.setCanUseCattle("0");
        this.binding.setExchangeRate(TextFormat.formatAmount(this.getString(R.string.zero)));
        // Cancelling the older request means only the response for the latest price reaches the
        // binding.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
        if (price != null) {
            // The delay holds back the response, not the request, by 500 ms; a keystroke within
            // that window unsubscribes and drops it, so fast typing doesn't flash stale caps.
            this.subscription = ApiClient.getRetrofit().create(LifeRangeApi.class).linePayInfo(this.merchantId, 1, price)
                    .delay(delay ? 500L : 0L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(this) {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            this.onCattleSettings((CattleSettings) response);
                        }

                        @Override
                        public void showLoading() {
                        }

                        @Override
                        public void hideLoading() {
                        }

                        public void onCattleSettings(CattleSettings settings) {
                            LifeCattlePayActivity.this.binding.setCattlePayInfo(settings);
                            // If the price doesn't parse, priceDouble stays 0, so any positive
                            // balance is above it and the caps become the raw price string.
                            double priceDouble = 0;
                            try {
                                priceDouble = Double.parseDouble(price);
                            } catch (Exception ignored) {
                            }
                            // updateBalanceState reads only totalCattle, exchangeRate and the
                            // settings just set, so calling it before the caps are set gives the
                            // same result.
                            LifeCattlePayActivity.this.updateBalanceState();
                            // Each cap is the smaller of the balance and the price. For example,
                            // with a price of 50, a balance of 80 gives 50 and a balance of 30
                            // gives 30; when they are equal, the settings value is used.
                            if (Double.parseDouble(settings.getFormattedRedCattleKey()) > priceDouble) {
                                LifeCattlePayActivity.this.binding.setAvailableCattle(price);
                            } else {
                                LifeCattlePayActivity.this.binding.setAvailableCattle(settings.getFormattedRedCattleKey());
                            }
                            if (Double.parseDouble(settings.getFormattedRedCattle()) > priceDouble) {
                                LifeCattlePayActivity.this.binding.setCanUseCattle(price);
                            } else {
                                LifeCattlePayActivity.this.binding.setCanUseCattle(settings.getFormattedRedCattle());
                            }
                        }
                    });
        }
    }

    private void bindPriceInput() {
        this.binding.editPayPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Text that is empty, non-numeric or 0 or less (for example "abc" or "0")
                    // clears the screen with no request. A positive number reloads with the 500 ms
                    // delay.
                    Double price = Double.valueOf(Double.parseDouble(s.toString()));
                    if (price <= 0)
                        LifeCattlePayActivity.this.loadPayPrice(null, false);
                    else
                        LifeCattlePayActivity.this.loadPayPrice(s.toString(), true);
                } catch (Exception e) {
                    LifeCattlePayActivity.this.loadPayPrice(null, false);
                }
            }
        });
    }

    /**
     * Attached to cashCheckBox and drives silverCattleText, capped by availableCattle. It removes
     * this box's old amount from exchangeRate, applies the smaller of the cap and what is still
     * unpaid, then adds that back. For example, with a total of 100, 30 already applied by the
     * other box and a cap of 80, 70 is left, so silver becomes 70 and exchangeRate becomes 100.
     */
    private void bindCattleSwitch() {
        this.binding.cashCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LifeCattlePayActivity.this.binding.setCashPaySelected(isChecked);
                String canPayStr = LifeCattlePayActivity.this.binding.getExchangeRate();
                // If either text doesn't parse, the catch keeps exchangeRate as it was and the
                // step goes on.
                try {
                    canPayStr = DecimalUtil.subtract2(canPayStr, LifeCattlePayActivity.this.binding.silverCattleText.getText().toString());
                } catch (Exception ignored) {
                }
                LifeCattlePayActivity.this.binding.setExchangeRate(TextFormat.formatAmount(canPayStr));
                if (isChecked) {
                    double teeCount = Double.parseDouble(LifeCattlePayActivity.this.binding.getAvailableCattle());
                    canPayStr = DecimalUtil.subtract2(LifeCattlePayActivity.this.binding.getTotalCattle(), LifeCattlePayActivity.this.binding.getExchangeRate());
                    if (teeCount > Double.parseDouble(canPayStr)) {
                        LifeCattlePayActivity.this.binding.silverCattleText.setText(TextFormat.formatAmount(canPayStr));
                    } else {
                        LifeCattlePayActivity.this.binding.silverCattleText.setText(TextFormat.formatAmount(LifeCattlePayActivity.this.binding.getAvailableCattle()));
                    }
                } else {
                    LifeCattlePayActivity.this.binding.silverCattleText.setText(R.string.zero);
                }
                // canPayStr held the unpaid remainder, so the sum applied is read again before the
                // new amount is added.
                canPayStr = LifeCattlePayActivity.this.binding.getExchangeRate();
                try {
                    canPayStr = DecimalUtil.add2(canPayStr, LifeCattlePayActivity.this.binding.silverCattleText.getText().toString());
                } catch (Exception ignored) {
                }
                LifeCattlePayActivity.this.binding.setExchangeRate(TextFormat.formatAmount(canPayStr));
                LifeCattlePayActivity.this.updateBalanceState();
            }
        });
    }

    /**
     * Mirrors the listener above, but on cattleCheckBox, with packetCattleText as the amount and
     * canUseCattle as the cap; it also toggles cattleVisible.
     */
    private void bindCashSwitch() {
        this.binding.cattleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LifeCattlePayActivity.this.binding.setCattleVisible(isChecked);
                String canPayStr = LifeCattlePayActivity.this.binding.getExchangeRate();
                try {
                    canPayStr = DecimalUtil.subtract2(canPayStr, LifeCattlePayActivity.this.binding.packetCattleText.getText().toString());
                } catch (Exception ignored) {
                }
                LifeCattlePayActivity.this.binding.setExchangeRate(TextFormat.formatAmount(canPayStr));
                if (isChecked) {
                    double teeCount = Double.parseDouble(LifeCattlePayActivity.this.binding.getCanUseCattle());
                    canPayStr = DecimalUtil.subtract2(LifeCattlePayActivity.this.binding.getTotalCattle(), LifeCattlePayActivity.this.binding.getExchangeRate());
                    if (teeCount > Double.parseDouble(canPayStr)) {
                        LifeCattlePayActivity.this.binding.packetCattleText.setText(TextFormat.formatAmount(canPayStr));
                    } else {
                        LifeCattlePayActivity.this.binding.packetCattleText.setText(TextFormat.formatAmount(LifeCattlePayActivity.this.binding.getCanUseCattle()));
                    }
                } else {
                    LifeCattlePayActivity.this.binding.packetCattleText.setText(R.string.zero);
                }
                canPayStr = LifeCattlePayActivity.this.binding.getExchangeRate();
                try {
                    canPayStr = DecimalUtil.add2(canPayStr, LifeCattlePayActivity.this.binding.packetCattleText.getText().toString());
                } catch (Exception ignored) {
                }
                LifeCattlePayActivity.this.binding.setExchangeRate(TextFormat.formatAmount(canPayStr));
                LifeCattlePayActivity.this.updateBalanceState();
            }
        });
    }

    private void bindPayButton() {
        this.binding.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CattleSettings cattleInfo = LifeCattlePayActivity.this.binding.getCattlePayInfo();
                String incomeStr;
                // Settings are null until a positive price has loaded, so paying is refused until
                // then.
                if (cattleInfo == null) {
                    LifeCattlePayActivity.this.showToast(R.string.please_input_pay_cattle);
                } else {
                    incomeStr = LifeCattlePayActivity.this.binding.getTotalCattle();
                    if (Validator.isNotBlank(incomeStr)) {
                        try {
                            if (Double.parseDouble(incomeStr) <= 0) {
                                LifeCattlePayActivity.this.showToast(R.string.please_input_pay_cattle);
                                return;
                            }
                        } catch (Exception ignored) {
                            LifeCattlePayActivity.this.showToast(R.string.please_input_pay_cattle);
                            return;
                        }
                        // The applied amounts are taken as the formatted texts on screen, the same
                        // values the check box listeners summed into exchangeRate.
                        final String rewardKeys = LifeCattlePayActivity.this.binding.silverCattleText.getText().toString();
                        final String rewardGoods = LifeCattlePayActivity.this.binding.packetCattleText.getText().toString();
                        try {
                            Double income = Double.parseDouble(incomeStr);
                            // Blocks payment only when the sum applied exceeds the total; an equal
                            // sum is allowed, for example 100 against 100. A parse failure skips
                            // this check and goes on to the dialog.
                            Double canPayMax = Double.parseDouble(LifeCattlePayActivity.this.binding.getExchangeRate());
                            if (income < canPayMax) {
                                LifeCattlePayActivity.this.showToast(R.string.discount_more_than_pay_tip);
                                return;
                            }
                        } catch (NumberFormatException ignored) {
                        }
                        // Nothing is sent until a password is entered; the order and the payment
                        // then run as one chain.
                        new PasswordDialog(LifeCattlePayActivity.this, new PasswordDialog.PasswordListener() {
                            @Override
                            public void onPasswordEntered(final String password) {
                                // The two applied amounts are sent as the texts shown on screen: the red
                                // box's (silverCattleText) as redNiu, the other's as silverNiu, as
                                // LifePayActivity sends them.
                                ApiClient.getRetrofit().create(LifeRangeApi.class).addLineOrder(cattleInfo.getSettingId(), null, 1, incomeStr, null, rewardGoods, 0, rewardKeys, 0, "3", null, null)
                                        .flatMap(new Func1() {
                                    @Override
                                    public Object call(Object payOrder) {
                                        // The flatMap turns the created order into the payment
                                        // call, so the payment runs only after the order response.
                                        return this.toPayForm((OrderPayInfoBean) payOrder);
                                    }

                                    // Pays the created order, or passes the order failure on as a payment result.
                                    public Observable<PayForm> toPayForm(final OrderPayInfoBean payOrder) {
                                        // Stored for onPaySuccess, which needs the order id once
                                        // the payment call has replaced the order in the stream.
                                        LifeCattlePayActivity.this.payOrder = payOrder;
                                        Observable apiCall;
                                        // A failed order becomes a PayForm carrying its code and
                                        // message, so the one subscriber below gets it in the same
                                        // shape as a payment result.
                                        if (!payOrder.isSuccessful()) {
                                            PayForm payForm = new PayForm();
                                            payForm.setResultCode(payOrder.getResultCode());
                                            payForm.setResultMessage(payOrder.getResultMessage());
                                            apiCall = Observable.just(payForm);
                                        } else {
                                            apiCall = ApiClient.getRetrofit().create(PayGoodsApi.class)
                                                    .payNiupay(password, payOrder.getOrderId(), "lineOrder");
                                        }
                                        return apiCall;
                                    }
                                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(LifeCattlePayActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                        onPaySuccess((PayForm) response);
                                    }

                                    public void onPaySuccess(PayForm response) {
                                        LifeCattlePayActivity.this.showToast(R.string.pay_success);
                                        // -1 is Activity.RESULT_OK. The details screen opens with
                                        // the stored order id after this one finishes.
                                        LifeCattlePayActivity.this.setResult(-1);
                                        LifeCattlePayActivity.this.finish();
                                        Intent intent = new Intent(LifeCattlePayActivity.this, ConsumptionRecordDetailsActivity.class);
                                        intent.putExtra("orderId", LifeCattlePayActivity.this.payOrder.getOrderId());
                                        LifeCattlePayActivity.this.startActivity(intent);
                                    }
                                });
                            }
                        }).show();
                    } else {
                        LifeCattlePayActivity.this.showToast(R.string.please_input_pay_cattle);
                    }
                }
            }
        });
    }

    /**
     * canExchange is true when the gold balance is below what is still unpaid (total minus
     * applied). For example, gold 20, total 100 and applied 70 leave 30, which gives true. Missing
     * settings or any parse failure also give true.
     */
    private void updateBalanceState() {
        try {
            this.binding.setCanExchange(Double.parseDouble(this.binding.getCattlePayInfo().getGoldCattle())
                    < Double.parseDouble(DecimalUtil.subtract2(this.binding.getTotalCattle(), this.binding.getExchangeRate())));
        } catch (Exception ignored) {
            this.binding.setCanExchange(true);
        }
    }

    private void bindExchangeButton() {
        this.binding.setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LifeCattlePayActivity.this, ExchangeCattleActivity.class);
                // Request code 1; an OK result reloads the settings for the current price.
                LifeCattlePayActivity.this.startActivityForResult(intent, 1);
            }
        });
    }

    private void bindComplaintButton() {
        this.binding.setNoopListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LifeCattlePayActivity.this, ComplaintsActivity.class);
                LifeCattlePayActivity.this.startActivity(intent);
            }
        });
    }

    private void bindCashPayButton() {
        this.binding.setPayByCashListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2; the current price is forwarded so the cash screen can start from
                // it.
                Intent intent = new Intent(LifeCattlePayActivity.this, LifeCashPayActivity.class);
                intent.putExtra("merchantId", LifeCattlePayActivity.this.merchantId);
                intent.putExtra("merchantName", LifeCattlePayActivity.this.binding.getToolbarTitle());
                intent.putExtra("payPrice", LifeCattlePayActivity.this.binding.getTotalCattle());
                LifeCattlePayActivity.this.startActivityForResult(intent, 2);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending settings response, so it doesn't reach the binding after the screen is
        // gone.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == -1) {
                this.loadPayPrice(this.binding.getTotalCattle(), false);
            }
        } else if (requestCode == 2) {
            // RESULT_OK from the cash screen means it paid, so this screen closes. Code 1 returns
            // a price, and setting it fires the watcher, which reloads the settings.
            if (resultCode == -1) {
                this.finish();
            } else if (resultCode == 1) {
                String payPrice = data.getStringExtra("payPrice");
                this.binding.editPayPrice.setText(payPrice);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
