/*
 * Builds the three detail pages from one GoodsDetailsBean given at construction. Page 0 receives
 * the whole bean, page 1 only the intro text, and page 2 only the goods id.
 */
package com.wx.goods.details;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.goods.details.comment.GoodsCommentFragment;
import com.wx.goods.details.info.GoodsInfoFragment;
import com.wx.retrofit.bean.GoodsDetailsBean;

public class GoodsDetailsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read by every page; pages 1 and 2 dereference it, so it must be the loaded bean.
     */
    private GoodsDetailsBean details;

    public GoodsDetailsPagerAdapter(FragmentManager fm, GoodsDetailsBean goodsDetails) {
        super(fm);
        this.details = goodsDetails;
    }

    // Creates the fragment for the given page
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // FragmentPagerAdapter calls this only for pages its FragmentManager does not already
        // hold. A restored fragment skips these setters, which is why GoodsIntroFragment saves its
        // intro itself.
        switch (position) {
            case 0:
                GoodsInfoFragment goodsInfoFragment = new GoodsInfoFragment();
                fragment = goodsInfoFragment;
                goodsInfoFragment.setGoodsDetails(details);
                break;
            case 1:
                GoodsIntroFragment goodsIntroFragment = new GoodsIntroFragment();
                fragment = goodsIntroFragment;
                goodsIntroFragment.setIntro(details.getGoodsInfo().getIntro());
                break;
            case 2:
                GoodsCommentFragment goodsCommentFragment = new GoodsCommentFragment();
                fragment = goodsCommentFragment;
                goodsCommentFragment.setGoodsId(details.getGoodsInfo().getGoodsId());
                break;
        }

        // Any position outside 0 to 2 yields null; getCount keeps the pager within that range.
        return fragment;
    }

    // Number of pages: info, intro and comments, one per tab
    @Override
    public int getCount() {
        return 3;
    }
}
