/*
 * Hosts the pickup-order screen. It inflates a data-bound layout and sets the toolbar title, then
 * links a ViewPager of three filtered order lists to a TabLayout. The pager adapter builds one
 * list fragment per tab, and each fragment loads its own orders once its view exists and it
 * becomes visible.
 */
package com.wx.mine.extract;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityExtractGoodsBinding;
import com.pridera.R;

/**
 * Filename : ExtractGoodsActivity.java
 * Description : 我的提货页面
 */
public class ExtractGoodsActivity extends BaseActivity {

	private ActivityExtractGoodsBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_extracted_goods);
		setupToolbar(binding, R.string.my_extracted_goods);
		setupToolbar(binding);
		initViewPager();
		initListeners();
	}

	private void initViewPager() {
		binding.viewPager.setAdapter(new ExtractPagerAdapter(getSupportFragmentManager()));
		binding.tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
		// The tabs are built from the pager adapter's getPageTitle values.
		binding.tabLayout.setupWithViewPager(binding.viewPager);
	}

	private void initListeners() {
		binding.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

}
