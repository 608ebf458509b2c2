/*
 * Pages the home banner ads. Each page binds the ad image at screen width and a fixed height
 * ratio. A click on an ad with a URL opens it in a web screen and reports the click to the server.
 * The page's binding is the key object, and destroyItem and isViewFromObject both map it back to
 * its root view. getCount2 gives the indicator the same count as the pager.
 */
package com.wx.home.life;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.BannerPagerItemBinding;
import com.wx.basic.BasicApp;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AppApi;
import com.wx.retrofit.bean.AdBean;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.util.Validator;
import com.wx.web.WebActivity;
import com.wx.widget.PictureDraweeView;
import com.wx.widget.ViewPagerIndicator;
import com.pridera.R;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BannerPagerAdapter extends PagerAdapter
        implements ViewPagerIndicator.IndicatorAdapter {

    private ArrayList<AdBean> banners; //广告包数据集
    private LayoutInflater inflater;

    public BannerPagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setBanners(ArrayList<AdBean> banners) {
        // Compared by reference, so passing the same list after changing its contents does not
        // refresh the pager.
        if (this.banners != banners) {
            this.banners = banners;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return banners != null ? banners.size() : 0;
    }

    /**
     * Count reported to ViewPagerIndicator; it equals the pager's count.
     */
    @Override
    public int getCount2() {
        return getCount();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the binding returned by instantiateItem.
        container.removeView(((BannerPagerItemBinding) object).getRoot());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BannerPagerItemBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.item_banner_pager, container, false);
        final AdBean banner = banners.get(position);
        binding.setImageSource(new PictureDraweeView.PictureInfo(
                banner.getImage(), BasicApp.screenWidth, (int) (BasicApp.screenWidth * 0.28125)));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = inflater.getContext();
                // Ads without a URL, or a blank one, do nothing on click.
                if (context != null && Validator.isNotBlank(banner.getUrl())) {

                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title", banner.getAdvName());
                    intent.putExtra("url", banner.getUrl());
                    context.startActivity(intent);

                    // Records the click after the web screen is started. Every callback is empty,
                    // so the result and any error are dropped.
                    ApiClient.getRetrofit().create(AppApi.class)
                            .recordAdvClick(banner.getAid())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<BaseResponse>(BasicApp.instance) {
                                @Override
                                public void showLoading() {

                                }

                                @Override
                                public void hideLoading() {

                                }

                                @Override
                                public void onSuccess(BaseResponse response) {

                                }

                                @Override
                                public void onBusinessError(BaseResponse response) {

                                }

                                @Override
                                public void onNetworkError(Throwable e) {

                                }
                            });
                }
            }
        });
        container.addView(binding.getRoot());
        // Returning the binding instead of the view is why destroyItem and isViewFromObject cast
        // the object to BannerPagerItemBinding.
        return binding;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((BannerPagerItemBinding) object).getRoot();
    }
}
