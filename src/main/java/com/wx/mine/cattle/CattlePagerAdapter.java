/*
 * Supplies CattleActivity's pager with three pages, in order silver, free and red packet, titled
 * with the matching CattleType descriptions. As a FragmentStatePagerAdapter it can destroy
 * off-screen pages and save their state, and it records the fragment the pager marks as primary.
 * CattleActivity reads that fragment through getCurrentFragment to start the withdraw-record
 * screen from the page being shown.
 */
package com.wx.mine.cattle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.mine.cattle.free.FreeCattleFragment;
import com.wx.mine.cattle.packet.PacketCattleFragment;
import com.wx.mine.cattle.silver.SilverCattleFragment;

public class CattlePagerAdapter extends FragmentStatePagerAdapter {
    private Fragment currentFragment;

    public CattlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0–2 give null; getCount keeps the pager inside that range.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new SilverCattleFragment();
                break;
            case 1:
                fragment = new FreeCattleFragment();
                break;
            case 2:
                fragment = new PacketCattleFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count must match the cases in getItem and getPageTitle and the indexes
        // CattleActivity passes to setCurrentItem.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                // Titles are taken from the enum, so the order here must match getItem, and any
                // change made through setTypeDesc shows up as a new title.
                title = CattleActivity.CattleType.Silver.getTypeDesc();
                break;
            case 1:
                title = CattleActivity.CattleType.Free.getTypeDesc();
                break;
            case 2:
                title = CattleActivity.CattleType.RedPacket.getTypeDesc();
                break;
        }
        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    // Remembers the page fragment that is currently shown.
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The object is the fragment that instantiateItem returned for this position, so the cast
        // holds.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Returns null until the pager has set a primary item for the first time.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
