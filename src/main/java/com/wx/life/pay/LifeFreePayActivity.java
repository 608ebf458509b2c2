/*
 * Shows a merchant bill amount passed in, fetches settings for it, and lets one check box deduct
 * the free cattle balance from the price. loadFreeBalance fills in the amounts and, when the
 * settings arrive, caps the usable free balance at the bill. The check box listener then
 * recomputes price and usedCount from the bill and that cap, both read back from the binding.
 * BigDecimal keeps the amounts exact.
 */
package com.wx.life.pay;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.wx.basic.BaseActivity;
import com.wx.basic.TextFormat;
import com.wx.databinding.ActivityLifeFreePayBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CattleSettings;
import com.wx.util.Validator;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * Settles a merchant bill, optionally using the free cattle balance.
 */
public class LifeFreePayActivity extends BaseActivity {
    private ActivityLifeFreePayBinding binding;
    private String merchantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_life_free_pay);
        this.setupToolbar(binding, R.string.pay_settlement);
        this.setupToolbar(binding);

        // Missing extras, merchantId or merchantName close the screen; payCattle is passed on
        // unchecked.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        } else {
            this.merchantId = extras.getString("merchantId");
            String merchantName = extras.getString("merchantName");
            String payCattle = extras.getString("payCattle");
            if (this.merchantId == null || merchantName == null) {
                finish();
            } else {
                this.binding.setEmptyHint(merchantName);
                this.binding.setExpanded(true);
                this.bindDiscountSwitch();
                this.bindCashClick();
                this.bindNoopClick();
                this.loadFreeBalance(payCattle);
            }
        }
    }

    private void loadFreeBalance(final String payCattle) {
        // The bill is stored twice: rewardAmount stays fixed, and price is what the check box
        // listener rewrites.
        this.binding.setRewardAmount(payCattle);
        this.binding.setCattleInfo(null);
        this.binding.setUsedCount("0");
        this.binding.setPrice(payCattle);
        ApiClient.getRetrofit().create(LifeRangeApi.class).linePayInfo(this.merchantId, 3, payCattle)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        this.onCattleSettings((CattleSettings) response);
                    }

                    public void onCattleSettings(CattleSettings settings) {
                        LifeFreePayActivity.this.binding.setCattleInfo(settings);
                        // compareTo returns 1 only when the bill is larger, so the label is the
                        // smaller of bill and free balance. For example, bill 50 and balance 30
                        // give 30, and bill 20 gives 20.
                        BigDecimal total = new BigDecimal(payCattle);
                        BigDecimal availableCount = new BigDecimal(settings.getEnableFeeCattle());
                        if (total.compareTo(availableCount) == 1) {
                            LifeFreePayActivity.this.binding.setFreeCattleLabel(availableCount.toPlainString());
                        } else {
                            LifeFreePayActivity.this.binding.setFreeCattleLabel(payCattle);
                        }
                    }
                });
    }

    private void bindDiscountSwitch() {
        this.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String totalCattle = LifeFreePayActivity.this.binding.getRewardAmount();
                if (isChecked) {
                    // Because the label never exceeds the bill, the price ends at bill minus
                    // label, or 0 when they are equal. For example, 50 and 30 give a price of 20
                    // and a used count of 30.
                    BigDecimal total = new BigDecimal(LifeFreePayActivity.this.binding.getRewardAmount());
                    BigDecimal availableCount = new BigDecimal(LifeFreePayActivity.this.binding.getFreeCattleLabel());
                    if (total.compareTo(availableCount) == 1) {
                        LifeFreePayActivity.this.binding.setPrice(total.subtract(availableCount).toPlainString());
                    } else {
                        LifeFreePayActivity.this.binding.setPrice("0");
                    }
                    LifeFreePayActivity.this.binding.setUsedCount(availableCount.toPlainString());
                } else {
                    // Unchecking restores the full bill and zero used, which undoes the checked
                    // branch.
                    LifeFreePayActivity.this.binding.setUsedCount("0");
                    LifeFreePayActivity.this.binding.setPrice(totalCattle);
                }
            }
        });
    }

    private void bindCashClick() {
        this.binding.setPayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LifeFreePayActivity.this.binding.getCattleInfo() == null) {
                    LifeFreePayActivity.this.showToast(R.string.please_input_pay_cash);
                } else {
                    // Paying is refused while the settings haven't loaded; the price is formatted
                    // first, so the zero test compares against "0.00".
                    String incomeStr = TextFormat.formatAmount(LifeFreePayActivity.this.binding.getPrice());
                    if (Validator.isNotBlank(incomeStr)) {
                        if ("0.00".equals(incomeStr)) {
                        }
                    } else {
                        LifeFreePayActivity.this.showToast(R.string.please_input_pay_cash);
                    }
                }
            }
        });
    }

    private void bindNoopClick() {
        this.binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
