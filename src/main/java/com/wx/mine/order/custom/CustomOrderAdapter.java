/*
 * Supplies the rows for the custom-order list on top of RefreshAdapter, which keeps the current
 * page, the first page and the loaded data. setData merges each fetched page into one result list.
 * bindContentHolder attaches the order bean to the row layout, plus three button listeners that
 * forward the row's data position to an OnOrderActionListener. That listener must be supplied
 * through onViewAttached before any button is tapped.
 */
package com.wx.mine.order.custom;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemCustomOrderBinding;
import com.wx.retrofit.bean.CustomOrderItemBean;
import com.wx.retrofit.bean.CustomOrderListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class CustomOrderAdapter extends RefreshAdapter<CustomOrderListBean, CustomOrderAdapter.ItemViewHolder> {
    private OnOrderActionListener listener;

    public CustomOrderAdapter(Context context) {
        super(context);
    }

    public void onViewAttached(OnOrderActionListener listener) {
        this.listener = listener;
    }

    public CustomOrderItemBean getItem(int position) {
        // Indexes directly into the merged results, so data must already be loaded and the
        // position must be within getContentCount().
        return data.getResults().get(position);
    }

    // the first page replaces the data, later pages are appended
    public void setData(CustomOrderListBean data) {
        // Example: when currentPage equals firstPage the bean is replaced outright. On a later
        // page its results are appended to the existing list, and the other fields of the later
        // bean are dropped.
        if (currentPage == firstPage || this.data == null) {
            this.data = data;
        } else {
            this.data.getResults().addAll(data.getResults());
        }
    }

    @Override
    public int getContentCount() {
        // Reports zero rows until the first page arrives.
        return data != null ? data.getResults().size() : 0;
    }

    @Override
    public ItemViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(DataBindingUtil.inflate(
                inflater, R.layout.item_custom_order_list, parent, false));
    }

    @Override
    public void bindContentHolder(final ItemViewHolder holder, int position) {
        CustomOrderItemBean item = getItem(position);
        holder.binding.setItem(item);
        holder.binding.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time rather than captured at bind
                // time, so a recycled holder reports the row it currently shows.
                listener.onCancel(holder.getDataPosition());
            }
        });
        holder.binding.setPayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPay(holder.getDataPosition());
            }
        });
        holder.binding.setReceiptClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmReceipt(holder.getDataPosition());
            }
        });
        // Applies the bindings immediately, so a recycled row never shows the previous order's
        // values for a frame.
        holder.binding.executePendingBindings();
    }

    class ItemViewHolder extends BaseViewHolder {
        private ItemCustomOrderBinding binding;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast holds because createContentHolder always inflates item_custom_order_list.
            this.binding = (ItemCustomOrderBinding) binding;
        }
    }

    /**
     * Each method receives a data position that callers resolve with getItem.
     */
    interface OnOrderActionListener {
        void onCancel(int position);

        void onPay(int position);

        void onConfirmReceipt(int position);
    }
}
