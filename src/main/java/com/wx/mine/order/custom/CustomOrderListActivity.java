/*
 * Hosts the custom-order screen: a toolbar titled with the custom-order string, and a tab layout
 * bound to a view pager. The view pager takes its five status tabs from CustomOrderPagerAdapter.
 */
package com.wx.mine.order.custom;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.CustomOrderListBinding;
import com.pridera.R;

public class CustomOrderListActivity extends BaseActivity {
    private CustomOrderListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(
                this, R.layout.activity_order_list);
        setupToolbar(binding, R.string.custom_order);

        setupToolbar(binding);
        setupViewPager();
    }

    private void setupViewPager() {
        CustomOrderPagerAdapter pagerAdapter = new CustomOrderPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // The tab titles come from the adapter's getPageTitle, so the adapter is set on the pager
        // before this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
