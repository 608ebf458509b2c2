/*
 * Pages a list of recommended goods three to a page for a ViewPager, and reports the same page
 * count to the indicator through getCount2. Each page is a new data binding used as the page key.
 * It fills the slots named Three, One and Two, in that order, from consecutive list items, and a
 * click on each filled slot hands that slot's item to the listener.
 */
package com.wx.goods.details.info;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemGoodsInfoPopularPagerBinding;
import com.wx.retrofit.bean.GoodsItemBean;
import com.wx.widget.ViewPagerIndicator;
import com.pridera.R;

import java.util.ArrayList;

/**
 * 热门推荐商品列表
 */
public class PopularPagerAdapter extends PagerAdapter
        implements ViewPagerIndicator.IndicatorAdapter{

    private LayoutInflater inflater;
    private ArrayList<GoodsItemBean> items;
    private OnGoodsClickListener listener;

    public PopularPagerAdapter(Context context, ArrayList<GoodsItemBean> items, OnGoodsClickListener listener){
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // This is the ceiling of size / 3: 7 items give 2 + 1 = 3 pages, 6 items give 2, and an
        // empty list gives none.
        return items.size() / 3 + (items.size() % 3 == 0 ? 0 : 1);
    }

    @Override
    public int getCount2() {
        return getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ItemGoodsInfoPopularPagerBinding) object).getRoot();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ItemGoodsInfoPopularPagerBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_goods_info_popular_pager, container, false);
        container.addView(binding.getRoot());
        final int size = items.size();
        // Page p starts at item 3p; with 7 items, the last page (position 2) starts at index 6 and
        // fills only its first slot.
        final int firstIndex = 3 * position;
        // The first slot always has an item, because getCount creates no page past the last item.
        binding.setGoodsThree(items.get(firstIndex));
        binding.setClickThree(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGoodsClick(items.get(firstIndex));
            }
        });

        if (size > firstIndex + 1) {
            final int nextIndex = firstIndex + 1;
            binding.setGoodsOne(items.get(nextIndex));
            binding.setClickOne(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoodsClick(items.get(nextIndex));
                }
            });
        } else {
            // With no item for this slot, its goods value stays unset and its click listener is
            // cleared.
            binding.setClickOne((View.OnClickListener)null);
        }
        if (size > firstIndex + 2) {
            final int nextIndex = firstIndex + 2;
            binding.setGoodsTwo(items.get(nextIndex));
            binding.setClickTwo(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoodsClick(items.get(nextIndex));
                }
            });
        } else {
            binding.setClickTwo((View.OnClickListener)null);
        }
        return binding;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ItemGoodsInfoPopularPagerBinding) object).getRoot());
    }

    /**
     * Package-private callback; GoodsInfoFragment implements it to open the tapped item's details.
     */
    interface OnGoodsClickListener{
        void onGoodsClick(GoodsItemBean goods);
    }

}
