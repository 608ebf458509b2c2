/*
 * Turns a fetched tag list into one pager page per tag. Each page is a new LifeListFragment set to
 * that tag's id and titled with the tag's name.
 */
package com.wx.index.free.life;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.retrofit.bean.FreeTagListBean;

public class LifeZonePagerAdapter extends FragmentPagerAdapter {

    /**
     * Must be non-null with a non-null list, since the count and title methods read it without
     * checks.
     */
    private final FreeTagListBean categories;

    public LifeZonePagerAdapter(FragmentManager fm, FreeTagListBean categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for this position yet,
        // so the zone id is set once on a fresh instance.
        LifeListFragment fragment = new LifeListFragment();
        fragment.setZoneId(categories.getList().get(position).getTagId());
        return fragment;
    }

    @Override
    public int getCount() {
        return categories.getList().size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return categories.getList().get(position).getTagName();
    }
}
