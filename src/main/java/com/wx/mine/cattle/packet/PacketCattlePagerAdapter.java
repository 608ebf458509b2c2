/*
 * Supplies the three coupon-list fragments and their tab titles to the ViewPager. It also
 * remembers the primary page so refreshCurrent can call that page's refreshList.
 */
package com.wx.mine.cattle.packet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.basic.BasicApp;
import com.pridera.R;

public class PacketCattlePagerAdapter extends FragmentPagerAdapter {

    /**
     * Assigned in setPrimaryItem and null until the ViewPager picks a primary page; while it is
     * null, refreshCurrent does nothing.
     */
    private Fragment currentFragment;

    public PacketCattlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    //刷新当前显示的Fragment
    public void refreshCurrent() {
        if (currentFragment != null) {
            // Each page class declares its own refreshList, so the match is done with instanceof,
            // and any other fragment type is ignored.
            if (currentFragment instanceof UsablePacketFragment) {
                ((UsablePacketFragment) currentFragment).refreshList();
            } else if (currentFragment instanceof UsedPacketFragment) {
                ((UsedPacketFragment) currentFragment).refreshList();
            } else if (currentFragment instanceof ExpiredPacketFragment) {
                ((ExpiredPacketFragment) currentFragment).refreshList();
            }
        }
    }

    @Override
    public Fragment getItem(int position) {

        BaseFragment fragment = null;
        // Positions 0, 1 and 2 give UsablePacketFragment, UsedPacketFragment and
        // ExpiredPacketFragment, matching getCount; any other position returns null.
        switch (position) {
            case 0:
                fragment = new UsablePacketFragment();
                break;
            case 1:
                fragment = new UsedPacketFragment();
                break;
            case 2:
                fragment = new ExpiredPacketFragment();
                break;
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // FragmentPagerAdapter passes the fragment that instantiateItem returned, so the cast
        // holds.
        currentFragment = (Fragment) object;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String title = null;
        switch (position) {
            case 0:
                // Titles are read through the application instance, so the adapter needs no
                // Context of its own, and TabLayout picks them up through setupWithViewPager.
                title = BasicApp.instance.getString(R.string.can_use);
                break;
            case 1:
                title = BasicApp.instance.getString(R.string.already_use);
                break;
            case 2:
                title = BasicApp.instance.getString(R.string.already_run_away);
                break;
        }
        return title;
    }
}
