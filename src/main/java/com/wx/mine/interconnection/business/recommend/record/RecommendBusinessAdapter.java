/*
 * Adapts paged apply-record responses for a refresh list. setData either replaces the held
 * ApplyPage or appends a later page's records to it, and getItem, getContentCount and
 * bindContentHolder all read that one accumulated list. hasMoreData compares the inherited
 * current-page counter with the page total.
 */
package com.wx.mine.interconnection.business.recommend.record;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wx.databinding.ItemRecommendBusinessListBinding;
import com.wx.retrofit.bean.ApplyPage;
import com.wx.retrofit.bean.ApplyRecord;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

/**
 * e推广商户列表适配器.
 */

public class RecommendBusinessAdapter
        extends RefreshAdapter<ApplyPage, RecommendBusinessAdapter.ItemViewHolder> {

    public RecommendBusinessAdapter(Context context) {
        super(context);
    }

    public ApplyRecord getItem(int position) {
        return data.getList().get(position);
    }

    @Override
    public void setData(ApplyPage data) {
        // The first page, or the first data received, replaces everything. Later pages only add
        // their records, so the held page keeps the page total from the response that replaced it.
        if (currentPage == firstPage || this.data == null) {
            this.data = data;
        } else {
            this.data.getList().addAll(data.getList());
        }
    }

    @Override
    public boolean hasMoreData() {
        // The comparison is inclusive: with 3 pages in total, a current page of 3 still reports
        // more data, and 4 does not.
        return data != null && currentPage <= data.getTotalPage();
    }

    @Override
    public int getContentCount() {
        return data != null ? data.getList().size() : 0;
    }

    @Override
    public ItemViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater, parent);
    }

    @Override
    public void bindContentHolder(ItemViewHolder holder, int position) {
        holder.binding.setBusiness(getItem(position));
    }


    /**
     * Each row inflates its own binding and hands the root view to the base holder. Setting the
     * record on the binding fills the whole row.
     */
    class ItemViewHolder extends BaseViewHolder {
        private ItemRecommendBusinessListBinding binding;

        public ItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_recommend_business_list,
                    parent, false);
            setItemView(binding.getRoot());
        }
    }

}
