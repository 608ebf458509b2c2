/*
 * Hosts the consumption records as three tabs (all, life, store) over a view pager of list
 * fragments. Tabs and pager are linked both ways: swiping a page selects the matching tab, and
 * selecting a tab moves the pager. The tab order must therefore match the pager adapter's
 * positions 0 to 2.
 */
package com.wx.mine.consumption.list;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityConsumptionRecordListBinding;
import com.pridera.R;

public class ConsumptionRecordListActivity extends BaseActivity {

    private ActivityConsumptionRecordListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consumption_record_list);
        setupToolbar(binding, R.string.records_of_consumption);
        setupToolbar(binding);
        initTabs();
        initViewPager();
    }

    private void initTabs() {
        TabLayout.Tab all = binding.tabLayout.newTab().
                setCustomView(R.layout.item_consumption_record_tab).setText(R.string.all);
        binding.tabLayout.addTab(all);
        TabLayout.Tab life = binding.tabLayout.newTab().
                setCustomView(R.layout.item_consumption_record_tab).setText(R.string.life_consumption);
        binding.tabLayout.addTab(life);
        TabLayout.Tab store = binding.tabLayout.newTab().
                setCustomView(R.layout.item_consumption_record_tab).setText(R.string.store_consumption);
        binding.tabLayout.addTab(store);
    }

    private void initViewPager() {
        // A limit of three with three pages keeps every tab's fragment alive instead of recreating
        // it on swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new ConsumptionRecordPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        final TabLayout.ViewPagerOnTabSelectedListener pagerTabListener =
                new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager);
        // Each tab event is forwarded to the pager listener, which switches the pager to the
        // selected tab's position.
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagerTabListener.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                pagerTabListener.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                pagerTabListener.onTabReselected(tab);
            }
        });
    }
}
