/*
 * Shows a list of ads as swipeable pages, each inflated through data binding and added straight to
 * the pager container. instantiateItem returns the binding itself as the page key, so
 * isViewFromObject and destroyItem cast the key back to the binding and work on its root view.
 * setBanners swaps the list and triggers a page refresh, and getCount2 hands the indicator the
 * same count as the pager. A tap on a page passes that page's AdBean to the listener, if one is
 * set.
 */
package com.wx.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BasicApp;
import com.wx.databinding.BannerPagerItemBinding;
import com.wx.retrofit.bean.AdBean;
import com.wx.widget.PictureDraweeView;
import com.wx.widget.ViewPagerIndicator;
import com.pridera.R;

import java.util.ArrayList;

public class BannerAdapter extends PagerAdapter implements ViewPagerIndicator.IndicatorAdapter {
    private LayoutInflater inflater;
    private ArrayList<AdBean> banners;
    private IndexAdapter.IndexItemListener listener;

    public BannerAdapter(Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setBanners(ArrayList<AdBean> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    public boolean hasSameBanners(ArrayList<AdBean> banners2) {
        // True when both lists are null or ArrayList.equals finds the same size and equal elements
        // in the same order.
        return banners == null ? banners2 == null : banners.equals(banners2);
    }

    public void setListener(IndexAdapter.IndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // With no list set there are zero pages, so instantiateItem is never asked for a page
        // before setBanners.
        return banners != null ? banners.size() : 0;
    }

    @Override
    public int getCount2() {
        return getCount();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the binding returned by instantiateItem, not a View.
        container.removeView(((BannerPagerItemBinding) object).getRoot());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerPagerItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_banner_pager, container, false);
        container.addView(binding.getRoot());

        final AdBean ad = banners.get(position);
        PictureDraweeView.PictureInfo info = new PictureDraweeView.PictureInfo(ad.getImage());
        info.pictureWidth = BasicApp.screenWidth;
        // Height is 0.6562 of the screen height, truncated; for a 1920 px screen, 1920 * 0.6562 =
        // 1259.9, giving 1259 px.
        info.pictureHeight = (int) (BasicApp.screenHeight * 0.6562);
        binding.setImageSource(info);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read on each click, so one set after the page was built still
                // receives the tap; with none, taps are ignored.
                if (null != listener) {
                    listener.onModuleSelected(ad);
                }
            }
        });
        return binding;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == ((BannerPagerItemBinding) o).getRoot();
    }
}
