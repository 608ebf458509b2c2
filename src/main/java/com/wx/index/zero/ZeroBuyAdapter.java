/*
 * Feeds the zero-price grid with fixed content: ten entries. Index 0 is view type 1 and gets a
 * banner holder, and every other index is type 0 and gets a list-item holder. createContentHolder
 * picks the holder by view type, while bindContentHolder picks its branch by holder class, so the
 * two must stay in step. setData ignores its argument, and list items get constant price and
 * rebate texts with a title that alternates by index.
 */
package com.wx.index.zero;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemZeroBuyListBinding;
import com.wx.databinding.SingleBannerItemBinding;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class ZeroBuyAdapter extends RefreshAdapter<String, RefreshAdapter.BaseViewHolder> {

    public ZeroBuyAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(String s) {
    }

    @Override
    public int getContentCount() {
        // The count is fixed at ten and does not depend on any data.
        return 10;
    }

    @Override
    public int getContentViewType(int i) {
        // Type 1 marks the banner at index 0, and type 0 marks every list item.
        // createContentHolder maps each type to its layout.
        return i == 0 ? 1 : 0;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the banner layout, and any other type inflates the list-item layout,
        // using the inflater provided by RefreshAdapter.
        return viewType == 1 ?
                new BannerViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_single_banner, parent, false)) :
                new ItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_zero_buy_list, parent, false));
    }

    @Override
    public void bindContentHolder(BaseViewHolder mH, int i) {
        if (mH instanceof BannerViewHolder) {
            BannerViewHolder vh = (BannerViewHolder) mH;

        } else if (mH instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) mH;
            vh.binding.setPrice("199牛");
            vh.binding.setRebate("返199牛");
            // Example: index 2 gets the short title, and index 3 gets the long one.
            if (i % 2 == 0) {
                vh.binding.setTitle("驰光系带商务休息深口耐");
            } else {
                vh.binding.setTitle("驰光系带商务休息深口耐磨透气牛皮男鞋男单鞋");
            }
            vh.binding.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    public static class BannerViewHolder extends BaseViewHolder {

        private SingleBannerItemBinding binding;

        /**
         * The cast requires a binding inflated from item_single_banner.
         */
        public BannerViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = (SingleBannerItemBinding) viewDataBinding;
        }
    }

    public static class ItemViewHolder extends BaseViewHolder {

        private ItemZeroBuyListBinding binding;

        /**
         * The cast requires a binding inflated from item_zero_buy_list.
         */
        public ItemViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = (ItemZeroBuyListBinding) viewDataBinding;
        }
    }
}
