package com.wx.mine.cattle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.r;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.mine.cattle.free.FreeCattleFragment;
import com.wx.mine.cattle.packet.PacketCattleFragment;
import com.wx.mine.cattle.silver.SilverCattleFragment;

/**
 * Three fixed pages in the order Silver, Free, RedPacket. CattleActivity's page indexes and the
 * titles below depend on this order.
 */
public class CattlePagerAdapter extends r {
    private Fragment currentFragment;

    public CattlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment a(int position) {
        BaseFragment fragment = null;
        // Positions outside 0 to 2 give null. The count of 3 keeps requested positions in range.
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
    public int b() {
        return 3;
    }

    @Override
    public CharSequence c(int position) {
        String title = null;
        // Each tab title is the label of the CattleType whose page sits at that position.
        switch (position) {
            case 0:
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
    public Object a(ViewGroup container, int position) {
        return super.a(container, position);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }

    // Remembers the page fragment that is currently shown.
    @Override
    public void b(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;
        super.b(container, position, object);
    }

    /**
     * Stays null until a page has been set as current, so callers must check for null.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
