/*
 * Shows the withdrawal record screen: a toolbar titled with the screen name and a ViewPager whose
 * pages come from WithdrawRecordPagerAdapter, with a TabLayout linked to the pager.
 */
package com.wx.mine.wallet;

import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityWalletWithdrawRecordBinding;
import com.pridera.R;

import android.databinding.DataBindingUtil;

/**
 * 提现记录
 */

public class WalletWithdrawRecordActivity extends BaseActivity {

    private WithdrawRecordPagerAdapter pagerAdapter;
    private ActivityWalletWithdrawRecordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_withdraw_record);
        setupToolbar(binding, "提现记录");
        setupToolbar(binding);
        initViewPager();
    }

    /**
     * 初始化分页
     */
    private void initViewPager() {
        pagerAdapter = new WithdrawRecordPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per adapter page, using the adapter's page titles, and
        // keeps the tab selection and the pager in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

}
