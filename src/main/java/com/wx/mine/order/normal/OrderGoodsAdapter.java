/*
 * Shows the goods of one order in a nested list. setData swaps in the whole list and redraws it,
 * and each row binds one GoodsItem into the item_order_goods_list layout through data binding.
 * OrderListAdapter creates one of these per order row and registers an item-click listener on it.
 */
package com.wx.mine.order.normal;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemOrderGoodsListBinding;
import com.wx.retrofit.bean.GoodsItem;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.ArrayList;

public class OrderGoodsAdapter extends RefreshAdapter<ArrayList<GoodsItem>, OrderGoodsAdapter.GoodsViewHolder> {

    public OrderGoodsAdapter(Context context) {
        super(context);
    }

    public GoodsItem getGoods(int position) {
        // Casts the base class's untyped data, so position must be below getContentCount() and
        // setData must have been called first.
        return ((ArrayList<GoodsItem>) data).get(position);
    }

    @Override
    public void setData(ArrayList<GoodsItem> goodsList) {
        // The list is replaced, not appended, and kept by reference, so later changes to the
        // caller's list show up in the next redraw.
        this.data = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getContentCount() {
        // Before any setData the data is null, which counts as zero rows, so an unbound nested
        // list renders empty.
        return data != null ? ((ArrayList<GoodsItem>) data).size() : 0;
    }

    @Override
    public GoodsViewHolder createContentHolder(ViewGroup viewGroup, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_goods_list, viewGroup, false);
        return new GoodsViewHolder(binding);
    }

    @Override
    public void bindContentHolder(GoodsViewHolder holder, int position) {
        GoodsItem goods = ((ArrayList<GoodsItem>) data).get(position);
        holder.binding.setGoods(goods);
    }

    public class GoodsViewHolder extends RefreshAdapter.BaseViewHolder {

        private ItemOrderGoodsListBinding binding;

        public GoodsViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding.getRoot());
            // The cast holds because createContentHolder always inflates item_order_goods_list,
            // whose generated binding is ItemOrderGoodsListBinding.
            binding = (ItemOrderGoodsListBinding) dataBinding;
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
        }

    }
}
