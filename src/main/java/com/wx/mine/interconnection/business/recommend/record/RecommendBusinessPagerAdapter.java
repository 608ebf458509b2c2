/*
 * Creates one record-list fragment per tab and names the tabs. getItem and getPageTitle share the
 * same position order. Position 0 sets no filter, and positions 1 to 4 carry the wait-for-audit,
 * auditing, audit-failed and audit-success titles. Each new fragment gets its status code before
 * it is attached.
 */
package com.wx.mine.interconnection.business.recommend.record;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.basic.BasicApp;
import com.pridera.R;

/**
 * Pager adapter displaying recommend-business records for different filters.
 *
 */

public class RecommendBusinessPagerAdapter extends FragmentPagerAdapter {

  public RecommendBusinessPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int position) {
    RecommendBusinessListFragment fragment = new RecommendBusinessListFragment();
    // Status codes per position are 1→"0", 2→"1", 3→"3" and 4→"2", so the last two tabs are not in
    // numeric order.
    if (position == 0) {
    } else if (position == 1) {
      fragment.setStatusFilter("0");
    } else if (position == 2) {
      fragment.setStatusFilter("1");
    } else if (position == 3) {
      fragment.setStatusFilter("3");
    } else if (position == 4) {
      fragment.setStatusFilter("2");
    }
    return fragment;
  }

  @Override
  public int getCount() {
    return 5;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    if (position == 0) {
      return BasicApp.instance.getString(R.string.all);
    }else if (position == 1) {
      return BasicApp.instance.getString(R.string.wait_for_audit);
    }else if (position == 2) {
      return BasicApp.instance.getString(R.string.auditing);
    }else if (position == 3) {
      return BasicApp.instance.getString(R.string.audit_failed);
    }else if (position == 4) {
      return BasicApp.instance.getString(R.string.audit_success);
    }

    // Only reached for positions outside 0..4, which getCount never produces.
    return null;
  }
}
