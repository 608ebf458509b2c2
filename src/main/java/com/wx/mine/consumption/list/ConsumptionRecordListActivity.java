package com.wx.mine.consumption.list;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityConsumptionRecordListBinding;
import com.pridera.R;

/**
 * Three tabs, All, Life and Store, kept in step with a view pager of record lists.
 */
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
        // The tab order has to match the pager positions 0, 1 and 2, which map to the type
        // filters.
        TabLayout.Tab all = binding.tabLayout.newTab().
                a(R.layout.item_consumption_record_tab).c(R.string.all);
        binding.tabLayout.a(all);
        TabLayout.Tab life = binding.tabLayout.newTab().
                a(R.layout.item_consumption_record_tab).c(R.string.life_consumption);
        binding.tabLayout.a(life);
        TabLayout.Tab store = binding.tabLayout.newTab().
                a(R.layout.item_consumption_record_tab).c(R.string.store_consumption);
        binding.tabLayout.a(store);
    }

    private void initViewPager() {
        // A limit of 3 covers both other pages, so all three lists stay alive and keep their
        // loaded data while switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new ConsumptionRecordPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.a(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        final TabLayout.ViewPagerOnTabSelectedListener pagerTabListener =
                new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager);
        // Tab taps drive the pager through the wrapped listener, and swipes drive the tabs through
        // the page change listener added above.
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void a(TabLayout.Tab tab) {
                pagerTabListener.a(tab);
            }

            @Override
            public void b(TabLayout.Tab tab) {
                pagerTabListener.b(tab);
            }

            @Override
            public void c(TabLayout.Tab tab) {
                pagerTabListener.c(tab);
            }
        });
    }
}
