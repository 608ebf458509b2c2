/*
 * Runs the checkout screen for a payment code whose identifiers and price arrive in the launching
 * Intent. It fetches the merchant's settings, and applyAmount derives two deductions from them, a
 * coupon amount and a wallet amount, writing the results into the shared CattleSettings object
 * that the binding exposes as pay info. The two checkbox listeners read those figures back through
 * refreshPayTotals and fill in the shown deductions, the note (total deducted) and the amount
 * still due. The pay button sends a fully covered price to niuPay after a password, and otherwise
 * sends it to the Alipay, Weixin or unionpay chain picked by radio button. Each chain creates an
 * order, links it to the payment code, then asks for channel pay data; outcomes are reported
 * through onPaymentFinished, and WFT plugin results come back through onActivityResult according
 * to payMode.
 */
package com.wx.index.scanpay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.basic.BaseActivity;
import com.wx.basic.TextFormat;
import com.wx.databinding.ActivityLifePayBinding;
import com.wx.life.pay.AliPayWebActivity;
import com.wx.life.pay.WeixinPayWebActivity;
import com.wx.mine.consumption.details.ConsumptionRecordDetailsActivity;
import com.wx.mine.register.CompleteAccountActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.api.PayGoodsApi;
import com.wx.retrofit.api.PaymentCodeApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CattleSettings;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.OrderIdBean;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.retrofit.bean.PayForm;
import com.wx.retrofit.bean.PayResult;
import com.wx.retrofit.bean.PaymentCodeBean;
import com.wx.retrofit.bean.TextFieldsBean;
import com.wx.retrofit.bean.WxPayParams;
import com.wx.util.DecimalUtil;
import com.wx.util.Validator;
import com.wx.widget.PasswordDialog;
import com.pridera.R;
import com.pridera.wxapi.WXPayEntryActivity;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

/**
 * 支付页面 (提交订单,并完成支付)
 *
 */
public class ScanPayActivity extends BaseActivity {
    /**
     * Generated binding for the layout. Besides the views, it holds the state the totals logic
     * reads back: cattleText (the price), note (total deducted), amount (still due), hint,
     * cattleCount, selected (the coupon box state), loading (the wallet box state) and payInfo.
     */
    private ActivityLifePayBinding binding;
    /**
     * Settings object from the last linePayInfo response. applyAmount overwrites many of its
     * fields with computed figures, and this same instance is passed to binding.setPayInfo, so
     * both references see the same values.
     */
    private CattleSettings priceInfo;
    /**
     * Created lazily by updateDiscountInfo and refilled on each settings response. field1 to
     * field5 hold the formatted silver cattle, the formatted red cattle key, the silver rate, the
     * fee rate and the silver use rate, each "0" when the setting is null. applyAmount and
     * calcAdjustedAmount dereference it, so it must be filled before they run.
     */
    private TextFieldsBean discountInfo;
    /**
     * 0 until a channel sets it. The Weixin and Alipay WFT branches assign 1, and onActivityResult
     * picks its result keys by this value.
     */
    private int payMode = 0; // 支付方式,1:微信
    /**
     * Holds the outstanding settings request so that queryPayStatus can cancel an earlier one
     * before starting another, and onDestroy can drop it.
     */
    private Subscription pollSubscription;
    /**
     * Order returned by addLineOrder. It is stored inside the first flatMap of each pay chain, and
     * the success handlers later read its order id for the details screen, so it stays null until
     * an order has been created successfully.
     */
    private OrderPayInfoBean orderResponse;
    /**
     * Copied from the Intent extras in onCreate. merchantId goes to linePayInfo, staffId to
     * addLineOrder, and paymentCodeId with paymentCodeRandom go to saveOrderInfo and to the final
     * status report.
     */
    private String merchantId;
    private String staffId;
    private String paymentCodeId;
    private String paymentCodeRandom;

    /**
     * Set by applyAmount to the full price times field4 (walletCoupon) and times field3
     * (cashCoupon), and mirrored into priceInfo as NoFreeCattle and NoCattleRatio. The pay button
     * works with its own locals of the same names, taken from the shown deduction texts.
     */
    private String walletCoupon;
    private String cashCoupon;

    /**
     * Rate-scaled figures that applyAmount writes into priceInfo. cashAmount and cashAmountSecond
     * are the remainder after both deductions times field3 and field4. walletAmount and
     * walletAmountSecond are the remainder after the coupon alone times the same rates.
     */
    private String cashAmount;
    private String cashAmountSecond;
    private String walletAmount;
    private String walletAmountSecond;

    /**
     * The remainder after only the no-coupon wallet deduction (price minus the noSilver value)
     * times field3 and field4, stored in priceInfo as BCattleRatio and BFreeCattle.
     */
    private String cashAmountDisplay;
    private String walletAmountDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar runs and before any listener or request
        // touches its views.
        binding = (ActivityLifePayBinding) DataBindingUtil.setContentView(this, R.layout.activity_life_pay);
        setupToolbar(binding);
        Bundle extras = getIntent().getExtras();
        // Without extras there is no price and no payment code, so the screen closes at once and
        // nothing else is set up.
        if (extras == null) {
            finish();
            return;
        }
        // Any extra that is missing stays null and is passed on as null in later requests.
        merchantId = extras.getString("merchantId");
        staffId = extras.getString("staffId");
        paymentCodeId = extras.getString("paymentCodeId");
        paymentCodeRandom = extras.getString("paymentCodeRandom");
        String payPrice = extras.getString("payPrice");
        // The price comes only from the Intent and the field is disabled. The settings response
        // handler reads this same text back from the view to compute the deductions, so the text
        // must be set before the request below.
        binding.editPayPrice.setText(payPrice);
        binding.editPayPrice.setEnabled(false);

        // Both listeners are attached before the first request, so the programmatic setChecked
        // calls inside applyAmount already trigger refreshPayTotals.
        setupWalletSwitchListener();
        setupCouponSwitchListener();

        // Fetches the merchant settings with a null price and no delay. The response handler then
        // applies the price already shown in editPayPrice.
        queryPayStatus(null, 0);

        // 支付
        setupPayButton();
    }

    /**
     * 支付金额修改后
     *
     * @param cattleText 修改后的金额
     */
    private void applyAmount(String cattleText) {
        // Resets the shown deductions and totals before recomputing them. payInfo is cleared
        // first, so if the setChecked(false) calls below fire the listeners, refreshPayTotals
        // finds no pay info and only resets note, amount and the two selection flags.
        binding.setCattleText(cattleText);
        binding.setPayInfo(null);
        binding.checkCattle.setChecked(false);
        binding.tvPacketCattle.setText(R.string.zero);
        binding.setCattleCount("0");
        binding.setSubtitle(null);


        binding.checkSilverCattle.setChecked(false);
        binding.tvSilverCattle.setText(R.string.zero);
        binding.setHint("0");
        binding.setNote(TextFormat.formatAmount(getString(R.string.zero)));
        binding.setAmount(cattleText);

        // A zero price skips the deduction math, and the else branch sets all the derived figures
        // to "0". The only caller passes text it has already parsed as a number of zero or more.
        if (Double.parseDouble(cattleText) != 0) {

            // subtionCattle is the wallet allowance on the whole price when no coupon is used: the
            // price times field5, rounded to two places.
            double subtionCattle = calcAdjustedAmount(cattleText);
            // Branches on whether the price exceeds the coupon value field2. If it does, the
            // coupon is taken in full and the wallet applies to what remains.
            if (Double.parseDouble(DecimalUtil.subtract2(cattleText, discountInfo.getField2()))
                    > 0) {
                // Wallet allowance on the price after the coupon. Example: price 100, field2 10
                // and field5 0.5 give silverCattles = (100 - 10) × 0.5 = 45.
                double silverCattles = calcAdjustedAmount(DecimalUtil.subtract2(cattleText, discountInfo.getField2()));
                priceInfo.setRedCattle(discountInfo.getField2());
                // When the allowance exceeds the cap field1, the cap becomes the wallet deduction
                // both with and without the coupon. Example: with field1 30 and the figures above,
                // doSilver and noSilver are both 30, the cash base is 100 - 30 - 10 = 60, and the
                // display base is 100 - 30 = 70.
                if (silverCattles > Double.parseDouble(discountInfo.getField1())) {
                    priceInfo.setDoSilverCattle(discountInfo.getField1());
                    priceInfo.setNoSilverCattle(discountInfo.getField1());

                    // The remainder is computed in double arithmetic, then scaled by field3 (and
                    // by field4 on the next statement) and rounded to two places by DecimalUtil.
                    cashAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - Double.parseDouble(discountInfo.getField1()) -Double.parseDouble(discountInfo.getField2())), discountInfo.getField3(),
                            2, 1);

                    cashAmountSecond = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - Double.parseDouble(discountInfo.getField1()) -Double.parseDouble(discountInfo.getField2())), discountInfo.getField4(),
                            2, 1);

                    priceInfo.setCattleRatio(cashAmount);
                    priceInfo.setFreeCattle(cashAmountSecond);

                    cashAmountDisplay = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - Double.parseDouble(discountInfo.getField1())), discountInfo.getField3(),
                            2, 1);

                    walletAmountDisplay = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - Double.parseDouble(discountInfo.getField1())), discountInfo.getField4(),
                            2, 1);

                    priceInfo.setBCattleRatio(cashAmountDisplay);
                    priceInfo.setBFreeCattle(walletAmountDisplay);

                } else {
                    // The allowance is within the cap, so it becomes the with-coupon wallet
                    // deduction. Example: with field1 60, doSilver is 45 and the cash base is 100
                    // - 45 - 10 = 45.
                    priceInfo.setDoSilverCattle(String.valueOf(silverCattles));
                    cashAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - silverCattles -Double.parseDouble(discountInfo.getField2())), discountInfo.getField3(),
                            2, 1);

                    cashAmountSecond = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - silverCattles -Double.parseDouble(discountInfo.getField2())), discountInfo.getField4(),
                            2, 1);

                    priceInfo.setCattleRatio(cashAmount);
                    priceInfo.setFreeCattle(cashAmountSecond);

                    // The no-coupon wallet value is computed separately from the full price, as
                    // subtionCattle capped at field1. Example: price 100 and field5 0.5 give 50.
                    // With field1 60, noSilver is 50 and the display base is 50; with field1 40 it
                    // is capped to 40 and the base becomes 60.
                    if (subtionCattle > Double.parseDouble(discountInfo.getField1())) {
                        priceInfo.setNoSilverCattle(discountInfo.getField1());

                        cashAmountDisplay = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - Double.parseDouble(discountInfo.getField1())), discountInfo.getField3(),
                                2, 1);

                        walletAmountDisplay = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - Double.parseDouble(discountInfo.getField1())), discountInfo.getField4(),
                                2, 1);

                        priceInfo.setBCattleRatio(cashAmountDisplay);
                        priceInfo.setBFreeCattle(walletAmountDisplay);

                    } else {
                        priceInfo.setNoSilverCattle(String.valueOf(subtionCattle));

                        cashAmountDisplay = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - subtionCattle), discountInfo.getField3(),
                                2, 1);

                        walletAmountDisplay = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - subtionCattle), discountInfo.getField4(),
                                2, 1);


                        priceInfo.setBCattleRatio(cashAmountDisplay);
                        priceInfo.setBFreeCattle(walletAmountDisplay);

                    }
                }

                // Remainder after the coupon alone, scaled by field3 and field4. It is set the
                // same way whichever wallet branch ran above.
                walletAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText)- Double.parseDouble(discountInfo.getField2())), discountInfo.getField3(),
                        2, 1);

                walletAmountSecond = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText)- Double.parseDouble(discountInfo.getField2())), discountInfo.getField4(),
                        2, 1);

                priceInfo.setACattleRatio(walletAmount);
                priceInfo.setAFreeCattle(walletAmountSecond);

            } else {
                // The coupon equals or exceeds the price, so its deduction is the whole price and
                // nothing is left for the wallet alongside it. Example: price 8 with field2 10
                // gives redCattle 8 and doSilver 0.
                priceInfo.setRedCattle(cattleText);
                priceInfo.setDoSilverCattle("0");
                priceInfo.setCattleRatio("0");
                priceInfo.setFreeCattle("0");

                priceInfo.setACattleRatio("0");
                priceInfo.setAFreeCattle("0");

                // Without the coupon the wallet can still apply. noSilver becomes
                // min(subtionCattle, field1), and the display figures scale the price minus
                // noSilver.
                if (subtionCattle <= Double.parseDouble(discountInfo.getField1())) {
                    priceInfo.setNoSilverCattle(String.valueOf(subtionCattle));

                    cashAmountDisplay = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - subtionCattle), discountInfo.getField3(),
                            2, 1);

                    walletAmountDisplay = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - subtionCattle), discountInfo.getField4(),
                            2, 1);

                    priceInfo.setBCattleRatio(cashAmountDisplay);
                    priceInfo.setBFreeCattle(walletAmountDisplay);

                } else {
                    priceInfo.setNoSilverCattle(String.valueOf(discountInfo.getField1()));

                    cashAmountDisplay = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - Double.parseDouble(discountInfo.getField1())), discountInfo.getField3(),
                            2, 1);

                    walletAmountDisplay = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(cattleText) - Double.parseDouble(discountInfo.getField1())), discountInfo.getField4(),
                            2, 1);

                    priceInfo.setBCattleRatio(cashAmountDisplay);
                    priceInfo.setBFreeCattle(walletAmountDisplay);

                }
            }

             // The full price times field3 and field4: the figures for paying with no deduction at
             // all.
             cashCoupon = DecimalUtil.multiplyScaleRounding(cattleText, discountInfo.getField3(),
                     2, 1);

             walletCoupon = DecimalUtil.multiplyScaleRounding(cattleText, discountInfo.getField4(),
                     2, 1);

            priceInfo.setNoCattleRatio(cashCoupon);
            priceInfo.setNoFreeCattle(walletCoupon);

        } else {
            // Zero price: each pay-info figure is set to "0", so the checkboxes find nothing to
            // deduct.
            priceInfo.setRedCattle("0");
            priceInfo.setDoSilverCattle("0");
            priceInfo.setNoSilverCattle("0");
            priceInfo.setCattleRatio("0");
            priceInfo.setFreeCattle("0");

            priceInfo.setACattleRatio("0");
            priceInfo.setAFreeCattle("0");

            priceInfo.setBCattleRatio("0");
            priceInfo.setBFreeCattle("0");

            priceInfo.setNoCattleRatio("0");
            priceInfo.setNoFreeCattle("0");
        }

        // Once pay info is published, refreshPayTotals does its amount math, including for the
        // setChecked calls below.
        binding.setPayInfo(priceInfo);

        // 选中优惠
        double nowUse = 0;
        // note was just set to the formatted zero string. If both values parse, nowUse is the full
        // price. If parsing throws, nowUse stays 0 and neither box is pre-checked.
        try {
            nowUse = Double.parseDouble(cattleText) - Double.parseDouble(binding.getNote());
        } catch (Exception e) {
            //Ignore
        }
        // Pre-selects each deduction that has a nonzero value. Each setChecked(true) fires its
        // listener, so totals are recomputed after each box is checked.
        if (nowUse != 0) {
            try {
                if (Double.parseDouble(priceInfo
                        .getFormattedRedCattle()) != 0) {
                    binding.checkSilverCattle.setChecked(true);
                }
            } catch (Exception e) {
                // Ignore
            }

            // When the settings mark the payment as isNonCattlePay, the wallet box is not
            // pre-checked here, and refreshPayTotals skips the wallet refresh as well.
            if (!priceInfo.isNonCattlePay()) {
                try {
                    if (Double.parseDouble(priceInfo
                            .getFormattedDoSilverCattle()) != 0) {
                        binding.checkCattle.setChecked(true);
                    }
                } catch (Exception e) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Multiplies the price by field5 through DecimalUtil with scale 2 and rounding flag 1, then
     * parses the result back to a double. It throws if the text is not numeric.
     */
    private double calcAdjustedAmount(String cattleText) {
        return Double.parseDouble(DecimalUtil.multiplyScaleRounding(
                cattleText, discountInfo.getField5(), 2, 1));
    }

    private void queryPayStatus(String cattleText, int delay) {
        // Clears the same shown state as applyAmount, using the given price (null on the onCreate
        // call) as cattleText, so no stale figures show while the settings load.
        binding.setCattleText(cattleText);
        binding.setPayInfo(null);
        binding.checkCattle.setChecked(false);
        binding.tvPacketCattle.setText(R.string.zero);
        binding.setCattleCount("0");
        binding.setSubtitle(null);


        binding.checkSilverCattle.setChecked(false);
        binding.tvSilverCattle.setText(R.string.zero);
        binding.setHint("0");
        binding.setNote(TextFormat.formatAmount(getString(R.string.zero)));
        binding.setAmount(cattleText);
        // Only one settings request is kept. An earlier one is unsubscribed so its late response
        // cannot overwrite the newer one.
        if (pollSubscription != null) {
            pollSubscription.unsubscribe();
            pollSubscription = null;
        }
        // The request runs on the io scheduler after the given delay in milliseconds, and the
        // result is delivered on the main thread, where the binding can be touched.
        pollSubscription = ApiClient.getRetrofit().create(LifeRangeApi.class)
                .linePayInfo(merchantId, 1, cattleText)
                .delay(delay, TimeUnit.MILLISECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {


                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleCattleSettings((CattleSettings) response);
                    }

                    @Override
                    public void showLoading() {
                        // Loading callbacks are forwarded to the activity's own progress display.
                        ScanPayActivity.this.showLoading();
                    }

                    @Override
                    public void hideLoading() {
                        ScanPayActivity.this.hideLoading();
                    }

                    public void handleCattleSettings(CattleSettings response) {
                        // An associator name, when present, replaces the toolbar title.
                        if (!TextUtils.isEmpty(response.getAssociatorName())) {
                            setupToolbar(binding, response.getAssociatorName());
                        }
                        // The response must be stored and discountInfo refreshed before
                        // applyAmount runs, because applyAmount reads both.
                        priceInfo = response;

                        // 优惠信息更新
                        updateDiscountInfo(response);
                        String cattleText = binding.editPayPrice.getText().toString();
                        if (Validator.isNotBlank(cattleText)) {

                            // A trailing dot is dropped so the text parses: "12." becomes "12",
                            // and a lone "." becomes "" and then "0".
                            if (cattleText.indexOf(".") >= 0
                                    && cattleText.endsWith(".")) {
                                cattleText = cattleText.substring(0,
                                        cattleText.length() - 1);
                                if (cattleText.equals("")) {
                                    cattleText = "0";
                                }
                            }
                            // Only prices of zero or more are applied. The settings stay stored
                            // either way.
                            if (Double.parseDouble(cattleText) >= 0) {
                                applyAmount(cattleText);
                            }
                        }

                    }
                });

    }

    private void setupWalletSwitchListener() {
        // Wallet box changes, from the user or from setChecked in code, recompute the totals.
        binding.checkCattle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshPayTotals();
            }
        });
    }

    private void updateDiscountInfo(CattleSettings response) {
        // One TextFieldsBean is reused across responses. Each null setting is stored as "0", so
        // applyAmount's parsing finds text instead of null.
        if (discountInfo == null) {
            discountInfo = new TextFieldsBean();
        }

        discountInfo.setField1(response.getFormattedSilverCattle() != null ? response.getFormattedSilverCattle() : "0");
        discountInfo.setField2(response.getFormattedRedCattleKey() != null ? response.getFormattedRedCattleKey() : "0");
        discountInfo.setField3(response.getSilverRate() != null ? response.getSilverRate() : "0");
        discountInfo.setField4(response.getFeeRate() != null ? response.getFeeRate() : "0");
        discountInfo.setField5(response.getSilverUseRate() != null ? response.getSilverUseRate() : "0");
    }

    private void setupCouponSwitchListener() {
        // Coupon box changes recompute the totals the same way as wallet box changes.
        binding.checkSilverCattle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshPayTotals();
            }
        });
    }

    private void refreshPayTotals() {
        // note starts at "0" and amount at the full price. Both checkbox refreshes below therefore
        // cap their values against the whole price, not against each other's deduction.
        binding.setNote("0");
        binding.setAmount(binding.getCattleText());
        // The coupon refresh runs first because it stores the coupon box state in
        // binding.selected, and the wallet refresh uses that flag to choose between doSilver and
        // noSilver.
        refreshCouponCheckbox();
        if (!priceInfo.isNonCattlePay()) {
            refreshWalletCheckbox();
        }
        // After both refreshes, note is the sum of the two shown deductions and amount is the
        // price minus that sum. Example: price 100, coupon showing 10 and wallet showing 30 give
        // note 40 and amount 60.
        if (binding.getPayInfo() != null) {
            String note1 = binding.tvSilverCattle.getText().toString();
            String note2 = binding.tvPacketCattle.getText().toString();
            String note = DecimalUtil.add2(note1, note2);
            String amount = DecimalUtil.subtract2(binding.getCattleText(), note);
            binding.setNote(TextFormat.formatAmount(note));
            binding.setAmount(TextFormat.formatAmount(amount));
        }
    }

    /**
     * 刷新优惠多选框的状态及相应的优惠金额
     */
    private void refreshCouponCheckbox() {
        // binding.selected records whether the coupon is in use; refreshWalletCheckbox reads it to
        // pick its value.
        binding.setSelected(binding.checkSilverCattle.isChecked());
        CattleSettings payInfo = binding.getPayInfo();
        if (payInfo != null) {
            // Checked: the shown coupon deduction and hint are the smaller of the coupon value and
            // the price minus note. Example: a coupon of 10 on a price of 8, with note 0, shows 8.
            if (binding.checkSilverCattle.isChecked()) {
                double info = Double.parseDouble(payInfo.getFormattedRedCattle());
                String amount = DecimalUtil.subtract2(binding.getCattleText(), binding.getNote());
                if (info > Double.parseDouble(amount)) {
                    binding.tvSilverCattle.setText(TextFormat.formatAmount(amount));
                    binding.setHint(TextFormat.formatAmount(amount));
                } else {
                    binding.tvSilverCattle.setText(TextFormat.formatAmount(String.valueOf(info)));
                    binding.setHint(TextFormat.formatAmount(info));
                }
                // A zero coupon value unchecks the box, which fires the listener again and reruns
                // refreshPayTotals in the unchecked state.
                if (info == 0) {
                    binding.checkSilverCattle.setChecked(false);
                }
            } else {
                // Unchecked: nothing is deducted, but hint still shows what checking would deduct,
                // capped at amount. Values that fail to parse give a hint of "0".
                binding.tvSilverCattle.setText("0");
                try {
                    if (Double.parseDouble(payInfo.getFormattedRedCattle()) > Double.parseDouble(binding.getAmount())) {
                        binding.setHint(binding.getAmount());
                    } else {
                        binding.setHint(payInfo.getFormattedRedCattle());
                    }
                } catch (Exception e) {
                    binding.setHint("0");
                }
            }
        }
    }

    /**
     * 刷新现金钱包多选框的状态及相应的钱包优惠金额
     */
    private void refreshWalletCheckbox() {
        // binding.loading mirrors the wallet box state here.
        binding.setLoading(binding.checkCattle.isChecked());
        CattleSettings payInfo = binding.getPayInfo();
        if (payInfo != null) {
            double info;
            // With the coupon in use the wallet value is doSilver; otherwise it is noSilver. Both
            // are set by applyAmount.
            if (binding.isSelected()) {
                info = Double.parseDouble(payInfo.getFormattedDoSilverCattle());
            } else {
                info = Double.parseDouble(payInfo.getFormattedNoSilverCattle());
            }
            // Checked: the deduction is min(info, price minus note), shown in tvPacketCattle and
            // cattleCount. A zero value unchecks the box, which triggers another refresh.
            if (binding.checkCattle.isChecked()) {
                String amount = DecimalUtil.subtract2(binding.getCattleText(), binding.getNote());
                if (info > Double.parseDouble(amount)) {
                    binding.tvPacketCattle.setText(TextFormat.formatAmount(amount));
                    binding.setCattleCount(TextFormat.formatAmount(amount));
                } else {
                    binding.tvPacketCattle.setText(TextFormat.formatAmount(String.valueOf(info)));
                    binding.setCattleCount(TextFormat.formatAmount(info));
                }
                if (info == 0) {
                    binding.checkCattle.setChecked(false);
                }
            } else {
                // Unchecked: nothing is deducted, and cattleCount shows the possible deduction
                // capped at amount, or "0" when parsing fails.
                binding.tvPacketCattle.setText("0");
                try {
                    if (info > Double.parseDouble(binding.getAmount())) {
                        binding.setCattleCount(binding.getAmount());
                    } else {
                        binding.setCattleCount(String.valueOf(info));
                    }
                } catch (Exception e) {
                    binding.setCattleCount("0");
                }
            }
        }

    }

    /**
     * 设置 支付按钮,点击后跳转到支付界面
     */
    private void setupPayButton() {
        // The click handler validates the screen state, then picks the payment path.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CattleSettings payInfo = binding.getPayInfo();
                // No pay info means the settings have not arrived yet, so the payment is refused.
                if (payInfo == null) {
                    showToast(R.string.please_input_pay_cash);
                    return;
                }

                String cattleText = binding.editPayPrice.getText().toString();
                String note = binding.getNote();

                // Blank, non-numeric, zero and negative prices are all rejected with the same
                // message.
                if (!Validator.isNotBlank(cattleText)) {
                    showToast(R.string.please_input_pay_cash);
                    return;
                }

                try {
                    if (Double.parseDouble(cattleText) <= 0) {
                        showToast(R.string.please_input_pay_cash);
                        return;
                    }
                } catch (Exception e) {
                    showToast(R.string.please_input_pay_cash);
                    return;
                }

                // The deductions sent with the order are read from the shown texts, which
                // refreshPayTotals keeps at their capped values.
                final String walletCoupon = binding.tvPacketCattle.getText().toString();
                final String cashCoupon = binding.tvSilverCattle.getText().toString();

                // Zero means the deductions cover the whole price. Example: price 50 with note 50
                // goes to niuPay, while price 50 with note 40 leaves 10 for the selected channel.
                if (Double.parseDouble(cattleText) - Double.parseDouble(note) == 0) {
                    // 金额抵完,不需要调用第三方额外支付,直接调用niuPay支付
                    payWithNiuPay(payInfo.getSettingId(),cattleText, walletCoupon, cashCoupon);
                    return;
                }

                // The remainder goes to the channel whose radio button is checked: A for Alipay, C
                // for Weixin, B for unionpay. If none is checked, the user is asked to choose.
                if (binding.radioPayA.isChecked()) {
                    payWithAlipay(payInfo.getSettingId(), cattleText, walletCoupon, cashCoupon);
                } else if (binding.radioPayC.isChecked()) {
                    payWithWeixin(payInfo.getSettingId(), cattleText, walletCoupon, cashCoupon);
                } else if (binding.radioPayB.isChecked()) {
                    payWithUnionPay(payInfo.getSettingId(), cattleText, walletCoupon, cashCoupon);
                } else {
                    showToast(R.string.choose_pay_mode);
                }
            }
        });
    }

    /**
     * 使用 牛牛支付
     */
    private void payWithNiuPay(final String settingId, final String cattleText, final String walletCoupon, final String cashCoupon) {
        // Accounts flagged by isOtherLog are sent to complete their account instead, and no order
        // is created.
        if (LoginUser.read().isOtherLog()) {
            promptAccountCompletion();
            return;
        }
        // The order is only created after the dialog reports an entered password; that password is
        // captured for the final pay step.
        final PasswordDialog dialog = new PasswordDialog(this, new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(final String password) {
                // addLineOrder sends the price, the channel name and both deductions, each
                // followed by 1 when the deduction is zero and 0 otherwise. Example: walletCoupon
                // "0" sends flag 1, and cashCoupon "5.00" sends flag 0.
                ApiClient.getRetrofit().create(PaymentCodeApi.class)
                        .addLineOrder(
                                settingId,staffId, 1, cattleText,"niuPay"
                                , walletCoupon, Double.parseDouble(walletCoupon) == 0d ? 1 : 0,
                                cashCoupon,Double.parseDouble(cashCoupon) == 0d ? 1 : 0,
                                "3",
                                null
                        ).flatMap(
                        new rx.functions.Func1() {
                            @Override
                            public Object call(Object o1) {
                                return requestOrderId((OrderPayInfoBean) o1);
                            }

                            public rx.Observable<OrderIdBean> requestOrderId(OrderPayInfoBean orderPayInfoBean) {
                                rx.Observable<OrderIdBean> observable;
                                // A failed order step becomes an OrderIdBean carrying the same
                                // code and message. The failure then flows on as a value, and the
                                // next step passes it through without making another call.
                                if (!orderPayInfoBean.isSuccessful()) {
                                    OrderIdBean result = new OrderIdBean();
                                    result.setResultCode(orderPayInfoBean.getResultCode());
                                    result.setResultMessage(orderPayInfoBean.getResultMessage());
                                    observable = rx.Observable.just(result);
                                } else {

                                    // Kept for the success handler, which needs the order id after
                                    // the chain ends.
                                    orderResponse = orderPayInfoBean;

                                    // Links the new order to the payment code and its random
                                    // value. The order id used for payment is taken from this
                                    // response.
                                    observable = ApiClient.getRetrofit()
                                            .create(PaymentCodeApi.class).saveOrderInfo(
                                                    paymentCodeId, paymentCodeRandom, orderPayInfoBean.getOrderId(), "lineOrder");
                                }
                                return observable;
                            }
                        }
                )
                        .flatMap(new rx.functions.Func1() {
                            @Override
                            public Object call(Object o1) {
                                return requestPayForm((OrderIdBean) o1);
                            }

                            public rx.Observable<PayForm> requestPayForm(OrderIdBean orderIdBean) {
                                rx.Observable<PayForm> observable;
                                // A failure from the save step is passed on the same way, as a
                                // PayForm.
                                if (!orderIdBean.isSuccessful()) {
                                    PayForm result = new PayForm();
                                    result.setResultCode(orderIdBean.getResultCode());
                                    result.setResultMessage(orderIdBean.getResultMessage());
                                    observable = rx.Observable.just(result);
                                } else
                                    observable = ApiClient.getRetrofit().create(PayGoodsApi.class).
                                            payNiupay(password, orderIdBean.getOrderId(), "lineOrder");

                                return observable;
                            }
                        })
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(ScanPayActivity.this) {

                            @Override
                            public void onBusinessError(BaseResponse response) {
                                handleBusinessError((PayForm) response);
                            }

                            @Override
                            public void onSuccess(BaseResponse response) {
                                handleSuccess((PayForm) response);
                            }

                            public void handleSuccess(PayForm response) {
                                // Success closes the screen with RESULT_OK, opens the consumption
                                // details for the order, and reports success for the payment code.
                                showToast(R.string.pay_success);
                                setResult(RESULT_OK);
                                finish();
                                Intent intent = new Intent(ScanPayActivity.this,
                                        ConsumptionRecordDetailsActivity.class);
                                intent.putExtra("orderId", orderResponse.getOrderId());
                                // payMethod is read from the binding's current pay info, which
                                // still holds the settings object.
                                intent.putExtra("payMethod", binding.getPayInfo().getPayMethod());
                                intent.putExtra("isConsume", true);
                                startActivity(intent);

                                onPaymentFinished(true);
                            }

                            @Override
                            public void onNetworkError(Throwable e) {
                                // Network errors keep ApiSubscriber's default handling and also
                                // report failure.
                                super.onNetworkError(e);
                                onPaymentFinished(false);
                            }

                            public void handleBusinessError(PayForm response) {
                                // Business errors, including failures carried down the chain as
                                // values, get the default handling plus a failure report.
                                super.onBusinessError(response);
                                onPaymentFinished(false);
                            }
                        });
            }
        });
        dialog.show();
    }

    private void promptAccountCompletion() {
        // Shows a reminder and opens CompleteAccountActivity; no payment is attempted.
        showToast(R.string.register_remind);
        startActivity(new Intent(this, CompleteAccountActivity.class));
    }

    /**
     * 阿里 支付
     */
    private void payWithAlipay(final String settingId, final String cattleText, final String walletCoupon, final String cashCoupon) {
        // Runs the same three-step chain as niuPay with the channel "alipay" and no password. It
        // ends in payAlipay and a conversion to PayResult.
        ApiClient.getRetrofit().create(PaymentCodeApi.class)
                .addLineOrder(
                        settingId,staffId, 1, cattleText,"alipay"
                        , walletCoupon, Double.parseDouble(walletCoupon) == 0d ? 1 : 0,
                        cashCoupon,Double.parseDouble(cashCoupon) == 0d ? 1 : 0,
                        "3",
                        null
                ).flatMap(
                new rx.functions.Func1() {
                    @Override
                    public Object call(Object o1) {
                        return requestOrderId((OrderPayInfoBean) o1);
                    }

                    public rx.Observable<OrderIdBean> requestOrderId(OrderPayInfoBean orderPayInfoBean) {
                        rx.Observable<OrderIdBean> observable;
                        if (!orderPayInfoBean.isSuccessful()) {
                            OrderIdBean result = new OrderIdBean();
                            result.setResultCode(orderPayInfoBean.getResultCode());
                            result.setResultMessage(orderPayInfoBean.getResultMessage());
                            observable = rx.Observable.just(result);
                        } else {

                            orderResponse = orderPayInfoBean;

                            observable = ApiClient.getRetrofit()
                                    .create(PaymentCodeApi.class).saveOrderInfo(
                                            paymentCodeId, paymentCodeRandom, orderPayInfoBean.getOrderId(), "lineOrder"
                                    );
                        }
                        return observable;
                    }
                }
        )
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object o1) {
                        return requestPayForm((OrderIdBean) o1);
                    }

                    public rx.Observable<PayForm> requestPayForm(OrderIdBean orderIdBean) {
                        rx.Observable<PayForm> observable;
                        if (!orderIdBean.isSuccessful()) {
                            PayForm result = new PayForm();
                            result.setResultCode(orderIdBean.getResultCode());
                            result.setResultMessage(orderIdBean.getResultMessage());
                            observable = rx.Observable.just(result);
                        } else
                            observable = ApiClient.getRetrofit().create(PayGoodsApi.class).payAlipay(orderIdBean.getOrderId(), "lineOrder");
                        return observable;
                    }
                })
                .map(new rx.functions.Func1() {

                    @Override
                    public Object call(Object o1) {
                        return toPayResult((PayForm) o1);
                    }

                    public PayResult toPayResult(PayForm netResult) {
                        PayResult result = new PayResult();
                        // Failure codes are copied unchanged. On success the PayForm is sorted
                        // into an HTML page, a WFT parameter string, or an SDK payment string.
                        if (!netResult.isSuccessful()) {
                            result.setResultCode(netResult.getResultCode());
                            result.setResultMessage(netResult.getResultMessage());
                        } else {
                            result.setResultCode(netResult.getResultCode());
                            // The HTML page is used only when isHtml is the string "true" and the
                            // page is non-empty.
                            if (netResult.getIsHtml() != null && netResult.getIsHtml().equals("true") && !TextUtils.isEmpty(netResult.getPayHtml())) {
                                result.setIsHtml(netResult.getIsHtml());
                                result.setPayHtml(netResult.getPayHtml());
                            } else if (netResult.getPayType() != null && netResult.getPayType().equals("WFT")) {
                                // For WFT, the pay type is stored in payInfo and the parameter
                                // string in payUrl; handleSuccess reads both back.
                                result.setPayInfo(netResult.getPayType());
                                result.setPayUrl(netResult.getParamStr());
                            } else {

                                // 阿里支付
                                com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(ScanPayActivity.this);
                                // PayTask.pay waits for the Alipay flow to finish. This map sits
                                // before observeOn, so it does not run on the main thread. The
                                // returned string is parsed into the PayResult.
                                String alipayInfo = alipay.pay(netResult.getParamStr(), true);

                                result.parseResult(alipayInfo);
                            }
                        }
                        return result;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        handleBusinessError((PayResult) response);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleSuccess((PayResult) response);
                    }

                    public void handleSuccess(PayResult response) {
                        // An HTML result opens AliPayWebActivity with the page and the order id.
                        if (response.getIsHtml() != null && response.getIsHtml().equals("true")) {
                            Intent intent = new Intent(ScanPayActivity.this, AliPayWebActivity.class);
                            intent.putExtra("url", response.getPayHtml());
                            intent.putExtra("orderId", orderResponse.getOrderId());
                            startActivity(intent);

                        } else if (response.getPayInfo() != null && response.getPayInfo().equals("WFT")) {
                            // The token comes from the comma-separated parameter string: the part
                            // containing token_id is split at "=" and its second piece is kept.
                            // Example: "a=1,token_id=xyz" gives xyz.
                            String[] split = response.getPayUrl().split(",");
                            com.switfpass.pay.bean.RequestMsg payParams = new com.switfpass.pay.bean.RequestMsg();
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].contains("token_id")) {
                                    String[] split1 = split[i].split("=");
                                    payParams.setTokenId(split1[1]);
                                }
                            }
                            payParams.setTradeType(com.switfpass.pay.MainApplication.PAY_ALIPAY_WAP);
                            com.switfpass.pay.activity.PayPlugin.unifiedH5Pay(ScanPayActivity.this, payParams);
                            // payMode 1 makes onActivityResult read the "resultCode" extra when
                            // the plugin returns.
                            payMode = 1;
                        } else if (response.isSuccess()) {
                            // A successful SDK result closes the screen, opens the details and
                            // reports success. Any other result shows a failure toast and reports
                            // failure.
                            setResult(RESULT_OK);
                            finish();
                            Intent intent = new Intent(ScanPayActivity.this,
                                    ConsumptionRecordDetailsActivity.class);
                            intent.putExtra("orderId", orderResponse.getOrderId());
                            intent.putExtra("payMethod", binding.getPayInfo().getPayMethod());
                            intent.putExtra("isConsume", true);
                            startActivity(intent);
                            onPaymentFinished(true);
                        } else {
                            showToast(R.string.pay_failure);
                            onPaymentFinished(false);
                        }
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        // Errors are reported as failures in addition to the default handling.
                        onPaymentFinished(false);
                    }

                    public void handleBusinessError(PayResult response) {
                        super.onBusinessError(response);
                        onPaymentFinished(false);
                    }
                });
    }


    /**
     * 微信 支付
     */
    private void payWithWeixin(final String settingId, final String cattleText, final String walletCoupon, final String cashCoupon) {
        // Runs the same chain with the channel "weixinpay", ending in payWeixin. Only success is
        // overridden here, so errors get ApiSubscriber's default handling.
        ApiClient.getRetrofit().create(PaymentCodeApi.class)
                .addLineOrder(
                        settingId, staffId,1, cattleText,"weixinpay"
                        , walletCoupon, Double.parseDouble(walletCoupon) == 0d ? 1 : 0,
                        cashCoupon,Double.parseDouble(cashCoupon) == 0d ? 1 : 0,
                        "3",
                        null
                ).flatMap(
                new rx.functions.Func1() {
                    @Override
                    public Object call(Object o1) {
                        return requestOrderId((OrderPayInfoBean) o1);
                    }

                    public rx.Observable<OrderIdBean> requestOrderId(OrderPayInfoBean orderPayInfoBean) {
                        rx.Observable<OrderIdBean> observable;
                        if (!orderPayInfoBean.isSuccessful()) {
                            OrderIdBean result = new OrderIdBean();
                            result.setResultCode(orderPayInfoBean.getResultCode());
                            result.setResultMessage(orderPayInfoBean.getResultMessage());
                            observable = rx.Observable.just(result);
                        } else {

                            orderResponse = orderPayInfoBean;

                            observable = ApiClient.getRetrofit()
                                    .create(PaymentCodeApi.class).saveOrderInfo(
                                            paymentCodeId, paymentCodeRandom, orderPayInfoBean.getOrderId(), "lineOrder"
                                    );
                        }
                        return observable;
                    }
                }
        )
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object o1) {
                        return requestPayForm((OrderIdBean) o1);
                    }

                    public rx.Observable<PayForm> requestPayForm(OrderIdBean orderIdBean) {
                        rx.Observable<PayForm> observable;
                        if (!orderIdBean.isSuccessful()) {
                            PayForm result = new PayForm();
                            result.setResultCode(orderIdBean.getResultCode());
                            result.setResultMessage(orderIdBean.getResultMessage());
                            observable = rx.Observable.just(result);
                        } else
                            observable = ApiClient.getRetrofit().create(PayGoodsApi.class).payWeixin(orderIdBean.getOrderId(), "lineOrder");
                        return observable;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(ScanPayActivity.this) {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleSuccess((PayForm) response);
                    }

                    public void handleSuccess(PayForm response) {
                        // HTML results open WeixinPayWebActivity with the page and the order id.
                        if (response.getIsHtml() != null && response.getIsHtml().equals("true") && response.getPayHtml() != null) {
                            Intent intent = new Intent(ScanPayActivity.this, WeixinPayWebActivity.class);
                            intent.putExtra("url", response.getPayHtml());
                            intent.putExtra("orderId", orderResponse.getOrderId());
                            startActivity(intent);
                        } else if (response.getPayType() != null && response.getPayType().equals("WFT")) {
                            // WFT: the token is read from paramStr as in the Alipay path, and the
                            // plugin starts with the Weixin WAP trade type. payMode 1 routes its
                            // result to onActivityResult.
                            String[] split = response.getParamStr().split(",");
                            com.switfpass.pay.bean.RequestMsg payParams = new com.switfpass.pay.bean.RequestMsg();
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].contains("token_id")) {
                                    String[] split1 = split[i].split("=");
                                    payParams.setTokenId(split1[1]);
                                }
                            }
                            payParams.setTradeType(com.switfpass.pay.MainApplication.PAY_WX_WAP);
                            com.switfpass.pay.activity.PayPlugin.unifiedH5Pay(ScanPayActivity.this, payParams);
                            payMode = 1;
                        } else {
                            // In all other cases, the server's paramMap is copied field by field
                            // into a PayReq for the WeChat SDK.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(ScanPayActivity.this, null);
                            // 将该app注册到微信
                            msgApi.registerApp("YOUR_WECHAT_APP_ID");
                            WxPayParams params = response.getParamMap();

                            PayReq req = new PayReq();
                            req.appId = params.getAppId();
                            req.partnerId = params.getPartnerId();
                            req.prepayId = params.getPrepayId();
                            req.packageValue = params.getPackageValue();
                            req.nonceStr = params.getNonceStr();
                            req.timeStamp = params.getTimeStamp();
                            req.sign = params.getSign();

                            // The callback is stored in a static field on WXPayEntryActivity
                            // before sendReq, so it is in place when that activity receives the
                            // result. Success closes this screen, opens the details and reports
                            // success; failure only reports.
                            WXPayEntryActivity.payResultCallback = new WXPayEntryActivity.PayResultCallback() {
                                @Override
                                public void onPaySuccess() {
                                    setResult(RESULT_OK);
                                    finish();
                                    Intent intent = new Intent(ScanPayActivity.this,
                                            ConsumptionRecordDetailsActivity.class);
                                    intent.putExtra("orderId", orderResponse.getOrderId());
                                    intent.putExtra("payMethod", binding.getPayInfo().getPayMethod());
                                    intent.putExtra("isConsume", true);
                                    startActivity(intent);
                                    onPaymentFinished(true);
                                }

                                @Override
                                public void onPayFailure() {
                                    onPaymentFinished(false);
                                }
                            };

                            // 调起微信
                            msgApi.sendReq(req);
                        }
                    }
                });
    }

    /**
     * 银联 支付
     */
    private void payWithUnionPay(final String settingId, final String cattleText, final String walletCoupon, final String cashCoupon) {
        // Creates the order through LifeRangeApi's addLineOrder, which takes one more argument
        // than the PaymentCodeApi form. The order is then saved against the payment code, and
        // payUnionpay is called.
        ApiClient.getRetrofit().create(LifeRangeApi.class)
                .addLineOrder(
                        settingId, staffId,1, cattleText,"unionpay"
                        , walletCoupon, Double.parseDouble(walletCoupon) == 0d ? 1 : 0,
                        cashCoupon,Double.parseDouble(cashCoupon) == 0d ? 1 : 0,
                        "3",
                        null,null
                ).flatMap(
                new rx.functions.Func1() {
                    @Override
                    public Object call(Object o1) {
                        return requestOrderId((OrderPayInfoBean) o1);
                    }

                    public rx.Observable<OrderIdBean> requestOrderId(OrderPayInfoBean orderPayInfoBean) {
                        rx.Observable<OrderIdBean> observable;
                        if (!orderPayInfoBean.isSuccessful()) {
                            OrderIdBean result = new OrderIdBean();
                            result.setResultCode(orderPayInfoBean.getResultCode());
                            result.setResultMessage(orderPayInfoBean.getResultMessage());
                            observable = rx.Observable.just(result);
                        } else {
                            orderResponse = orderPayInfoBean;
                            observable = ApiClient.getRetrofit()
                                    .create(PaymentCodeApi.class).saveOrderInfo(
                                            paymentCodeId, paymentCodeRandom, orderPayInfoBean.getOrderId(), "lineOrder"
                                    );
                        }
                        return observable;
                    }
                }
        )
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object o1) {
                        return requestPayForm((OrderIdBean) o1);
                    }

                    public rx.Observable<PayForm> requestPayForm(OrderIdBean orderIdBean) {
                        rx.Observable<PayForm> observable;
                        if (!orderIdBean.isSuccessful()) {
                            PayForm result = new PayForm();
                            result.setResultCode(orderIdBean.getResultCode());
                            result.setResultMessage(orderIdBean.getResultMessage());
                            observable = rx.Observable.just(result);
                        } else
                            observable = ApiClient.getRetrofit().create(PayGoodsApi.class).payUnionpay(orderIdBean.getOrderId(), "lineOrder");
                        return observable;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(ScanPayActivity.this) {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleSuccess((PayForm) response);
                    }

                    // Only an HTML result is acted on: its page opens in WeixinPayWebActivity with
                    // the order id. Other successful results lead to no further action here.
                    public void handleSuccess(PayForm response) {
                        if (response.getIsHtml() != null && response.getIsHtml().equals("true") && response.getPayHtml() != null) {
                            Intent intent = new Intent(ScanPayActivity.this, WeixinPayWebActivity.class);
                            intent.putExtra("url", response.getPayHtml());
                            intent.putExtra("orderId", orderResponse.getOrderId());
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 支付完成
     *
     * @param success 是否支付成功
     */
    private void onPaymentFinished(boolean success) {
        // Reports "0" for success and "1" for failure against the payment code given at launch.
        reportPayStatus(paymentCodeId, paymentCodeRandom, success ? "0" : "1");
    }

    /**
     * 上报支付结果, 结果及错误均不处理
     */
    private void reportPayStatus(String codeId, String randomNum, String detailCode) {
        // The report is fire-and-forget. The empty loading, success, business-error and
        // network-error handlers mean no progress display appears and no outcome reaches the user.
        ApiClient.getRetrofit().create(PaymentCodeApi.class)
                .submitPaymentResult(codeId, randomNum, detailCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        handleBusinessError((PaymentCodeBean) response);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleSuccess((PaymentCodeBean) response);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {

                    }

                    public void handleSuccess(PaymentCodeBean response) {
                    }

                    public void handleBusinessError(PaymentCodeBean response) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored entirely, including the superclass handler.
        if (data != null) {
            // payMode 1 is set by the WFT branches. A "resultCode" extra equal to "success",
            // ignoring case, counts as paid; anything else, including a missing value, counts as
            // failed.
            if (payMode == 1) {
                String resultCode2 = data.getExtras().getString("resultCode");
                if (!TextUtils.isEmpty(resultCode2) && resultCode2.equalsIgnoreCase("success")) {
                    setResult(RESULT_OK);
                    finish();
                    Intent intent = new Intent(this,
                            ConsumptionRecordDetailsActivity.class);
                    intent.putExtra("orderId", orderResponse.getOrderId());
                    intent.putExtra("payMethod", binding.getPayInfo().getPayMethod());
                    intent.putExtra("isConsume", true);
                    startActivity(intent);
                    onPaymentFinished(true);
                } else {
                    showToast(R.string.pay_failure);
                    onPaymentFinished(false);
                }
            } else if (payMode == 2) {
                // payMode 2 reads "pay_result". "success" pays, "fail" and "cancel" both report
                // failure with a toast, and any other value does nothing.
                String uNpayResult = data.getExtras().getString("pay_result");
                if (uNpayResult.equalsIgnoreCase("success")) {
                    setResult(RESULT_OK);
                    finish();
                    Intent intent = new Intent(this,
                            ConsumptionRecordDetailsActivity.class);
                    intent.putExtra("orderId", orderResponse.getOrderId());
                    intent.putExtra("payMethod", binding.getPayInfo().getPayMethod());
                    intent.putExtra("isConsume", true);
                    startActivity(intent);
                    onPaymentFinished(true);
                } else if (uNpayResult.equalsIgnoreCase("fail")) {
                    onPaymentFinished(false);
                    showToast(R.string.pay_failure);
                } else if (uNpayResult.equalsIgnoreCase("cancel")) {
                    onPaymentFinished(false);
                    showToast(R.string.pay_failure);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the settings request keeps its response from writing into the binding of a
        // destroyed activity.
        if (pollSubscription != null) {
            pollSubscription.unsubscribe();
            pollSubscription = null;
        }
    }
}
