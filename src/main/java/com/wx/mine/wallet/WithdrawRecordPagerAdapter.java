/*
 * Supplies the four tabs of the withdrawal record screen, each a WithdrawRecordFragment with a
 * different status filter, and gives the tab titles in the same order. getItem runs only when the
 * FragmentManager holds no fragment for a position. A recreated fragment therefore gets its status
 * from its own saved state instead.
 */
package com.wx.mine.wallet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.wx.basic.BasicApp;
import com.pridera.R;

public class WithdrawRecordPagerAdapter extends FragmentPagerAdapter {

    private Fragment currentFragment;

    public WithdrawRecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // -1 lists every record, the other values filter by audit status
        WithdrawRecordFragment resultF = new WithdrawRecordFragment();
        switch (position) {
            case 0:
                // Position 0 pairs with the all-records title; the filters 0, 1 and 2 pair with
                // the next three titles in order.
                resultF.setStatus(-1);
                break;
            case 1:
                resultF.setStatus(0);
                break;
            case 2:
                resultF.setStatus(1);
                break;
            case 3:
                resultF.setStatus(2);
                break;
        }
        return resultF;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Tracks the fragment the pager currently shows as its primary item.
        currentFragment = (Fragment) object;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle; a position past 3 would get status 0
        // and a null title.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = BasicApp.instance.getString(R.string.wallet_all);
                break;
            case 1:
                title = BasicApp.instance.getString(R.string.auditing);
                break;
            case 2:
                title = BasicApp.instance.getString(R.string.audit_success);
                break;
            case 3:
                title = BasicApp.instance.getString(R.string.audit_refuse);
                break;
        }
        return title;
    }

}
