/*
 * Maps the fetched tag list onto pager pages. Each position gets a new FoundFragment given the tag
 * at that index, and the tab title is that tag's name. The page count is the list size, so an
 * empty list gives a pager with no pages.
 */
package com.wx.mine.found;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.retrofit.bean.FoundTagItemBean;
import com.wx.retrofit.bean.FoundTagListBean;

public class FoundPagerAdapter extends FragmentPagerAdapter {

    private FoundTagListBean tagList;

    public FoundPagerAdapter(FragmentManager fm, FoundTagListBean tagList) {
        super(fm);
        this.tagList = tagList;
    }

    @Override
    public Fragment getItem(int position) {
        FoundFragment fragment = new FoundFragment();
        fragment.setTagItem((FoundTagItemBean) tagList.getList().get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return tagList.getList().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((FoundTagItemBean) tagList.getList().get(position)).getTagName();
    }
}
