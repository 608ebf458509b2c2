/*
 * Builds one FreeGoodsListFragment per tag in the tag list and uses the tag name as its tab title.
 * FragmentPagerAdapter calls getItem only when a page's fragment is not already held, so each
 * fragment gets its tag id once, right after construction.
 */
package com.wx.index.free.goods;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.retrofit.bean.FreeTagListBean;

public class FreeGoodsPagerAdapter extends FragmentPagerAdapter {

    private final FreeTagListBean tabList;

    public FreeGoodsPagerAdapter(FragmentManager fm, FreeTagListBean tabList) {
        super(fm);
        this.tabList = tabList;
    }

    @Override
    public Fragment getItem(int position) {
        FreeGoodsListFragment fragment = new FreeGoodsListFragment();
        fragment.setTabId(tabList.getList().get(position).getTagId());
        return fragment;
    }

    @Override
    public int getCount() {
        return tabList.getList().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.getList().get(position).getTagName();
    }
}
