/*
 * Supplies the two pages of the binding pager: position 0 yields a person-card fragment titled
 * from R.string.person, and position 1 a company-card fragment titled from R.string.company.
 */
package com.wx.mine.account.security.card.bind;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.basic.BasicApp;
import com.pridera.R;

public class BindCardPagerAdapter extends FragmentPagerAdapter {

    public BindCardPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * A new fragment is built on each call. A getCount of 2 keeps the pager to positions 0 and 1,
     * so the null default is reached only by other positions.
     */
    @Override public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new PersonBankCardFragment();
            case 1:
                return new CompanyBankCardFragment();
            default:
                return null;
        }
    }

    @Override public int getCount() {
        return 2;
    }

    @Override public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return BasicApp.instance.getString(R.string.person);
            case 1:
                return BasicApp.instance.getString(R.string.company);
            default:
                return super.getPageTitle(position);
        }
    }
}
