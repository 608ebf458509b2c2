/*
 * Lists the products picked for comparison from a CustomProductListBean and forwards each row's
 * remove, detail and compare taps to a CompareItemListener set by the owning activity. setData
 * replaces the whole bean with no paging. The count and the binding both index the bean's list,
 * and removeItem drops one row from that list. Click handlers read the position from the holder
 * when the tap happens, not the position that was passed to bind.
 */
package com.wx.index.custom.compare;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.CustomCompareItemBinding;
import com.wx.retrofit.bean.CustomProductItemBean;
import com.wx.retrofit.bean.CustomProductListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

/**
 * Adapter of compare products list.
 */

public class CompareAdapter extends RefreshAdapter<CustomProductListBean, CompareAdapter.CompareViewHolder> {

    /**
     * Every position passed to these callbacks is an index into the bean's product list.
     */
    interface CompareItemListener {
        void onDeleteClick(int position);
        void onSelectClick(int position);
        void onDetailClick(int position);
    }

    /**
     * Must be set before any row is tapped, because the click handlers call it without a check.
     */
    private CompareItemListener listener;

    public CompareAdapter(Context context) {
        super(context);
    }

    public void setListener(CompareItemListener listener) {
        this.listener = listener;
    }

    /**
     * Edits the list in place, then calls notifyItemRemoved so the RecyclerView animates that
     * single row out instead of rebinding everything.
     */
    public void removeItem(int position) {
        CustomProductListBean listBean = (CustomProductListBean) data;
        listBean.getList().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void setData(CustomProductListBean data) {
        this.data = data;
    }

    @Override
    public int getContentCount() {
        return this.data != null ? ((CustomProductListBean) this.data).getList().size() : 0;
    }

    @Override
    public CompareViewHolder createContentHolder(final ViewGroup parent, final int viewType) {
        CustomCompareItemBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.item_custom_compare_list, parent, false);
        return new CompareViewHolder(binding);
    }

    @Override
    public void bindContentHolder(final CompareViewHolder holder, final int position) {
        CustomProductListBean pageListBean = (CustomProductListBean) this.data;
        CustomProductItemBean itemBean = pageListBean.getList().get(position);
        holder.binding.setPictures(itemBean.getPictureList());
        holder.binding.setOnRemoveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(holder.getDataPosition());
            }
        });
        holder.binding.setOnDetailClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailClick(holder.getDataPosition());
            }
        });
        holder.binding.setOnCompareClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectClick(holder.getDataPosition());
            }
        });
    }

    class CompareViewHolder extends BaseViewHolder {
        private CustomCompareItemBinding binding;

        public CompareViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (CustomCompareItemBinding) binding;
        }

        /**
         * Left empty because this row's clicks are wired through the binding in bindContentHolder.
         */
        @Override
        public void bindListeners() {
        }
    }
}
