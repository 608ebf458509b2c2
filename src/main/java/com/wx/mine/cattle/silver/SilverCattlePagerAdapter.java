/*
 * Supplies the two pages of the silver cattle screen, each a SilverCattleListFragment. Page 0 gets
 * type 1 and the obtain record title; page 1 gets type 2 and the used record title. The titles
 * come from the application instance's resources.
 */
package com.wx.mine.cattle.silver;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.wx.basic.BasicApp;
import com.pridera.R;

/**
 * 白银牛列表适配器
 */
public class SilverCattlePagerAdapter extends FragmentPagerAdapter {
    private SilverCattleListFragment currentFragment;

    public SilverCattlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call; its type is set here and afterwards kept in that
        // fragment's saved state.
        SilverCattleListFragment fragment = new SilverCattleListFragment();
        switch (position) {
            case 0:
                fragment.setType(1);
                break;
            case 1:
                fragment.setType(2);
                break;
        }

        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Remembers the fragment of the page currently shown.
        currentFragment = ((SilverCattleListFragment) object);
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two cases in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = BasicApp.instance.getString(R.string.obtain_record);
                break;
            case 1:
                title = BasicApp.instance.getString(R.string.used_record);
                break;
        }

        return title;
    }
}
