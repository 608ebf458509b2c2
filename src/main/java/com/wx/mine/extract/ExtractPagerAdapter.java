/*
 * Supplies the three tabs of the pickup-order screen: all orders, waiting for pickup, and picked
 * up. Each tab gets a new list fragment that carries the status filter for its request. Tab titles
 * are read from string resources through the application instance.
 */
package com.wx.mine.extract;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wx.basic.BasicApp;
import com.pridera.R;

/**
 * Filename : ExtractPagerAdapter.java
 * Description : 我的提货页面ViewPager的Adapter
 */
public class ExtractPagerAdapter extends FragmentStatePagerAdapter {



	private static final String statusFilter = null;
	//订单状态,"0"待提货,"1"已提货
	public ExtractPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		ExtractListFragment fragment = new ExtractListFragment();
		// Position 0 passes the null statusFilter, 1 passes "0" (waiting) and 2 passes "1" (picked
		// up), in the same order as the titles in getPageTitle.
		switch (position) {
			case 0:
				fragment.setStatus(statusFilter);
				break;
			case 1:
				fragment.setStatus("0");
				break;
			case 2:
				fragment.setStatus("1");
				break;

		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title = null;
		switch (position) {
			case 0:
				title = BasicApp.instance.getString(R.string.all);
				break;
			case 1:
				title = BasicApp.instance.getString(R.string.wait_extract);
				break;
			case 2:
				title = BasicApp.instance.getString(R.string.extracted);
				break;

		}
		return title;
	}
}
