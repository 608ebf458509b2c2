/*
 * Feeds five pages to the discount ViewPager; every page is a new DiscountMerchantListFragment and
 * every tab gets the same title.
 */
package com.wx.discount.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class DiscountPagerAdapter extends FragmentPagerAdapter {

    public DiscountPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its manager holds no fragment for that
        // position yet.
        return new DiscountMerchantListFragment();
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public java.lang.CharSequence getPageTitle(int position) {
        // Position is ignored, so all five tabs share this title.
        return "全部";
    }
}
