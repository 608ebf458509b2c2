/*
 * Supplies the three tabs of the after-sales screen. Each tab is an AfterServiceListFragment whose
 * refundType equals its position (0, 1 or 2), and each is titled with a matching string resource.
 */
package com.wx.mine.service;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.basic.BasicApp;
import com.pridera.R;

public class AfterServicePagerAdapter extends FragmentPagerAdapter {

    public AfterServicePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment gets a new instance here and its type through a setter. The fragment saves
        // that value itself, so the choice survives re-creation.
        AfterServiceListFragment fragment = new AfterServiceListFragment();
        switch(position){
            case 0:
                fragment.setRefundType(0);
                break;
            case 1:
                fragment.setRefundType(1);
                break;
            case 2:
                fragment.setRefundType(2);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Keeps positions within 0 to 2, the only cases that getItem and getPageTitle handle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch(position){
            case 0:
                // Titles are read through the application instance, because this adapter holds no
                // Context of its own.
                return BasicApp.instance.getResources().getString(R.string.applying);
            case 1:
                return BasicApp.instance.getResources().getString(R.string.in_the_processing);
            case 2:
                return BasicApp.instance.getResources().getString(R.string.completed);
        }
        return null;
    }
}
