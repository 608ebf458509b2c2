/*
 * Feeds the paged list of refund and appeal records into a RefreshAdapter. Each row carries its
 * own nested goods list, plus five action buttons that forward to an OnItemActionListener. Pages
 * from the server are merged in setData: the first page replaces the content and later pages
 * append their results. Clicks pass the row's data position to the listener, and the hosting
 * fragment uses that position to look the record up again with getItem.
 */
package com.wx.mine.service;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.AfterServiceItemBinding;
import com.wx.retrofit.bean.RefundAppeal;
import com.wx.retrofit.bean.RefundAppealPage;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class AfterServiceListAdapter extends RefreshAdapter<RefundAppealPage, AfterServiceListAdapter.ItemViewHolder> {

    private OnItemActionListener listener;

    /**
     * One callback per action button in a row, and each receives the row's data position.
     */
    interface OnItemActionListener{
        void onAppeal(int position);
        void onCancel(int position);
        void onCancelRefund(int position);
        void onEditDelivery(int position);
        void onConfirmReceipt(int position);
    }

    public AfterServiceListAdapter(Context context) {
        super(context);
    }

    /**
     * This must be called before any button can be clicked, because the click handlers call
     * listener without a null check.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public RefundAppeal getItem(int position){
        return data.getResult().get(position);
    }

    @Override
    public void setData(RefundAppealPage data) {
        // A first-page load, or having no data yet, replaces the page object. Any later page
        // appends its results to the existing list, so pages of 20 and 20 items give 40 rows.
        if(currentPage == firstPage || this.data == null) {
            this.data = data;
        } else {
            this.data.getResult().addAll(data.getResult());
        }
    }

    @Override
    public boolean hasMoreData() {
        // The result is false until a page has arrived. After that it stays true while the
        // inherited currentPage is no greater than the server's total page count.
        return data != null && currentPage <= data.getTotalPageCount();
    }

    @Override
    public int getContentCount() {
        return data == null ? 0 : data.getResult().size();
    }

    @Override
    public ItemViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // A row's nested goods list is set up once, when its holder is created. That covers the
        // layout manager, a 0.5 divider and its own goods adapter, which later binds only swap
        // data into.
        ItemViewHolder holder = new ItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_after_service_list, parent, false));
        holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.recyclerView.addItemDecoration(new DividerDecoration(context)
                .setDivider(0.5f, R.color.colorDivider, true));
        holder.binding.recyclerView.setAdapter(new AfterServiceGoodsAdapter(context));
        return holder;
    }

    @Override
    public void bindContentHolder(final ItemViewHolder holder, int position) {
        RefundAppeal item = getItem(position);
        holder.binding.setItem(item);

        // The goods adapter created in createContentHolder is reused here, and only its list is
        // swapped.
        AfterServiceGoodsAdapter adapter = (AfterServiceGoodsAdapter) holder.binding.recyclerView.getAdapter();
        adapter.setData(item.getList());
        holder.binding.setCancelApplyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the click happens, not captured at
                // bind time. A click therefore reports the row's position at that moment.
                listener.onCancelRefund(holder.getDataPosition());
            }
        });
        holder.binding.setAppealListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAppeal(holder.getDataPosition());
            }
        });
        holder.binding.setCancelAppealListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(holder.getDataPosition());
            }
        });
        holder.binding.setDeliveryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditDelivery(holder.getDataPosition());
            }
        });
        holder.binding.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmReceipt(holder.getDataPosition());
            }
        });
        // Applies the new item and listeners straight away, not on the next frame, so the row is
        // fully bound before it is measured.
        holder.binding.executePendingBindings();
    }

    public class ItemViewHolder extends BaseViewHolder{
        private final AfterServiceItemBinding binding;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (AfterServiceItemBinding) binding;
        }
    }
}
