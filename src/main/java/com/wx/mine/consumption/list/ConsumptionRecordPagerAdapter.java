/*
 * Creates a new list fragment for each tab position and sets its order-type filter from the
 * position: position 0 gets a null type (all), position 1 gets "1" and position 2 gets "2".
 */
package com.wx.mine.consumption.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ConsumptionRecordPagerAdapter extends FragmentPagerAdapter {

    private static final String allType = null;

    public ConsumptionRecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        ConsumptionRecordListFragment fragment = new ConsumptionRecordListFragment();
        switch (position) {
            case 0: fragment.setType(allType); break;
            case 1: fragment.setType("1"); break;
            case 2: fragment.setType("2"); break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Three pages, matching the three tabs the list activity adds.
        return 3;
    }
}
