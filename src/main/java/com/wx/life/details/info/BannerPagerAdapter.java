/*
 * Supplies one banner page per image URL to a ViewPager and its ViewPagerIndicator, which reads
 * the same count through getCount2. Each page's data-binding object is also its page key.
 * instantiateItem adds the binding's root view and returns the binding, isViewFromObject matches
 * pages by that root, and destroyItem removes it.
 */
package com.wx.life.details.info;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BasicApp;
import com.wx.databinding.BannerPagerItemBinding;
import com.wx.widget.PictureDraweeView;
import com.wx.widget.ViewPagerIndicator;
import com.pridera.R;

public class BannerPagerAdapter extends PagerAdapter implements ViewPagerIndicator.IndicatorAdapter {

    private LayoutInflater inflater;
    private String[] imageUrls;

    public BannerPagerAdapter(Context context, String[] imageUrls) {
        inflater = LayoutInflater.from(context);
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // imageUrls must be non-null; an empty array gives no pages.
        return imageUrls.length;
    }

    @Override
    public int getCount2() {
        return imageUrls.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        BannerPagerItemBinding itemBinding = (BannerPagerItemBinding) object;
        container.removeView(itemBinding.getRoot());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerPagerItemBinding itemBinding = DataBindingUtil.inflate(inflater,
                R.layout.item_banner_pager, container, false);
        container.addView(itemBinding.getRoot());

        // Images are requested at screen width by 60% of screen height, truncated to an int; e.g.
        // a height of 1920 gives 1152.
        itemBinding.setImageSource(new PictureDraweeView.PictureInfo(imageUrls[position],
                BasicApp.screenWidth, (int) (BasicApp.screenHeight * 0.6)));
        return itemBinding;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        BannerPagerItemBinding itemBinding = (BannerPagerItemBinding) object;
        return view == itemBinding.getRoot();
    }
}
