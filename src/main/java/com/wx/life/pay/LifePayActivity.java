/*
 * Lets a user enter an amount to pay a merchant, loads that merchant's payment settings from the
 * server, works out how much of the amount two deduction check boxes can cover, and then places an
 * order and pays through one of several channels. Settings arrive in loadPayInfo, are copied into
 * discountInfo by fillDiscountInfo, and updatePayAmounts turns the typed amount into derived
 * values stored on payInfo and bound to the layout. Toggling either check box runs
 * refreshPayState, which recomputes the shown deductions (note) and the rest still to pay
 * (amount). The pay button picks password payment when deductions cover everything, or else
 * Alipay, WeChat or unionpay by radio button. Each of these chains addLineOrder into a pay call
 * and records the created order in the shared order field for the detail screen.
 */
package com.wx.life.pay;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.basic.BaseActivity;
import com.wx.basic.TextFormat;
import com.wx.databinding.ActivityLifePayBinding;
import com.wx.mine.consumption.details.ConsumptionRecordDetailsActivity;
import com.wx.mine.register.CompleteAccountActivity;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.api.PayGoodsApi;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CattleSettings;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.retrofit.bean.PayForm;
import com.wx.retrofit.bean.PayResult;
import com.wx.retrofit.bean.TextFieldsBean;
import com.wx.retrofit.bean.WxPayParams;
import com.wx.util.DecimalUtil;
import com.wx.util.Validator;
import com.wx.widget.PasswordDialog;
import com.pridera.R;
import com.pridera.wxapi.WXPayEntryActivity;

import rx.Subscription;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class LifePayActivity extends BaseActivity {

    /**
     * Holds the views and the bound values read back across methods: cattleText is the last
     * accepted amount, note the total deduction and amount the part still to pay.
     */
    private ActivityLifePayBinding binding;
    /**
     * Tracks only the settings request; loadPayInfo replaces it and onDestroy cancels it, while
     * the order and pay requests are not tracked.
     */
    private Subscription subscription;

    /**
     * Read from the intent extras in onCreate; merchantId is sent to linePayInfo, and staffId and
     * zfCode go with every addLineOrder call.
     */
    private String merchantId;
    private String zfCode;
    private String staffId;
    /**
     * Null until the first settings response arrives; after that updatePayAmounts writes its
     * derived deduction values into this same object before it is bound again.
     */
    private CattleSettings payInfo;//支付信息
    /**
     * Field1 takes the formatted silver cap, field2 the red key amount, field3 the silver rate,
     * field4 the fee rate and field5 the silver use rate, all as decimal strings. It is filled in
     * the same callback that sets payInfo, so a non-null value here also means payInfo is set.
     */
    private TextFieldsBean discountInfo;//折扣信息

    /**
     * The whole amount multiplied by field3 and field4, rounded down to 2 decimals.
     */
    private String firstAmount, secondAmount;

    /**
     * The amount less both deductions, multiplied by field3 and field4.
     */
    private String firstCardAmount, secondCardAmount;
    /**
     * The amount less the field2 part, multiplied by field3 and field4.
     */
    private String firstRemainAmount, secondRemainAmount;
    /**
     * The amount less the balance deduction used without the discount, multiplied by field3 and
     * field4.
     */
    private String firstPayAmount, secondPayAmount;

    /**
     * Set from the addLineOrder response and read when the consumption detail screen is opened
     * after a successful payment.
     */
    private OrderPayInfoBean order;
    /**
     * Set to 1 once a WFT payment has been launched. onActivityResult reads a result only
     * when this is 1 or 2, so with 0 any returned data is ignored.
     */
    private int resultMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityLifePayBinding) DataBindingUtil.setContentView(this, R.layout.activity_life_pay);

        setupToolbar(binding);

        // Without extras there is no merchant to pay, so the screen closes at once.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        } else {
            zfCode = extras.getString("zfCode");
            merchantId = extras.getString("merchantId");
            staffId = extras.getString("staffId");

            String merchantName = extras.getString("merchantName");
            // Calls setupToolbar again, now with the merchant name taken from the extras as its
            // title.
            setupToolbar(binding, merchantName);

            // Listeners are attached before loading so that the first response, and any later
            // toggle, finds them in place.
            addAmountWatcher();

            bindBalanceListener();
            bindDiscountListener();

            bindPayButton();

            // First load with no amount and no delay; the amount is applied later from the edit
            // text in handlePayInfo.
            loadPayInfo(null, false);
        }
    }

    /**
     * Limits what can be typed and recomputes the split whenever the number changes. Rejected text
     * is replaced by the last accepted value, and the cursor moves to the end.
     */
    private void addAmountWatcher() {
        binding.editPayPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
            @Override
            public void afterTextChanged(Editable ed) {
                try {
                    // Without a dot at most 9 digits are allowed; with a dot the whole part may
                    // have at most 7 digits and the fraction at most 2. For example "12345678.9"
                    // (8 whole digits) and "12.345" (3 decimals) are both rolled back.
                    if (ed.toString().indexOf(".") < 0) {
                        if (ed.length() > 9) {
                            // Restoring cattleText calls this watcher again, but that text equals
                            // cattleText, so no recompute follows.
                            binding.editPayPrice.setText(binding.getCattleText());
                            binding.editPayPrice.setSelection(binding.editPayPrice.length());
                            return;
                        }
                    }else{
                        // "12." splits to one part and "1.2.3" to three, so neither is checked
                        // here; the first loses its dot below, and the second makes parseDouble
                        // throw, which sends "0" through the catch.
                        String[] amount = ed.toString().split("\\.");

                        if (amount.length == 2 && (amount[0].length() >7 || amount[1].length()>2)) {
                            binding.editPayPrice.setText(binding.getCattleText());
                            binding.editPayPrice.setSelection(binding.editPayPrice.length());
                            return;
                        }
                    }

                    String str = ed.toString();
                    // A trailing dot is dropped so that "12." is treated as 12 and a lone "." as
                    // 0; typing the dot therefore does not change the number and causes no
                    // recompute.
                    if (ed.toString().endsWith(".")) {
                        str = ed.toString().substring(0, ed.toString().length()-1);
                        if (str.equals(""))
                            str = "0";
                    }
                    // Skips the work when the number is unchanged. Empty text reaches parseDouble,
                    // throws, and is handled in the catch as 0.
                    if (!str.equals(binding.getCattleText())) {
                        Double s = Double.parseDouble(str);
                        // Before the first settings response discountInfo is null and the input is
                        // only kept; handlePayInfo picks it up from the edit text later.
                        if (null != discountInfo) {
                            if (s <=0 ) {
                                updatePayAmounts("0");
                            } else {
                                updatePayAmounts(str);
                            }
                        }
                    }

                } catch (Exception e) {
                    if (null != discountInfo) {
                        updatePayAmounts("0");
                    }

                }

            }
        });
    }

    /**
     * Recomputes every deduction field on payInfo for the amount str. It first clears the check
     * boxes, the deduction texts and the totals, and unbinds payInfo so the check box listeners
     * fired by these resets see no settings. It then rebinds and preselects the boxes.
     */
    private void updatePayAmounts(String str){
        binding.setCattleText(str);
        binding.setPayInfo(null);

        binding.checkCattle.setChecked(false);
        binding.tvPacketCattle.setText(R.string.zero);
        binding.setCattleCount("0");
        binding.setSubtitle(null);
        binding.checkSilverCattle.setChecked(false);
        binding.tvSilverCattle.setText(R.string.zero);
        binding.setHint("0");
        binding.setNote(TextFormat.formatAmount(getString(R.string.zero)));
        binding.setAmount(str);

        // A zero amount skips the arithmetic and zeroes every derived field in the final branch.
        if (Double.parseDouble(str) != 0) {
            // The most the balance may cover: the amount times field5, rounded down. For example,
            // 100 with field5 0.3 gives 30.00.
            double maxCashBalance = roundAmount(str);
            // When the amount is above field2, the red deduction is exactly field2 and the balance
            // applies to the rest. Otherwise the red deduction is the whole amount (second branch
            // below).
            if (Double.parseDouble(DecimalUtil.subtract2(str, discountInfo.getField2())) > 0) {
                // Balance limit used when the red deduction is also taken: (amount − field2) ×
                // field5. With 100, field2 10 and field5 0.3 this gives 27.00.
                double noCattleMoneys = roundAmount(DecimalUtil.subtract2(str, discountInfo.getField2()));
                payInfo.setRedCattle(discountInfo.getField2());
                // DoSilverCattle is the balance cap with the discount taken, NoSilverCattle the
                // cap without it; here both are limited to field1. With field1 20 and 27.00 above,
                // both become 20.
                if (noCattleMoneys > Double.parseDouble(discountInfo.getField1())) {
                    payInfo.setDoSilverCattle(discountInfo.getField1());
                    payInfo.setNoSilverCattle(discountInfo.getField1());

                    // Same example with field3 0.05 and field4 0.01: (100 − 20 − 10) = 70 gives
                    // 3.50 and 0.70.
                    firstCardAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - Double.parseDouble(discountInfo.getField1()) - Double.parseDouble(discountInfo.getField2())), discountInfo.getField3(), 2, BigDecimal.ROUND_DOWN);
                    secondCardAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - Double.parseDouble(discountInfo.getField1()) - Double.parseDouble(discountInfo.getField2())), discountInfo.getField4(), 2, BigDecimal.ROUND_DOWN);

                    payInfo.setCattleRatio(firstCardAmount);
                    payInfo.setFreeCattle(secondCardAmount);

                    // Without the red part: (100 − 20) = 80 gives 4.00 and 0.80.
                    firstPayAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - Double.parseDouble(discountInfo.getField1())), discountInfo.getField3(), 2, BigDecimal.ROUND_DOWN);
                    secondPayAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - Double.parseDouble(discountInfo.getField1())), discountInfo.getField4(), 2, BigDecimal.ROUND_DOWN);

                    payInfo.setBCattleRatio(firstPayAmount);
                    payInfo.setBFreeCattle(secondPayAmount);
                } else {
                    // The reduced balance limit fits under field1, so it is used as the cap with
                    // the discount, and the card values use amount − limit − field2.
                    payInfo.setDoSilverCattle(String.valueOf(noCattleMoneys));

                    firstCardAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - noCattleMoneys - Double.parseDouble(discountInfo.getField2())), discountInfo.getField3(), 2, BigDecimal.ROUND_DOWN);
                    secondCardAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - noCattleMoneys - Double.parseDouble(discountInfo.getField2())), discountInfo.getField4(), 2, BigDecimal.ROUND_DOWN);
                    payInfo.setCattleRatio(firstCardAmount);
                    payInfo.setFreeCattle(secondCardAmount);

                    // The cap without the discount is computed separately, as the smaller of
                    // maxCashBalance and field1.
                    if (maxCashBalance > Double.parseDouble(discountInfo.getField1())) {
                        payInfo.setNoSilverCattle(discountInfo.getField1());

                        firstPayAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - Double.parseDouble(discountInfo.getField1())), discountInfo.getField3(), 2, BigDecimal.ROUND_DOWN);
                        secondPayAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - Double.parseDouble(discountInfo.getField1())), discountInfo.getField4(), 2, BigDecimal.ROUND_DOWN);
                        payInfo.setBCattleRatio(firstPayAmount);
                        payInfo.setBFreeCattle(secondPayAmount);
                    } else {
                        payInfo.setNoSilverCattle(String.valueOf(maxCashBalance));

                        firstPayAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - maxCashBalance), discountInfo.getField3(), 2, BigDecimal.ROUND_DOWN);
                        secondPayAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - maxCashBalance), discountInfo.getField4(), 2, BigDecimal.ROUND_DOWN);
                        payInfo.setBCattleRatio(firstPayAmount);
                        payInfo.setBFreeCattle(secondPayAmount);
                    }

                }

                // Only the red deduction is removed: (100 − 10) = 90 gives 4.50 and 0.90 in the
                // example.
                firstRemainAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - Double.parseDouble(discountInfo.getField2())), discountInfo.getField3(), 2, BigDecimal.ROUND_DOWN);
                secondRemainAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - Double.parseDouble(discountInfo.getField2())), discountInfo.getField4(), 2, BigDecimal.ROUND_DOWN);
                payInfo.setACattleRatio(firstRemainAmount);
                payInfo.setAFreeCattle(secondRemainAmount);

            } else {
                // The amount is no more than field2, so the red deduction takes all of it and
                // leaves nothing for the balance when both are used.
                payInfo.setRedCattle(str);
                payInfo.setDoSilverCattle("0");
                payInfo.setCattleRatio("0");
                payInfo.setFreeCattle("0");
                payInfo.setACattleRatio("0");
                payInfo.setAFreeCattle("0");

                if (maxCashBalance <= Double.parseDouble(discountInfo.getField1())) {
                    payInfo.setNoSilverCattle(String.valueOf(maxCashBalance));

                    firstPayAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - maxCashBalance), discountInfo.getField3(), 2, BigDecimal.ROUND_DOWN);
                    secondPayAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - maxCashBalance), discountInfo.getField4(), 2, BigDecimal.ROUND_DOWN);
                    payInfo.setBCattleRatio(firstPayAmount);
                    payInfo.setBFreeCattle(secondPayAmount);
                } else {
                    payInfo.setNoSilverCattle(String.valueOf(discountInfo.getField1()));

                    firstPayAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - Double.parseDouble(discountInfo.getField1())), discountInfo.getField3(), 2, BigDecimal.ROUND_DOWN);
                    secondPayAmount = DecimalUtil.multiplyScaleRounding(String.valueOf(Double.parseDouble(str) - Double.parseDouble(discountInfo.getField1())), discountInfo.getField4(), 2, BigDecimal.ROUND_DOWN);
                    payInfo.setBCattleRatio(firstPayAmount);
                    payInfo.setBFreeCattle(secondPayAmount);
                }

            }
            // With no deductions at all: 100 gives 5.00 and 1.00 in the example.
            firstAmount = DecimalUtil.multiplyScaleRounding(str, discountInfo.getField3(), 2, BigDecimal.ROUND_DOWN);
            secondAmount = DecimalUtil.multiplyScaleRounding(str, discountInfo.getField4(), 2, BigDecimal.ROUND_DOWN);

            payInfo.setNoCattleRatio(firstAmount);
            payInfo.setNoFreeCattle(secondAmount);

        } else {
            payInfo.setRedCattle("0");
            payInfo.setDoSilverCattle("0");
            payInfo.setNoSilverCattle("0");
            payInfo.setCattleRatio("0");
            payInfo.setFreeCattle("0");
            payInfo.setACattleRatio("0");
            payInfo.setAFreeCattle("0");
            payInfo.setBCattleRatio("0");
            payInfo.setBFreeCattle("0");
            payInfo.setNoCattleRatio("0");
            payInfo.setNoFreeCattle("0");

        }

        // Rebinding only after all fields are set lets the check box handlers read a complete
        // payInfo.
        binding.setPayInfo(payInfo);
        //默认选择红牛券和原则
        double diff = 0;
        try {
            // Note was reset to formatted zero above, so diff is normally the amount itself. If
            // note cannot be parsed, diff stays 0 and nothing is preselected.
            diff = Double.parseDouble(str) - Double.parseDouble(binding.getNote());
        } catch (Exception e) {
        }

        if (diff!= 0) {
            try {
                // The discount box is checked first. Its listener runs refreshPayState, so the red
                // deduction is shown before the balance box is considered.
                if (Double.parseDouble(payInfo.getFormattedRedCattle()) != 0) {
                    binding.checkSilverCattle.setChecked(true);
                }
            } catch (Exception e) {
            }

            // The balance box is preselected only when the settings allow balance payment and the
            // cap with the discount is not zero.
            if (!payInfo.isNonCattlePay()) {
                try {
                    if (Double.parseDouble(payInfo.getFormattedDoSilverCattle()) != 0) {
                        binding.checkCattle.setChecked(true);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Multiplies by field5 and keeps 2 decimals, rounding down; for example "45.67" × 0.1 = 4.567
     * becomes 4.56.
     */
    private double roundAmount(String amount) {
        String percentAmount = DecimalUtil.multiplyScaleRounding(amount, discountInfo.getField5(), 2, BigDecimal.ROUND_DOWN);
        return Double.parseDouble(percentAmount);
    }

    /**
     * Fetches the merchant's settings for the given amount, delayed by 500 ms when cache is true,
     * after clearing the same UI state as updatePayAmounts.
     */
    private void loadPayInfo(final String money, boolean cache) {

        binding.setCattleText(money);
        binding.setPayInfo(null);

        binding.checkCattle.setChecked(false);
        binding.tvPacketCattle.setText(R.string.zero);
        binding.setCattleCount("0");
        binding.setSubtitle(null);
        binding.checkSilverCattle.setChecked(false);
        binding.tvSilverCattle.setText(R.string.zero);
        binding.setHint("0");
        binding.setNote(TextFormat.formatAmount(getString(R.string.zero)));
        binding.setAmount(money);

        // Cancels a pending request so an older response cannot overwrite newer settings.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        subscription = ApiClient
                .getRetrofit()
                .create(LifeRangeApi.class)
                .linePayInfo(merchantId, 1, money)
                .delay(cache ? 500L : 0L, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handlePayInfo((CattleSettings) response);
                    }

                    @Override
                    public void showLoading() {
                        LifePayActivity.this.showLoading();
                    }

                    @Override
                    public void hideLoading() {
                        LifePayActivity.this.hideLoading();
                    }

                    // Stores the response as payInfo and derives discountInfo from it. If an
                    // amount is already typed, that amount is recomputed; otherwise the raw
                    // settings are shown.
                    public void handlePayInfo(final CattleSettings payInfo1) {
                        payInfo = payInfo1;

                        fillDiscountInfo(payInfo1);

                        String text = binding.editPayPrice.getText().toString();
                        if (Validator.isNotBlank(text)) {
                            // Trailing dot handling matches the watcher, so "12." is used as 12
                            // and "." as 0.
                            if (text.indexOf(".") >= 0 && text.endsWith(".")) {
                                text = text.substring(0, text.length() - 1);
                                if (text.equals(""))
                                    text = "0";
                            }

                            if (Double.parseDouble(text) >= 0) {
                                updatePayAmounts(text);
                            }
                        } else {
                            // No amount is typed yet, so the settings are bound unchanged.
                            binding.setPayInfo(payInfo1);

                            //默认选择红牛券和原则
                            double diff = 0;
                            try {
                                // With money null, as in this file's only call, parseDouble
                                // throws, diff stays 0 and neither box is preselected.
                                diff = Double.parseDouble(money) - Double.parseDouble(binding.getNote());
                            } catch (Exception e) {
                            }

                            if (diff != 0) {
                                try {
                                    if (Double.parseDouble(payInfo1.getFormattedRedCattle()) != 0) {
                                        binding.checkSilverCattle.setChecked(true);
                                    }
                                } catch (Exception e) {
                                }

                                if (!payInfo.isNonCattlePay()) {
                                    try {
                                        if (Double.parseDouble(payInfo.getFormattedDoSilverCattle()) != 0) {
                                            binding.checkCattle.setChecked(true);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * binding.checkCattle
     */
    private void bindBalanceListener() {
        // Each toggle, whether made by the user or by setChecked in code, recomputes the
        // deductions.
        binding.checkCattle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshPayState();
            }
        });
    }

    /**
     * Reuses one TextFieldsBean and overwrites all five fields on every response, so values never
     * carry over from older settings.
     */
    private void fillDiscountInfo(CattleSettings r) {
        if (discountInfo == null)
            discountInfo = new TextFieldsBean();

        discountInfo.setField1(r.getFormattedSilverCattle() != null ? r.getFormattedSilverCattle() : "0");//防止为空
        discountInfo.setField2(r.getFormattedRedCattleKey() != null ? r.getFormattedRedCattleKey() : "0");//防止为空
        discountInfo.setField3(r.getSilverRate() != null ? r.getSilverRate() : "0");//防止为空
        discountInfo.setField4(r.getFeeRate() != null ? r.getFeeRate() : "0");//防止为空
        discountInfo.setField5(r.getSilverUseRate() != null ? r.getSilverUseRate() : "0");//防止为空

    }

    /**
     * binding.checkSilverCattle
     */
    private void bindDiscountListener() {
        // Toggling the discount box also changes which balance cap applyBalanceChecked uses, so
        // the whole state is recomputed.
        binding.checkSilverCattle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshPayState();
            }
        });
    }

    /**
     * Note is set to "0" and amount to the full value before both apply methods run, so each one
     * caps its deduction against the full amount. Afterwards the two shown deductions are added
     * into note and subtracted from the amount. For example, 100 with 10 red and 20 balance gives
     * note 30 and amount 70, both passed through TextFormat.
     */
    private void refreshPayState() {
        binding.setNote("0");
        binding.setAmount(binding.getCattleText());

        applyDiscountChecked();
        // When payInfo.isNonCattlePay() is true, the balance part is left as it was last set.
        if (!payInfo.isNonCattlePay())
            applyBalanceChecked();

        if (binding.getPayInfo() != null) {
            String nonCagePrice = DecimalUtil.add2(binding.tvSilverCattle.getText()
                    .toString(), binding.tvPacketCattle.getText().toString());
            String price = DecimalUtil.subtract2(binding.getCattleText(), nonCagePrice);

            binding.setNote(TextFormat.formatAmount(nonCagePrice));
            binding.setAmount(TextFormat.formatAmount(price));
        }
    }

    private void applyDiscountChecked() {
        // The selected flag records the discount box state; applyBalanceChecked reads it to choose
        // between the caps with and without the discount.
        binding.setSelected(binding.checkSilverCattle.isChecked());
        CattleSettings r = binding.getPayInfo();

        if (r != null) {
            if (binding.checkSilverCattle.isChecked()) {
                double packetCattle = Double.parseDouble(r.getFormattedRedCattle());
                // The room left is cattleText − note; the red deduction shown is the smaller of
                // this and the red value.
                String dic = DecimalUtil.subtract2(binding.getCattleText(),
                        binding.getNote());

                if (packetCattle > Double.parseDouble(dic)) {
                    binding.tvSilverCattle.setText(TextFormat.formatAmount(dic));
                    binding.setHint(TextFormat.formatAmount(dic));
                } else {
                    binding.tvSilverCattle.setText(TextFormat.formatAmount(String
                            .valueOf(packetCattle)));
                    binding.setHint(TextFormat.formatAmount(packetCattle));
                }

                // A zero red value unchecks the box. This fires the listener again, which shows 0
                // in the unchecked branch.
                if (packetCattle == 0)
                    binding.checkSilverCattle.setChecked(false);
            } else {
                // When unchecked, the hint shows what the box would deduct, limited to the current
                // amount; a parse failure shows "0".
                binding.tvSilverCattle.setText("0");
                try {
                    if (Double.parseDouble(r.getFormattedRedCattle()) > Double
                            .parseDouble(binding.getAmount())) {
                        binding.setHint(binding.getAmount());
                    } else {
                        binding.setHint(r.getFormattedRedCattle());
                    }
                } catch (Exception e) {
                    binding.setHint("0");
                }
            }
        }
    }

    private void applyBalanceChecked() {
        // The loading flag is set to the balance box state here; the name stands as in the
        // binding.
        binding.setLoading(binding.checkCattle.isChecked());

        CattleSettings r = binding.getPayInfo();

        if (r != null) {
            double num = 0;
            // With the discount taken the smaller DoSilverCattle cap applies, otherwise
            // NoSilverCattle.
            if (binding.isSelected())
                num = Double.parseDouble(r.getFormattedDoSilverCattle());
            else
                num = Double.parseDouble(r.getFormattedNoSilverCattle());

            if (binding.checkCattle.isChecked()) {
                String dic = DecimalUtil.subtract2(binding.getCattleText(),
                        binding.getNote());
                // Caps the balance deduction at cattleText − note; a zero cap unchecks the box
                // below and re-enters refreshPayState.
                if (num > Double.parseDouble(dic)) {
                    binding.tvPacketCattle.setText(TextFormat.formatAmount(dic));
                    binding.setCattleCount(TextFormat.formatAmount(dic));
                } else {
                    binding.tvPacketCattle.setText(TextFormat.formatAmount(String
                            .valueOf(num)));
                    binding.setCattleCount(TextFormat.formatAmount(num));
                }

                if (num == 0)
                    binding.checkCattle.setChecked(false);
            } else {
                // When unchecked, the count shown is the cap limited to the current amount, or "0"
                // if parsing fails.
                binding.tvPacketCattle.setText("0");
                try {
                    if (num > Double.parseDouble(binding.getAmount()))
                        binding.setCattleCount(binding.getAmount());
                    else
                        binding.setCattleCount(String.valueOf(num));
                } catch (Exception e) {
                    binding.setCattleCount("0");
                }

            }
        }
    }

    private void bindPayButton() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null payInfo means no settings are bound yet, which is treated like a missing
                // amount.
                CattleSettings r = binding.getPayInfo();
                if (r == null) {
                    showToast(R.string.please_input_pay_cash);
                } else {

                    String money = binding.editPayPrice.getText().toString();
                    String note = binding.getNote();

                    if (Validator.isNotBlank(money)) {
                        try {
                            // A zero, negative or unparsable amount is refused before any order is
                            // created.
                            if (Double.parseDouble(money) <= 0) {
                                showToast(R.string.please_input_pay_cash);
                                return;
                            }

                        } catch (Exception e) {
                            showToast(R.string.please_input_pay_cash);
                            return;
                        }

                        // The shown deduction strings become the balance and card amounts sent
                        // with the order.
                        String noCattleCount = binding.tvPacketCattle.getText().toString();
                        String silverCattleCount = binding.tvSilverCattle.getText().toString();

                        // When the deductions equal the whole amount, nothing is left for an
                        // outside channel, so only password payment is offered. The settings id is
                        // passed in the merchantId parameter of the pay methods.
                        if (Double.parseDouble(money) - Double.parseDouble(note) == 0) {
                            payWithPasswordConfirm(r.getSettingId(), money, noCattleCount, silverCattleCount);
                            return;
                        }

                        // The radio buttons are checked in the order A, C, B; with none checked
                        // the user is asked to choose.
                        if (binding.radioPayA.isChecked()) {
                            payByAlipay(r.getSettingId(), money, noCattleCount, silverCattleCount);
                            return;
                        }

                        if (binding.radioPayC.isChecked()) {
                            payByWeixin(r.getSettingId(), money, noCattleCount, silverCattleCount);
                            return;
                        }

                        if (binding.radioPayB.isChecked()) {
                            payByUnionpay(r.getSettingId(), money, noCattleCount, silverCattleCount);
                            return;
                        }

                        showToast(R.string.choose_pay_mode);

                    } else

                        showToast(R.string.please_input_pay_cash);
                }
            }
        });
    }

    /**
     * Shown instead of payment when the user first has to complete the account.
     */
    private void gotoCompleteAccount() {
        showToast(R.string.register_remind);
        startActivity(new Intent(this, CompleteAccountActivity.class));
    }


    /**
     * Users logged in through isOtherLog are sent to complete their account instead. Otherwise a
     * password dialog starts an order, and the entered password pays for it.
     */
    private void payWithPasswordConfirm(final String merchantId, final String amount, final String balanceAmount, final String cardAmount) {

        if (LoginUser.read().isOtherLog()) {
            gotoCompleteAccount();
            return;
        }

        new PasswordDialog(this, new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(final String password) {

                // Each zero flag is 1 when its deduction amount is 0 and 0 otherwise, so the
                // server can tell which deductions are used.
                ApiClient.getRetrofit().create(LifeRangeApi.class)
                        .addLineOrder(merchantId, staffId, 1, amount, "niuPay", balanceAmount, Double.parseDouble(balanceAmount) == 0 ? 1 : 0,
                                cardAmount, Double.parseDouble(cardAmount) == 0 ? 1 : 0, "3", null, zfCode)
                        .flatMap(new rx.functions.Func1() {
                            @Override
                            public Object call(Object response) {
                                return createOrder((OrderPayInfoBean) response);
                            }

                            public rx.Observable<PayForm> createOrder(OrderPayInfoBean r) {
                                rx.Observable<PayForm> ar;
                                // Here the order is kept before the success check, unlike the
                                // other channels, which keep it only on success.
                                order = r;

                                // A failed order is turned into a PayForm carrying its code and
                                // message, so it goes down the same chain and the pay API is not
                                // called.
                                if (!r.isSuccessful()) {
                                    PayForm tr = new PayForm();
                                    tr.setResultCode(r.getResultCode());
                                    tr.setResultMessage(r.getResultMessage());
                                    ar = rx.Observable.just(tr);
                                } else {
                                    ar = ApiClient.getRetrofit()
                                            .create(PayGoodsApi.class)
                                            .payNiupay(password, r.getOrderId(),
                                                    "lineOrder");
                                }
                                return ar;
                            }
                        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(LifePayActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                handlePayForm((PayForm) response);
                            }

                            // Finishes with RESULT_OK and opens the consumption details for the
                            // stored order, marked as a consumption.
                            public void handlePayForm(PayForm r) {
                                showToast(R.string.pay_success);

                                setResult(RESULT_OK);
                                LifePayActivity.this.finish();

                                Intent intent = new Intent(LifePayActivity.this, ConsumptionRecordDetailsActivity.class);
                                intent.putExtra("orderId", order.getOrderId());
                                intent.putExtra("payMethod", binding.getPayInfo().getPayMethod());
                                intent.putExtra("isConsume", true);
                                startActivity(intent);
                            }
                        });
            }
        }).show();
    }

    /**
     * Creates an Alipay order and then pays in one of three ways: an HTML page, the PayPlugin H5
     * flow, or the Alipay SDK inside the map step.
     */
    private void payByAlipay(final String merchantId, final String amount, final String balanceAmount, final String cardAmount) {
        ApiClient.getRetrofit()
                .create(LifeRangeApi.class)
                .addLineOrder(merchantId, staffId, 1, amount, "alipay", balanceAmount, Double.parseDouble(balanceAmount) == 0 ? 1 : 0,
                        cardAmount, Double.parseDouble(cardAmount) == 0 ? 1 : 0, "3", null, zfCode)
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object response) {
                        return createOrder((OrderPayInfoBean) response);
                    }

                    // The order is kept only on success; a failed order becomes a PayForm with its
                    // code and message, as in the password flow.
                    public rx.Observable<PayForm> createOrder(OrderPayInfoBean r) {
                        rx.Observable<PayForm> ar;

                        if (!r.isSuccessful()) {
                            PayForm tr = new PayForm();
                            tr.setResultCode(r.getResultCode());
                            tr.setResultMessage(r.getResultMessage());
                            ar = rx.Observable.just(tr);
                        } else {
                            order = r;
                            ar = ApiClient.getRetrofit()
                                    .create(PayGoodsApi.class)
                                    .payAlipay(r.getOrderId(), "lineOrder");
                        }
                        return ar;
                    }
                })
                .map(new rx.functions.Func1() {
                    @Override
                    public Object call(Object response) {
                        return toPayResult((PayForm) response);
                    }

                    // Copies the result code and then chooses a path: an HTML page when isHtml is
                    // "true" with a page present, the token flow when the pay type is "WFT", and
                    // otherwise an SDK payment.
                    public PayResult toPayResult(PayForm form) {
                        PayResult r = new PayResult();

                        if (!form.isSuccessful()) {
                            r.setResultCode(form.getResultCode());
                            r.setResultMessage(form.getResultMessage());
                        } else {
                            r.setResultCode(form.getResultCode());
                            if (form.getIsHtml() != null && form.getIsHtml().equals(
                                    "true") && !TextUtils.isEmpty(form.getPayHtml())) {
                                r.setIsHtml(form.getIsHtml());
                                r.setPayHtml(form.getPayHtml());
                            } else if (form.getPayType() != null && form
                                    .getPayType().equals(
                                            "WFT")) {
                                r.setPayInfo(form.getPayType());
                                r.setPayUrl(form.getParamStr());
                            } else {
                                String payInfo = form.getParamStr();
                                // PayTask.pay blocks until the user finishes; it runs on the io
                                // scheduler, because observeOn comes after this map, so the main
                                // thread is not blocked.
                                com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(LifePayActivity.this);
                                String result = alipay.pay(payInfo, true);
                                r.parseResult(result);
                            }
                        }
                        return r;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handlePayResult((PayResult) response);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        onLoginExpired((PayResult) response);
                    }

                    public void onLoginExpired(PayResult r) {
                        super.onBusinessError(r);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        super.onNetworkError(t);
                    }

                    // Handles the mapped result on the main thread in the same order as
                    // toPayResult, with only SDK results judged by isSuccess.
                    public void handlePayResult(PayResult r) {
                        if (r.getIsHtml() != null && r.getIsHtml().equals("true")) {
                            Intent intent = new Intent(LifePayActivity.this, AliPayWebActivity.class);
                            intent.putExtra("url", r.getPayHtml());
                            intent.putExtra("orderId", order.getOrderId());
                            startActivity(intent);
                        } else if (r.getPayInfo() != null && r.getPayInfo().equals("WFT")) {
                            // The parameter string is comma-separated key=value pairs; the value
                            // after the first "=" of the pair containing token_id becomes the
                            // token. For example "a=1,token_id=T1" gives "T1". If several pairs
                            // match the last one wins; if none match no token is set.
                            String Url = r.getPayUrl();
                            String[] paramUrl = Url.split(",");
                            com.switfpass.pay.bean.RequestMsg aliPayEntityReq = new com.switfpass.pay.bean.RequestMsg();
                            for (int k = 0; k < paramUrl.length; k++) {
                                if (paramUrl[k].contains("token_id")) {
                                    String[] token = paramUrl[k].split("=");
                                    aliPayEntityReq.setTokenId(token[1]);
                                }

                            }
                            aliPayEntityReq.setTradeType(com.switfpass.pay.MainApplication.PAY_ALIPAY_WAP);
                            com.switfpass.pay.activity.PayPlugin.unifiedH5Pay(LifePayActivity.this, aliPayEntityReq);
                            // Marks that the plugin's answer should be read as a resultCode extra
                            // in onActivityResult.
                            resultMode = 1;

                        } else if (r.isSuccess()) {
                            setResult(RESULT_OK);
                            LifePayActivity.this.finish();

                            Intent intent = new Intent(LifePayActivity.this, ConsumptionRecordDetailsActivity.class);
                            intent.putExtra("orderId", order.getOrderId());
                            intent.putExtra("payMethod", binding.getPayInfo().getPayMethod());
                            intent.putExtra("isConsume", true);
                            startActivity(intent);
                        } else {
                            showToast(R.string.pay_failure);
                        }
                    }

                });
    }

    /**
     * Creates a WeChat order and pays through an HTML page, the PayPlugin H5 flow, or the WeChat
     * SDK, chosen by the returned PayForm.
     */
    private void payByWeixin(final String merchantId, final String amount, final String balanceAmount, final String cardAmount) {
        ApiClient.getRetrofit()
                .create(LifeRangeApi.class)
                .addLineOrder(merchantId, staffId, 1, amount, "weixinpay", balanceAmount, Double.parseDouble(balanceAmount) == 0 ? 1 : 0,
                        cardAmount, Double.parseDouble(cardAmount) == 0 ? 1 : 0, "3", null, zfCode)
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object response) {
                        return createOrder((OrderPayInfoBean) response);
                    }

                    public rx.Observable<PayForm> createOrder(OrderPayInfoBean r) {
                        rx.Observable<PayForm> ar;

                        if (!r.isSuccessful()) {
                            PayForm tr = new PayForm();
                            tr.setResultCode(r.getResultCode());
                            tr.setResultMessage(r.getResultMessage());
                            ar = rx.Observable.just(tr);
                        } else {
                            order = r;
                            ar = ApiClient.getRetrofit()
                                    .create(PayGoodsApi.class)
                                    .payWeixin(r.getOrderId(), "lineOrder");
                        }
                        return ar;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handlePayForm((PayForm) response);
                    }

                    // Checks isHtml first, then the "WFT" pay type, and falls back to a native
                    // WeChat request built from the server's parameter map.
                    public void handlePayForm(PayForm form) {
                        if (form.getIsHtml() != null && form.getIsHtml().equals(
                                "true") && form.getPayHtml() != null) {
                            Intent intent = new Intent(LifePayActivity.this, WeixinPayWebActivity.class);
                            intent.putExtra("url", form.getPayHtml());
                            intent.putExtra("orderId", order.getOrderId());
                            startActivity(intent);

                        } else if (form.getPayType() != null && form
                                .getPayType().equals(
                                        "WFT")) {
                            String params = form.getParamStr();
                            // Token extraction works the same way as in the Alipay flow: the value
                            // after "=" in the pair containing token_id.
                            String[] PayParam = params.split(",");
                            com.switfpass.pay.bean.RequestMsg aliPayEntityReq = new com.switfpass.pay.bean.RequestMsg();
                            for (int k = 0; k < PayParam.length; k++) {
                                if (PayParam[k].contains("token_id")) {
                                    String[] token = PayParam[k].split("=");
                                    aliPayEntityReq.setTokenId(token[1]);
                                }
                            }
                            aliPayEntityReq
                                    .setTradeType(com.switfpass.pay.MainApplication.PAY_WX_WAP);
                            com.switfpass.pay.activity.PayPlugin
                                    .unifiedH5Pay(LifePayActivity.this, aliPayEntityReq);
                            resultMode = 1;

                        } else {
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(LifePayActivity.this, null);
                            // The app must be registered with the WeChat API before sendReq.
                            msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

                            // All PayReq fields come from the server's parameter map and are
                            // copied unchanged.
                            WxPayParams r = form.getParamMap();
                            PayReq request = new PayReq();
                            request.appId = r.getAppId();
                            request.partnerId = r.getPartnerId();
                            request.prepayId = r.getPrepayId();
                            request.packageValue = r.getPackageValue();
                            request.nonceStr = r.getNonceStr();
                            request.timeStamp = r.getTimeStamp();
                            request.sign = r.getSign();
                            // The callback is stored in a static field of WXPayEntryActivity
                            // before the request is sent, so the entry activity can report back.
                            // Each payment replaces the previous callback.
                            WXPayEntryActivity.payResultCallback = new WXPayEntryActivity.PayResultCallback() {
                                @Override
                                public void onPaySuccess() {
                                    setResult(RESULT_OK);
                                    LifePayActivity.this.finish();

                                    Intent intent = new Intent(LifePayActivity.this, ConsumptionRecordDetailsActivity.class);
                                    intent.putExtra("orderId", order.getOrderId());
                                    intent.putExtra("payMethod", binding.getPayInfo().getPayMethod());
                                    intent.putExtra("isConsume", true);
                                    startActivity(intent);
                                }

                                @Override
                                public void onPayFailure() {

                                }
                            };

                            msgApi.sendReq(request);
                        }
                    }
                });
    }

    /**
     * Creates a unionpay order; only a returned HTML pay page is acted on, and it opens in
     * WeixinPayWebActivity with the order id.
     */
    private void payByUnionpay(final String merchantId, final String amount, final String balanceAmount, final String cardAmount) {
        ApiClient.getRetrofit()
                .create(LifeRangeApi.class)
                .addLineOrder(merchantId, staffId, 1, amount, "unionpay", balanceAmount, Double.parseDouble(balanceAmount) == 0 ? 1 : 0,
                        cardAmount, Double.parseDouble(cardAmount) == 0 ? 1 : 0, "3", null, zfCode)
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object response) {
                        return createOrder((OrderPayInfoBean) response);
                    }

                    public rx.Observable<PayForm> createOrder(OrderPayInfoBean r) {
                        rx.Observable<PayForm> ar;

                        if (!r.isSuccessful()) {
                            PayForm tr = new PayForm();
                            tr.setResultCode(r.getResultCode());
                            tr.setResultMessage(r.getResultMessage());
                            ar = rx.Observable.just(tr);
                        } else {
                            order = r;
                            ar = ApiClient.getRetrofit()
                                    .create(PayGoodsApi.class)
                                    .payUnionpay(r.getOrderId(), "lineOrder");
                        }
                        return ar;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handlePayForm((PayForm) response);
                    }

                    public void handlePayForm(PayForm form) {
                        if (form.getIsHtml() != null && form.getIsHtml().equals(
                                "true") && form.getPayHtml() != null) {
                            Intent intent = new Intent(LifePayActivity.this, WeixinPayWebActivity.class);
                            intent.putExtra("url", form.getPayHtml());
                            intent.putExtra("orderId", order.getOrderId());
                            startActivity(intent);

                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the settings request is cancelled here; order and pay chains keep running on their
        // own subscribers.
        if (null != subscription) {
            subscription.unsubscribe();
            subscription = null;

        }

    }

    /**
     * Results are read only when data is present and resultMode selects a format. Mode 1 reads
     * "resultCode", mode 2 reads "pay_result", and a success opens the consumption details.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != data) {
            if (resultMode == 1) {
                Bundle bundle = data.getExtras();
                String resultCode2 = bundle.getString("resultCode");

                // Any value other than "success" (ignoring case), including a missing one, shows
                // the failure toast.
                if (!TextUtils.isEmpty(resultCode2) && resultCode2.equalsIgnoreCase("success")) {
                    setResult(Activity.RESULT_OK);
                    LifePayActivity.this.finish();

                    Intent intent = new Intent(LifePayActivity.this, ConsumptionRecordDetailsActivity.class);
                    intent.putExtra("orderId", order.getOrderId());
                    intent.putExtra("payMethod", binding.getPayInfo().getPayMethod());
                    intent.putExtra("isConsume", true);
                    startActivity(intent);

                } else {
                    showToast(R.string.pay_failure);
                }


            } else if (resultMode == 2) {
                Bundle bands = data.getExtras();
                String resultmsg2 = bands.getString("pay_result");

                // "fail" and "cancel" both show the failure toast; any other value does nothing.
                if (resultmsg2.equalsIgnoreCase("success")) {
                    setResult(Activity.RESULT_OK);
                    LifePayActivity.this.finish();

                    Intent intent = new Intent(LifePayActivity.this, ConsumptionRecordDetailsActivity.class);
                    intent.putExtra("orderId", order.getOrderId());
                    intent.putExtra("payMethod", binding.getPayInfo().getPayMethod());
                    intent.putExtra("isConsume", true);
                    startActivity(intent);

                } else if (resultmsg2.equalsIgnoreCase("fail")) {
                    showToast(R.string.pay_failure);
                } else if (resultmsg2.equalsIgnoreCase("cancel")) {
                    showToast(R.string.pay_failure);
                }
            }

            // The superclass is called only when data is present.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
