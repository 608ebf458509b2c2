/*
 * Hosts the real-name authentication editor. It inflates the bound layout and reads the starting
 * tab and any existing record from the launching intent. It hands that record to a two-page
 * adapter whose tabs are linked to the pager.
 */
package com.wx.mine.account.authentication.edit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityAuthenticationBinding;
import com.wx.retrofit.bean.Authentication;
import com.pridera.R;

/**
 * 实名认证信息编辑
 */
public class AuthenticationActivity extends BaseActivity {

	private ActivityAuthenticationBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication);
		setupToolbar(binding, R.string.real_name_authentication);
		setupToolbar(binding);
		setupViewPager();  // 配置 ViewPager
	}

	/**
	 * 配置 ViewPager
	 */
	private void setupViewPager() {
		// Without extras the pager opens on page 0 and the adapter gets null, so both pages start
		// with no saved record.
		int position = 0;
		Authentication authenticationInfo = null;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			position = extras.getInt("type", 0);
			authenticationInfo = (Authentication) extras.get("authenticationInfoBean");
		}

		binding.viewPager.setAdapter(new AuthenticationPagerAdapter(getSupportFragmentManager(), authenticationInfo));
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		binding.viewPager.setCurrentItem(position);
	}
}
