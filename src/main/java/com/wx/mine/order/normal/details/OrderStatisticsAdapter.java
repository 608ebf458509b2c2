/*
 * Shows the payment detail lines of an order, one row per PaymentDetail. OrderDetailsActivity
 * hands it the statistics list each time the order details load, and the adapter then redraws the
 * whole list.
 */
package com.wx.mine.order.normal.details;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ItemOrderStatisticsListBinding;
import com.wx.retrofit.bean.PaymentDetail;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

import java.util.ArrayList;

/**
 * Order statistics adapter.
 */
public class OrderStatisticsAdapter
        extends RefreshListAdapter<ArrayList<PaymentDetail>, OrderStatisticsAdapter.OrderStatisticsHolder> {

    public OrderStatisticsAdapter(Context context) {
        super(context);
    }

    /**
     * Set order statistics data.
     * Refresh data.
     *
     * @param statistics statistics list
     */
    @Override
    public void setData(ArrayList<PaymentDetail> statistics) {
        // The list is kept by reference, not copied; null is allowed and gives an empty list.
        data = statistics;
        // Every row is rebound, since the new list may differ from the old one in length and
        // content.
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        // Null data counts as zero rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public OrderStatisticsHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new OrderStatisticsHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_order_statistics_list, parent, false));
    }

    @Override
    public void bindItem(OrderStatisticsHolder holder, int position) {
        // Positions range over the current list, which getDataCount reports.
        PaymentDetail paymentDetail = data.get(position);
        holder.binding.setStatistics(paymentDetail);
        // Applies the new bound values right away instead of on the next frame, so the row is laid
        // out with this item's values.
        holder.binding.executePendingBindings();
    }

    public class OrderStatisticsHolder extends BaseViewHolder {

        private ItemOrderStatisticsListBinding binding;

        public OrderStatisticsHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemOrderStatisticsListBinding) binding;
        }
    }

}
