/*
 * Supplies four consultation list pages, titled from string resources, and gives each new page its
 * type code before returning it. As a FragmentStatePagerAdapter it can destroy pages and rebuild
 * them from saved state, which is why the list fragment stores its type.
 */
package com.wx.mine.response.consultation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wx.basic.BasicApp;
import com.pridera.R;

public class ConsultationPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * 项目List
     */
    private int[] titles = {R.string.all, R.string.goods_consultation, R.string.service_consultation,
            R.string.after_sales_consultation};

    public ConsultationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 获取View个数
     *
     * @return
     */
    @Override
    public int getCount() {
        // The page count comes from titles, so the titles array and the switch in getItem must
        // change together.
        return titles.length;
    }

    /**
     * 获取Fragment
     * @param position
     * @return
     */
    @Override
    public Fragment getItem(int position) {
        ConsultationListFragment fragment = new ConsultationListFragment();
        // Tab position and type code differ. For example, the first tab sends "4" and the second
        // sends "0".
        switch (position) {
            case 0:
                fragment.setType("4");
                break;
            case 1:
                fragment.setType("0");
                break;
            case 2:
                fragment.setType("1");
                break;
            case 3:
                fragment.setType("2");
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the title through the application instance, since the adapter holds no context of
        // its own.
        return BasicApp.instance.getString(titles[position]);
    }
}
