/*
 * Supplies the pages of an image carousel, one page per URL given to the constructor, and reports
 * that count both to the ViewPager and, through getCount2, to the page indicator. Each page is a
 * newly inflated data binding that also serves as the page key, so isViewFromObject and
 * destroyItem both work through its root view.
 */
package com.wx.goods.details.info;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BasicApp;
import com.wx.databinding.BannerPagerItemBinding;
import com.wx.widget.PictureDraweeView;
import com.wx.widget.ViewPagerIndicator;
import com.pridera.R;

/**
 * Banner轮播图
 */
public class BannerPagerAdapter extends PagerAdapter
        implements ViewPagerIndicator.IndicatorAdapter {

    private LayoutInflater inflater;
    /**
     * Must be non-null, since its length is read as the page count.
     */
    private String[] imageUrls;

    public BannerPagerAdapter(Context context, String[] imageUrls){
        inflater = LayoutInflater.from(context);
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public int getCount2() {
        return imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((BannerPagerItemBinding) object).getRoot();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerPagerItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_banner_pager, container, false);
        container.addView(binding.getRoot());
        // Each image is sized to the full screen dimensions held in BasicApp.
        binding.setImageSource(new PictureDraweeView.PictureInfo(imageUrls[position],
                BasicApp.screenWidth, BasicApp.screenHeight));
        return binding;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((BannerPagerItemBinding) object).getRoot());
    }
}
