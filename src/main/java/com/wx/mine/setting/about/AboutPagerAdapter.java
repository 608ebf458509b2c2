/*
 * Supplies the three pages of the about screen in order: a web page for the new-user guide, a web
 * page for about us, and NBuyLifeFragment.
 */
package com.wx.mine.setting.about;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.basic.BaseFragment;
import com.wx.mine.setting.about.niubuylife.NBuyLifeFragment;
import com.wx.retrofit.ApiClient;

/**
 * 关于我们各页面的适配器
 *
 */
public class AboutPagerAdapter extends FragmentPagerAdapter {
    public AboutPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for positions outside 0–2, which the fixed count of 3 in getCount keeps the
        // pager from requesting.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                WebFragment novice = new WebFragment();
                // The URL is set on the instance, and WebFragment keeps it across recreation
                // through its own saved state.
                novice.setUrl(ApiClient.NEW_GUIDE_URL);
                fragment = novice;
                break;
            case 1:
                WebFragment aboutUs = new WebFragment();
                aboutUs.setUrl(ApiClient.ABOUT_US_URL);
                fragment = aboutUs;
                break;
            case 2:
                fragment = new NBuyLifeFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
