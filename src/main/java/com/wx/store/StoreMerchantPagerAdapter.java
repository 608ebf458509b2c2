/*
 * Supplies a ViewPager with exactly one page: getCount returns 1. getItem builds a StoreFragment
 * with its title shown and the filter given to the constructor, which may be null.
 */
package com.wx.store;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.home.decor.StoreFragment;
import com.wx.retrofit.bean.MerchantFilterItem;

/**
 * ViewPager 适配器
 */
public class StoreMerchantPagerAdapter extends FragmentPagerAdapter {

    private MerchantFilterItem filterCategory;

    public StoreMerchantPagerAdapter(FragmentManager fm, MerchantFilterItem filterCategory) {
        super(fm);
        this.filterCategory = filterCategory;
    }

    @Override
    public Fragment getItem(int position) {
        StoreFragment fragment = new StoreFragment();
        fragment.setShowTitle(true);
        fragment.setSelectedFilter(this.filterCategory);
        return fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
