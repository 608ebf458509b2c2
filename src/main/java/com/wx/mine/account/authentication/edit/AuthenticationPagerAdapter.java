/*
 * Supplies the two authentication pages and their tab titles: personal at position 0 and company
 * at position 1. The record passed in is given only to the page whose auth type matches it. An
 * existing company record therefore leaves the personal page unfilled, and the reverse is also
 * true.
 */
package com.wx.mine.account.authentication.edit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.basic.BaseFragment;
import com.wx.basic.BasicApp;
import com.wx.retrofit.bean.Authentication;
import com.pridera.R;

public class AuthenticationPagerAdapter extends FragmentPagerAdapter {

	private Authentication authenticationInfo;

	public AuthenticationPagerAdapter(FragmentManager fm, Authentication authenticationInfo) {
		super(fm);
		this.authenticationInfo = authenticationInfo;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment fragment;
		switch (position) {
			case 0:
				PersonAuthenticationFragment personFragment = new PersonAuthenticationFragment();
				// A record with auth type 0 fills the personal page; a null record or any other
				// type leaves it without data.
				if (authenticationInfo != null && authenticationInfo.getAuthType() == 0)  // 个人
					personFragment.setAuthenticationInfo(authenticationInfo);
				fragment = personFragment;
				break;
			case 1:
				CompanyAuthenticationFragment companyFragment = new CompanyAuthenticationFragment();
				if (authenticationInfo != null && authenticationInfo.getAuthType() == 1)  // 企业
					companyFragment.setAuthenticationInfo(authenticationInfo);
				fragment = companyFragment;
				break;
			default:
				// getCount returns 2, so the pager asks only for positions 0 and 1.
				fragment = null;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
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
