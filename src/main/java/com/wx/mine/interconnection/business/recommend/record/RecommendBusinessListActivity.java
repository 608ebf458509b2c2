/*
 * Hosts the record tabs. It sets up the toolbar, attaches the five-page status pager to the view
 * pager, and links the tab layout to that pager.
 */
package com.wx.mine.interconnection.business.recommend.record;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.RecommendBusinessListBinding;
import com.pridera.R;

/**
 * 推广商户记录.
 */

public class RecommendBusinessListActivity extends BaseActivity {
    private RecommendBusinessListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommend_business_list);
        setupToolbar(binding, R.string.recommend_record);
        setupToolbar(binding);
        setupViewPager();
    }

    private void setupViewPager() {
        binding.viewPager
                .setAdapter(new RecommendBusinessPagerAdapter(getSupportFragmentManager()));
        // Linking after the adapter is set lets the tab layout build its tabs from the adapter's
        // page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

}
