/*
 * Hosts the free-zone order tabs: a pager of order list fragments, one per status, with tab titles
 * taken from the pager adapter.
 */
package com.wx.mine.order.free;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.CustomOrderListBinding;
import com.pridera.R;

public class FreeZoneOrderListActivity extends BaseActivity
{
    private CustomOrderListBinding binding;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_list);

        setupToolbar(binding, R.string.free_zone_order);

        setupToolbar(binding);

        setupViewPager();
    }

    private void setupViewPager()
    {
        binding.viewPager.setAdapter(new FreeZoneOrderPagerAdapter(getSupportFragmentManager()));

        // Linking the tabs after the adapter is set lets them build one tab per page with the
        // adapter's titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
