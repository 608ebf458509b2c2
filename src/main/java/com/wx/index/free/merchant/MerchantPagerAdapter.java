/*
 * Turns a fetched tag list into one pager page per tag. Each page is a new MerchantListFragment
 * set to that tag's id and titled with the tag's name. A null tag list yields an empty pager.
 */
package com.wx.index.free.merchant;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.retrofit.bean.FreeTagListBean;

public class MerchantPagerAdapter extends FragmentPagerAdapter {

    /**
     * May be null; getCount and getPageTitle check for that.
     */
    private FreeTagListBean categories;

    public MerchantPagerAdapter(FragmentManager fm, FreeTagListBean categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        MerchantListFragment fragment = new MerchantListFragment();
        // Reads categories without a null check. This is reached only when getCount is above zero,
        // which requires a non-null list.
        fragment.setZoneId(categories.getList().get(position).getTagId());
        return fragment;
    }

    @Override
    public int getCount() {
        // A null tag list gives zero pages rather than an exception.
        return categories != null ? categories.getList().size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With no tags it falls back to the base class title.
        return categories != null ? categories.getList().get(position).getTagName(): super.getPageTitle(position);
    }
}
