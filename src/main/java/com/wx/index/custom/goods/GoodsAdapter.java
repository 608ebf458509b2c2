/*
 * Keeps the goods grid's data as one GoodsListBean whose results list grows across pages, and
 * binds each result into the goods item layout. setData replaces the bean on the first page or
 * when none is held, and otherwise appends the new page's results. getItem, the count and the
 * binding therefore all index the combined list. Example: two pages of 20 give 40 items, and a
 * refresh back to the first page resets the list to that page's results.
 */
package com.wx.index.custom.goods;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.CustomGoodsItemBinding;
import com.wx.retrofit.bean.GoodsBean;
import com.wx.retrofit.bean.GoodsListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

/**
 * Adapter for goods list.
 */

public class GoodsAdapter extends RefreshAdapter<GoodsListBean, GoodsAdapter.GoodsViewHolder> {

    public GoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(GoodsListBean data) {
        if (currentPage != firstPage && this.data != null) {
            this.data.getResults().addAll(data.getResults());
        } else {
            this.data = data;
        }
    }

    public GoodsBean getItem(int position) {
        return data.getResults().get(position);
    }

    @Override
    public int getContentCount() {
        // Returns zero before the first page arrives.
        return this.data != null ? this.data.getResults().size() : 0;
    }

    @Override
    public GoodsViewHolder createContentHolder(ViewGroup parent, int viewType) {
        CustomGoodsItemBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.item_custom_goods_list, parent, false);
        return new GoodsViewHolder(binding);
    }

    @Override
    public void bindContentHolder(final GoodsViewHolder holder, final int position) {
        GoodsBean itemBean = this.data.getResults().get(position);
        holder.binding.setGoods(itemBean);
    }

    public class GoodsViewHolder extends RefreshAdapter.BaseViewHolder {
        private CustomGoodsItemBinding binding;
        
        public GoodsViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (CustomGoodsItemBinding) binding;
        }
    }
}
