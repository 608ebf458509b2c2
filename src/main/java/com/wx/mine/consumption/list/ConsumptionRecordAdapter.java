/*
 * Adapts a paged order response into consumption-record rows for the list fragment. setData either
 * replaces the data or appends results, and canLoadMore compares the page counter with the
 * server's total page count. Each row's click and detail controls report the holder's position to
 * an OnRecordClickListener.
 */
package com.wx.mine.consumption.list;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemLifeConsumptionListBinding;
import com.wx.databinding.StoreConsumptionItemBinding;
import com.wx.retrofit.bean.EvaluateOrderBean;
import com.wx.retrofit.bean.OrderPageBean;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class ConsumptionRecordAdapter
        extends RefreshListAdapter<OrderPageBean, RefreshListAdapter.BaseViewHolder> {

    /**
     * Row callbacks by adapter position; the fragment uses getItem to look up the order.
     */
    interface OnRecordClickListener {
        void onRecordClick(int position);
        void onRecordAction(int position);
    }

    class LifeConsumptionViewHolder extends RefreshListAdapter.BaseViewHolder {

        private ItemLifeConsumptionListBinding binding;

        public LifeConsumptionViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemLifeConsumptionListBinding) binding;
        }
    }

    class StoreConsumptionViewHolder extends RefreshListAdapter.BaseViewHolder {

        private StoreConsumptionItemBinding binding;

        public StoreConsumptionViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (StoreConsumptionItemBinding) binding;
        }
    }

    private OnRecordClickListener listener;

    public ConsumptionRecordAdapter(Context context) {
        super(context);
    }

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    /**
     * Indexes into the results accumulated across all loaded pages.
     */
    public EvaluateOrderBean getItem(int position) {
        return data.getResults().get(position);
    }

    @Override
    public void setData(OrderPageBean moreData) {
        // On the default page, or before any data, the response replaces everything; later pages
        // append their results to the list kept from earlier pages.
        if (page == defaultPage || data == null) {
            data = moreData;
        } else {
            data.getResults().addAll(moreData.getResults());
        }
    }

    @Override
    public boolean canLoadMore() {
        // Loading continues while the page counter has not passed the total: with 3 pages in
        // total, page 3 may load and page 4 may not.
        return data != null && page <= data.getTotalPageCount();
    }

    @Override
    public int getDataCount() {
        return data == null ? 0 : data.getResults().size();
    }

    @Override
    public RefreshListAdapter.BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the life layout, type 1 the store layout, and any other type
        // returns null.
        return viewType == 0 ? new LifeConsumptionViewHolder(DataBindingUtil.inflate(inflater,
                R.layout.item_life_consumption_list, parent, false)) : viewType == 1 ?
                new StoreConsumptionViewHolder(DataBindingUtil.inflate(inflater,
                        R.layout.item_store_consumption_list, parent, false)) : null;
    }

    @Override
    public int getItemType(int position) {
        // Every position reports type 0, so every row is built with the life-consumption layout.
        return 0;
    }

    @Override
    public void bindItem(RefreshListAdapter.BaseViewHolder holder, int position) {
        final EvaluateOrderBean order = data.getResults().get(position);
        int viewType = holder.getItemViewType();
        if (viewType == 0) {
            final LifeConsumptionViewHolder lifeHolder = (LifeConsumptionViewHolder) holder;
            lifeHolder.binding.setItem(order);
            lifeHolder.binding.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder when the click happens, not captured at
                    // bind time.
                    ConsumptionRecordAdapter.this.listener.onRecordClick(lifeHolder.getPosition());
                }
            });
            lifeHolder.binding.setDetailClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConsumptionRecordAdapter.this.listener.onRecordAction(lifeHolder.getPosition());
                }
            });
            // Applies the bindings now instead of waiting for the next frame, so the row shows its
            // new order at once.
            lifeHolder.binding.executePendingBindings();
        } else if (viewType == 1) {
            final StoreConsumptionViewHolder storeHolder = (StoreConsumptionViewHolder) holder;
        }
    }
}
