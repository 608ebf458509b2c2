/*
 * Adapts one merged order bean into a list whose position 0 is the order header and whose later
 * positions are the nearby merchants held in the order's discount info. Later pages append only
 * nearby results, and the isConsume flag controls whether the header is drawn expanded. Header
 * clicks are forwarded to the OnOrderActionListener set by the activity.
 */
package com.wx.mine.consumption.details;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ConsumptionInfoListItemBinding;
import com.wx.life.LifeContentAdapter;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.MerchantOrderBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class ConsumptionRecordDetailsAdapter
        extends RefreshAdapter<MerchantOrderBean, RefreshAdapter.BaseViewHolder> {

    /**
     * Holder for the header row, which binds the order info layout.
     */
    class InfoViewHolder extends RefreshAdapter.BaseViewHolder {

        private ConsumptionInfoListItemBinding binding;

        public InfoViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super();
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_consumption_info_list, parent, false);
            setItemView(binding.getRoot());
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Header callbacks: onItemClick for the header body and onItemAction for its detail control.
     */
    public interface OnOrderActionListener {
        void onItemClick(MerchantOrderBean order);

        void onItemAction(MerchantOrderBean order);
    }

    private boolean isConsume;
    private OnOrderActionListener listener;

    public ConsumptionRecordDetailsAdapter(Context context, boolean isConsume) {
        super(context);
        this.isConsume = isConsume;
    }

    /**
     * Rebinds every row so the header picks up the new expanded state.
     */
    public void setConsume(boolean consume) {
        isConsume = consume;
        notifyDataSetChanged();
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a raw adapter position and subtracts one for the header, so position 3 returns result
     * index 2.
     */
    public LifeContentItemBean getItem(int adapterPosition) {
        return data.getDiscountInfo().getResultList().get(adapterPosition - 1);
    }

    @Override
    public void setData(MerchantOrderBean data) {
        // The first page, or a first arrival of data, replaces the whole bean; later pages append
        // only their nearby results, and the order fields of those later responses are not kept.
        if (currentPage == firstPage || this.data == null) {
            this.data = data;
        } else {
            this.data.getDiscountInfo().getResultList().addAll(data.getDiscountInfo().getResultList());
        }
    }

    @Override
    public int getContentViewType(int position) {
        // Position 0 is the header (type 1); every later position is a nearby row (type 2).
        return position == 0 ? 1 : 2;
    }

    @Override
    public int getContentCount() {
        // No data shows nothing, and an order without discount info shows only the header; with 5
        // nearby results the count is 6.
        if (data == null) {
            return 0;
        } else if (data.getDiscountInfo() == null) {
            return 1;
        } else {
            return data.getDiscountInfo().getResultList().size() + 1;
        }
    }

    @Override
    public RefreshAdapter.BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return viewType == 1 ?
                new InfoViewHolder(inflater, parent) : viewType == 2 ?
                new LifeContentAdapter.ContentViewHolder(DataBindingUtil.inflate(inflater,
                        R.layout.item_life_content_list, parent, false)) : null;
    }

    @Override
    public void bindContentHolder(RefreshAdapter.BaseViewHolder holder, int position) {
        // The value from getContentPosition picks the branch: 1 binds the header, and 2 binds a
        // nearby row through getItem.
        int viewType = holder.getContentPosition();
        if (viewType == 1) {
            InfoViewHolder viewHolder = (InfoViewHolder) holder;
            viewHolder.binding.setExpanded(isConsume);
            viewHolder.binding.setInfo(data);
            viewHolder.binding.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Clicks are dropped while no listener is set.
                        listener.onItemClick(data);
                    }
                }
            });
            viewHolder.binding.setDetailClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemAction(data);
                    }
                }
            });
        } else if (viewType == 2) {
            LifeContentAdapter.ContentViewHolder viewHolder = (LifeContentAdapter.ContentViewHolder) holder;
            LifeContentItemBean itemBean = getItem(position);
            viewHolder.binding.setItem(itemBean);
        }
    }
}
