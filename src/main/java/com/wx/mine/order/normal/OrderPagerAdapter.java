/*
 * Builds the order tabs. Each position becomes a new OrderListFragment, and both the tab's status
 * and its title come from the OrderStatus whose statusPosition equals that position. getCount
 * fixes five tabs, positions 0 to 4 for All through PendingEvaluate. Completed also has position 0
 * but is never matched, because All is checked first.
 */
package com.wx.mine.order.normal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
        // this position yet.
        OrderListFragment fragment = new OrderListFragment();

        if (position == OrderStatus.All.getStatusPosition()) {
            fragment.setStatus(OrderStatus.All);
        } else if (position == OrderStatus.PendingPayment.getStatusPosition()) {
            fragment.setStatus(OrderStatus.PendingPayment);
        } else if (position == OrderStatus.PendingDeliver.getStatusPosition()) {
            fragment.setStatus(OrderStatus.PendingDeliver);
        } else if (position == OrderStatus.PendingReceive.getStatusPosition()) {
            fragment.setStatus(OrderStatus.PendingReceive);
        } else if (position == OrderStatus.PendingEvaluate.getStatusPosition()) {
            fragment.setStatus(OrderStatus.PendingEvaluate);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == OrderStatus.All.getStatusPosition()) {
            return OrderStatus.All.getStatusDesc();
        } else if (position == OrderStatus.PendingPayment.getStatusPosition()) {
            return OrderStatus.PendingPayment.getStatusDesc();
        } else if (position == OrderStatus.PendingDeliver.getStatusPosition()) {
            return OrderStatus.PendingDeliver.getStatusDesc();
        } else if (position == OrderStatus.PendingReceive.getStatusPosition()) {
            return OrderStatus.PendingReceive.getStatusDesc();
        } else if (position == OrderStatus.PendingEvaluate.getStatusPosition()) {
            return OrderStatus.PendingEvaluate.getStatusDesc();
        }
        // Only positions outside 0 to 4 reach this line, and getCount keeps the pager from asking
        // for them.
        return null;
    }
}
