/*
 * Shows a flat list of goods entries in a RefreshAdapter, and each row binds one
 * AfterServiceGoodsBean to its layout. The same adapter serves as the nested list inside each
 * after-sales row and as the goods summary on the appeal screen. setData replaces the whole list
 * rather than appending, because these lists are never paged.
 */
package com.wx.mine.service;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ItemAfterServiceGoodsListBinding;
import com.wx.retrofit.bean.AfterServiceGoodsBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.ArrayList;

public class AfterServiceGoodsAdapter extends RefreshAdapter<ArrayList<AfterServiceGoodsBean>, AfterServiceGoodsAdapter.GoodsViewHolder> {

    public AfterServiceGoodsAdapter(Context context) {
        super(context);
    }

    public AfterServiceGoodsBean getItem(int position){
        return data.get(position);
    }

    @Override
    public void setData(ArrayList<AfterServiceGoodsBean> items){
        data = items;
        notifyDataSetChanged();
    }

    @Override
    public int getContentCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public GoodsViewHolder createContentHolder(ViewGroup parent, int viewType) {
        ItemAfterServiceGoodsListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_after_service_goods_list, parent, false);
        return new GoodsViewHolder(binding);
    }

    @Override
    public void bindContentHolder(GoodsViewHolder holder, final int position) {
        holder.binding.setGoods(getItem(position));
    }

    public class GoodsViewHolder extends BaseViewHolder{
        private final ItemAfterServiceGoodsListBinding binding;

        public GoodsViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (ItemAfterServiceGoodsListBinding) binding;
        }
    }
}
