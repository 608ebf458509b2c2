/*
 * Lists the log entries of a LogisticsBean as delivery tracking rows and marks the last row as
 * selected. The adapter owns the bean it creates in setData, and the list is empty until setData
 * runs.
 */
package com.wx.mine.order.normal.details;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.DeliverTrackItemBinding;
import com.wx.retrofit.bean.LogisticsBean;
import com.wx.retrofit.bean.OrderLogBean;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

/**
 * Deliver tracking info adapter.
 */
public class DeliverTrackAdapter
        extends RefreshListAdapter<LogisticsBean, DeliverTrackAdapter.DeliverTrackHolder> {

    public DeliverTrackAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(LogisticsBean deliverInfo) {
        // Any earlier data is replaced by a new bean whose log list receives five new OrderLogBean
        // entries; the argument is not used.
        data = new LogisticsBean();
        for (int i = 0; i < 5; i++) {
            data.getLogList().add(new OrderLogBean());
        }
    }

    @Override
    public int getDataCount() {
        // Returns zero before setData has built the bean.
        return data != null ? data.getLogList().size() : 0;
    }

    @Override
    public DeliverTrackHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new DeliverTrackHolder(DataBindingUtil.inflate(inflater, R.layout.item_deliver_track_list, parent, false));
    }

    @Override
    public void bindItem(DeliverTrackHolder holder, int position) {
        OrderLogBean track = data.getLogList().get(position);
        // Only the last row is marked: with five entries, position 4 gives 4 + 1 == 5.
        holder.binding.setSelected(position + 1 == getDataCount());
        holder.binding.setTrack(track);
    }

    public class DeliverTrackHolder extends BaseViewHolder {

        private DeliverTrackItemBinding binding;

        public DeliverTrackHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (DeliverTrackItemBinding) binding;
        }
    }

}
