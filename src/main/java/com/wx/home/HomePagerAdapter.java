/*
 * Builds the four main-screen fragments by position and records the fragment the pager marks as
 * primary, so HomeActivity's back handling can ask the visible page whether it used the back key.
 * Only a visible StoreFragment can use it, by collapsing its filter.
 */
package com.wx.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.home.adapter.IndexFragment;
import com.wx.home.decor.StoreFragment;
import com.wx.home.life.LifeFragment;
import com.wx.home.mine.MineFragment;

/**
 * 首页ViewPager adapter
 **/
public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * Updated on every setPrimaryItem call, so it always holds the fragment the pager last marked
     * as current.
     */
    private Fragment currentFragment;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 如果当前是商城页且它消费了back键，返回true。
     */
    boolean handlesBackPress() {
        // Returns true only when the current page is the store fragment and its
        // collapseFilterIfOpen call returns true; every other page returns false.
        return currentFragment != null && currentFragment instanceof StoreFragment
                && ((StoreFragment) currentFragment).collapseFilterIfOpen();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when a position has no fragment yet; a position
        // outside 0 to 3 returns null.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new IndexFragment();
                break;
            case 1:
                fragment = new LifeFragment();
                break;
            case 2:
                fragment = new StoreFragment();
                break;
            case 3:
                fragment = new MineFragment();
                break;
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The base class is called first so it keeps its own primary-item handling before the
        // field is updated.
        super.setPrimaryItem(container, position, object);
        currentFragment = (Fragment) object;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
