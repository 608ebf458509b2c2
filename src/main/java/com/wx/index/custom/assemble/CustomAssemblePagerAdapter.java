/*
 * Supplies the assemble screen's pager with one CustomAssembleFragment per part of the loaded
 * configuration, titled with the part's name. Every page gets its part and the activity's
 * selection listener through setParts, both when it is first created and when the fragment manager
 * hands back an existing page.
 */
package com.wx.index.custom.assemble;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.wx.retrofit.bean.CustomProductConfigBean;

public class CustomAssemblePagerAdapter extends FragmentPagerAdapter {

    private CustomProductConfigBean customDetail;
    private CustomParamAdapter.OnParamSelectedListener listener;

    public CustomAssemblePagerAdapter(FragmentManager fm,
                                      CustomProductConfigBean customDetail,
                                      CustomParamAdapter.OnParamSelectedListener listener) {
        super(fm);
        this.customDetail = customDetail;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // For a new page, super.instantiateItem calls this method itself, so setParts runs twice
        // on it; bindAdapter simply rebuilds, so the repeat is harmless.
        Fragment fragment = new CustomAssembleFragment();
        ((CustomAssembleFragment)fragment).setParts(
                position, customDetail.getParts().get(position), listener);
        return fragment;
    }

    /**
     * A page that the fragment manager kept across a recreation comes back here without getItem,
     * so its part and this screen's listener are handed to it again.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        ((CustomAssembleFragment) fragment).setParts(
                position, customDetail.getParts().get(position), listener);
        return fragment;
    }

    @Override
    public int getCount() {
        // Matches the length of the activity's selectedParts array, so page position and slot
        // index agree.
        return customDetail.getParts().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return customDetail.getParts().get(position).getPartsName();
    }
}
