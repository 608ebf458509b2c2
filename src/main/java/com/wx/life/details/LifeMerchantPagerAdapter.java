/*
 * Supplies the details screen's two pages from one loaded details bean. Position 0 is the info
 * fragment, given the whole bean; position 1 is the intro fragment, given only the intro and
 * details text.
 */
package com.wx.life.details;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.life.details.info.LifeMerchantInfoFragment;
import com.wx.retrofit.bean.LifeMerchantDetailsBean;

public class LifeMerchantPagerAdapter extends FragmentPagerAdapter {
    private LifeMerchantDetailsBean details;

    public LifeMerchantPagerAdapter(FragmentManager fm, LifeMerchantDetailsBean details) {
        super(fm);
        this.details = details;
    }

    /**
     * The bean and its merchant info must be non-null here, because page 1 reads them without a
     * check.
     */
    @Override public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                LifeMerchantInfoFragment infoFragment = new LifeMerchantInfoFragment();
                infoFragment.setDetails(details);
                fragment = infoFragment;
                break;
            case 1:
                LifeMerchantIntroFragment introFragment = new LifeMerchantIntroFragment();
                introFragment.setContent(this.details.getMerchantInfo().getIntro(),this.details.getMerchantInfo().getDetails());
                fragment = introFragment;
                break;

        }
        // Positions other than 0 and 1 return null; getCount limits requests to those two.
        return fragment;
    }

    @Override public int getCount() {
        return 2;
    }
}
