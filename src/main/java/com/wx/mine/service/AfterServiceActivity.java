/*
 * Hosts the after-sales screen: it inflates the layout through data binding, sets the toolbar
 * title, and connects a three-page pager to the tab strip so that each tab shows one list of
 * refund requests.
 */
package com.wx.mine.service;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityAfterServiceBinding;
import com.pridera.R;

public class AfterServiceActivity extends BaseActivity {

    private  ActivityAfterServiceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_after_service);
        setupToolbar(binding, getResources().getString(R.string.after_service));
        setupToolbar(binding);
        setupViewPager();
    }

    private void setupViewPager() {
        AfterServicePagerAdapter adapter = new AfterServicePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // Tab labels come from the pager adapter's getPageTitle, and tab selection stays in step
        // with swiping.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
