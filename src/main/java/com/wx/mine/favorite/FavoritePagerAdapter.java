/*
 * Backs the favorites ViewPager with two pages: stores at position 0 and goods at position 1. Each
 * page is a new fragment, created when the pager asks for it. Titles are read from string
 * resources through the application instance, so the adapter needs no Context of its own.
 */
package com.wx.mine.favorite;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wx.basic.BaseFragment;
import com.wx.basic.BasicApp;
import com.wx.mine.favorite.goods.FavoriteGoodsFragment;
import com.wx.mine.favorite.store.FavoriteStoreFragment;
import com.pridera.R;

/**
 * Filename : FavoritePagerAdapter.java
 * Description : 我的收藏ViewPager的Adapter
 */
public class FavoritePagerAdapter extends FragmentStatePagerAdapter {
	public FavoritePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment fragment = null;
		switch (position){
			case 0:
				fragment = new FavoriteStoreFragment();
				break;
			case 1:
				fragment = new FavoriteGoodsFragment();
				break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Positions other than 0 and 1 fall through and get an empty title.
		String title = "";
		Resources res = BasicApp.instance.getResources();
		switch (position){
			case 0:
				title = res.getString(R.string.favorite_store);
				break;
			case 1:
				title = res.getString(R.string.favorite_goods);
				break;
		}
		return title;
	}
}
