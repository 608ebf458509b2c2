/*
 * Builds the five tabs of the custom-order pager. Each position gets a fresh CustomOrderFragment
 * tied to one status, and the matching status label is used as its title. Position 0 is All, 1 is
 * PendingPayment, 2 is PendingDeliver, 3 is PendingReceive and 4 is PendingEvaluate.
 */
package com.wx.mine.order.custom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CustomOrderPagerAdapter extends FragmentPagerAdapter {
    public CustomOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created whenever the FragmentManager asks for this position; the
        // status must be set here, before the fragment loads.
        CustomOrderFragment fragment = new CustomOrderFragment();
        switch (position) {
            case 0:
                fragment.setStatus(CustomOrderStatus.All);
                break;
            case 1:
                fragment.setStatus(CustomOrderStatus.PendingPayment);
                break;
            case 2:
                fragment.setStatus(CustomOrderStatus.PendingDeliver);
                break;
            case 3:
                fragment.setStatus(CustomOrderStatus.PendingReceive);
                break;
            case 4:
                fragment.setStatus(CustomOrderStatus.PendingEvaluate);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = CustomOrderStatus.All.getStatusDesc();
                break;
            case 1:
                title = CustomOrderStatus.PendingPayment.getStatusDesc();
                break;
            case 2:
                title = CustomOrderStatus.PendingDeliver.getStatusDesc();
                break;
            case 3:
                title = CustomOrderStatus.PendingReceive.getStatusDesc();
                break;
            case 4:
                title = CustomOrderStatus.PendingEvaluate.getStatusDesc();
                break;
        }
        return title;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases handled in getItem and getPageTitle; positions 0 to 4 are
        // the only ones with a status and title.
        return 5;
    }
}
