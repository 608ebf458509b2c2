/*
 * Supplies two SettlementListFragment tabs to a ViewPager: position 0 uses statusType 1 with the
 * statement title, and position 1 uses statusType 2 with the approval title. It also keeps a
 * reference to the page the pager reports as primary.
 */
package com.wx.mine.career.settlement;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.wx.basic.BasicApp;
import com.pridera.R;

/**
 * 结算记录Tab分页
 */

public class SettlementPagerAdapter extends FragmentPagerAdapter {

    private Fragment currentFragment;

    public SettlementPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Runs only when the pager needs a new fragment for the position; fragments the framework
        // restores skip it, which is why the fragment saves its own statusType.
        SettlementListFragment fragment = new SettlementListFragment();
        switch (position) {
            case 0:
                fragment.setStatusType(1);
                break;
            case 1:
                fragment.setStatusType(2);
                break;
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated every time the pager changes its primary page.
        currentFragment = (Fragment) object;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle; any other position would get a null
        // title and the default statusType.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = null;
        switch (position) {
            case 0:
                title = BasicApp.instance.getString(R.string.settlement_statement);
                break;
            case 1:
                title = BasicApp.instance.getString(R.string.profit_settlement_approval);
                break;
        }
        return title;
    }
}
