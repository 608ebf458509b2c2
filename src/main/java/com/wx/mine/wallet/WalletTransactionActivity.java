/*
 * Shows transaction details as tabbed pages. A WalletPagerAdapter built on the support fragment
 * manager supplies the pages, and the tab layout builds its tabs from the view pager.
 */
package com.wx.mine.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.WalletTransactionBinding;
import com.pridera.R;

public class WalletTransactionActivity extends BaseActivity {
    private WalletTransactionBinding binding;
    private WalletPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_transaction_detail);

        setupToolbar(binding, "交易明细");
        setupToolbar(binding);
        setupViewPager();
    }

    private void setupViewPager() {
        pagerAdapter = new WalletPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        // Opens on the first tab.
        binding.viewPager.setCurrentItem(0);
    }
}
