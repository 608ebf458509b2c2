/*
 * Supplies the free-zone order pager with five list fragments, one per status tab, and their
 * titles. Each page position is matched against the statusPosition of the statuses in a fixed
 * order. The matching status is given to a new fragment, and its description becomes the tab
 * title.
 */
package com.wx.mine.order.free;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FreeZoneOrderPagerAdapter extends FragmentPagerAdapter
{
    public FreeZoneOrderPagerAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
    }

    /**
     * A new fragment is built per requested position. Position 0 matches All before any later
     * status, and position 2, for example, gives a fragment set to PendingDeliver.
     */
    @Override public Fragment getItem(int position)
    {
        FreeZoneOrderListFragment fragment = new FreeZoneOrderListFragment();
        if (position == FreeZoneOrderStatus.All.getStatusPosition())
        {
            fragment.setStatus(FreeZoneOrderStatus.All);
        }
        else if (position == FreeZoneOrderStatus.PendingPayment.getStatusPosition())
        {
            fragment.setStatus(FreeZoneOrderStatus.PendingPayment);
        }
        else if (position == FreeZoneOrderStatus.PendingDeliver.getStatusPosition())
        {
            fragment.setStatus(FreeZoneOrderStatus.PendingDeliver);
        }
        else if (position == FreeZoneOrderStatus.PendingReceive.getStatusPosition())
        {
            fragment.setStatus(FreeZoneOrderStatus.PendingReceive);
        }
        else if (position == FreeZoneOrderStatus.PendingEvaluate.getStatusPosition())
        {
            fragment.setStatus(FreeZoneOrderStatus.PendingEvaluate);
        }
        return fragment;
    }

    @Override public int getCount()
    {
        // Five pages, covering positions 0 through 4 as checked in getItem and getPageTitle.
        return 5;
    }

    @Override public CharSequence getPageTitle(int position)
    {
        // Uses the same position order as getItem, so each tab title matches its fragment's
        // status. A position with no match gets null.
        return position == FreeZoneOrderStatus.All.getStatusPosition() ? FreeZoneOrderStatus.All.getStatusDesc()
                : position == FreeZoneOrderStatus.PendingPayment.getStatusPosition() ? FreeZoneOrderStatus.PendingPayment.getStatusDesc()
                : position == FreeZoneOrderStatus.PendingDeliver.getStatusPosition() ? FreeZoneOrderStatus.PendingDeliver.getStatusDesc()
                : position == FreeZoneOrderStatus.PendingReceive.getStatusPosition() ? FreeZoneOrderStatus.PendingReceive.getStatusDesc()
                : position == FreeZoneOrderStatus.PendingEvaluate.getStatusPosition() ? FreeZoneOrderStatus.PendingEvaluate.getStatusDesc() : null;
    }
}
