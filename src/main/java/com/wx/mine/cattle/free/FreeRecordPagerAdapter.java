/*
 * Supplies FreeCattleFragment's nested pager with two record lists: obtain records at position 0
 * (type 1) and used records at position 1 (type 2). As a FragmentPagerAdapter it keeps each list
 * fragment in the FragmentManager after creation. getItem, and with it setType, therefore runs
 * only when no fragment exists yet for a position. After recreation the list reads its type back
 * from its saved state.
 */
package com.wx.mine.cattle.free;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.wx.basic.BasicApp;
import com.pridera.R;

public class FreeRecordPagerAdapter extends FragmentPagerAdapter {
    private FreeRecordListFragment currentFragment;

    public FreeRecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 leave the type at its default of 0.
        FreeRecordListFragment fragment = new FreeRecordListFragment();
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
        currentFragment = (FreeRecordListFragment) object;
    }

    @Override
    public int getCount() {
        // The count must match the cases in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                // Titles are resolved from the application's resources each time the pager asks
                // for them.
                title = BasicApp.instance.getString(R.string.obtain_record);
                break;
            case 1:
                title = BasicApp.instance.getString(R.string.used_record);
                break;
        }
        return title;
    }
}
