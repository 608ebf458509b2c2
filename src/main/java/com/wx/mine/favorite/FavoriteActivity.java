/*
 * Hosts the favorites screen. It inflates the data-bound layout, titles the toolbar and links a
 * two-page ViewPager of favorite stores and favorite goods to the TabLayout, which takes its tab
 * labels from the pager adapter.
 */
package com.wx.mine.favorite;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.FavoriteBinding;
import com.pridera.R;

/**
 * Filename : FavoriteActivity.java
 * Description : 我的收藏主页面
 */
public class FavoriteActivity extends BaseActivity {
	private FavoriteBinding binding;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding =DataBindingUtil.setContentView(this,R.layout.activity_favorite);
		setupToolbar(binding,getResources().getString(R.string.my_favorite));
		setupToolbar(binding);
		initViewPager();
	}
	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		FavoritePagerAdapter pagerAdapter = new FavoritePagerAdapter(getSupportFragmentManager());
		binding.viewpager.setAdapter(pagerAdapter);
		binding.tabLayout.setupWithViewPager(binding.viewpager);
	}
}
