/*
 * Maps the TagList's tabs onto pager pages: the page count, each title and each new fragment's
 * category all come from the tab at the same position.
 */
package com.wx.mine.cattle.receive;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.retrofit.bean.TagList;

public class ReceiveCattlePagerAdapter extends FragmentPagerAdapter {

	private TagList tagList;
	
	public ReceiveCattlePagerAdapter(FragmentManager fm, TagList tagList) {
		super(fm);
		this.tagList = tagList;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only for a position that has no fragment yet.
		ReceiveCattleFragment fragment = new ReceiveCattleFragment();
		fragment.setCategory(tagList.getCattleTabs().get(position));
		return fragment;
	}

	@Override
	public int getCount() {
		return tagList.getCattleTabs().size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tagList.getCattleTabs().get(position).getTitle();
	}

}
