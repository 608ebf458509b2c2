/*
 * Hosts the settlement record tabs: it inflates the layout, sets up the toolbar, and attaches
 * SettlementPagerAdapter to the ViewPager, with the TabLayout following the pager.
 */
package com.wx.mine.career.settlement;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivitySettlementRecordBinding;
import com.pridera.R;

/**
 * 结算记录页
 */

public class SettlementRecordActivity extends BaseActivity {

    private ActivitySettlementRecordBinding binding;
    private SettlementPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settlement_record);
        setupToolbar(binding, R.string.settlement_record);
        setupToolbar(binding);
        setupViewPager();
    }

    private void setupViewPager() {
        // Uses the activity's support fragment manager, which holds the tab fragments.
        pagerAdapter = new SettlementPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // The tabs are created from the pager, and their labels come from the adapter's
        // getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
