/*
 * Holds merchant results from a PagedListResult and binds each one to a merchant row holder. Later
 * pages are appended to the items already held, and tapping a row opens the map for that merchant.
 */
package com.wx.home.decor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wx.map.MapActivity;
import com.wx.merchant.list.MerchantListAdapter;
import com.wx.retrofit.bean.MerchantItemBean;
import com.wx.retrofit.bean.PagedListResult;
import com.pridera.refresh.RefreshAdapter;

public class StoreMerchantAdapter extends RefreshAdapter {

    public StoreMerchantAdapter(Context context) {
        super(context);
    }

    public MerchantItemBean getMerchant(int position) {
        // Items are cast to MerchantItemBean, so every item in the held page list must be one.
        return (MerchantItemBean) ((PagedListResult) data).getItems().get(position);
    }

    @Override
    public void setData(Object page) {
        setMerchantPage((PagedListResult) page);
    }

    public void setMerchantPage(PagedListResult page) {
        // The first page, or any page when nothing is held yet, replaces data. A later page
        // appends its items to the list already held, so that one PagedListResult grows with each
        // page.
        if (currentPage != firstPage && this.data != null) {
            ((PagedListResult) this.data).getItems().addAll(page.getItems());
        } else {
            this.data = page;
        }
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return createMerchantHolder(parent, viewType);
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        bindMerchantHolder((MerchantListAdapter.StoreItemViewHolder) holder, position);
    }

    @Override
    public boolean hasMoreData() {
        // More data exists while currentPage does not exceed the total page count. With 3 pages in
        // total, currentPage 3 gives true and 4 gives false.
        return data != null && currentPage <= ((PagedListResult) data).getTotalPageCount();
    }

    @Override
    public int getContentCount() {
        // Zero when no page has been set.
        return data != null ? ((PagedListResult) data).getItems().size() : 0;
    }

    public MerchantListAdapter.StoreItemViewHolder createMerchantHolder(ViewGroup parent, int viewType) {
        return new MerchantListAdapter.StoreItemViewHolder(inflater, parent);
    }

    public void bindMerchantHolder(final MerchantListAdapter.StoreItemViewHolder holder, int position) {
        final MerchantItemBean item = (MerchantItemBean) ((PagedListResult) data).getItems().get(position);

        holder.binding.setMerchant(item);

        holder.binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The merchant is read again at click time from holder.getAdapterPosition(), not taken from the
                // item captured at bind.
                int adapterPosition = holder.getAdapterPosition();
                // A negative position means the holder is no longer bound to a position, so the
                // click is ignored.
                if (adapterPosition < 0) {
                    return;
                }
                MerchantItemBean merchant = (MerchantItemBean) ((PagedListResult) data).getItems().get(adapterPosition);
                // map activity
                Intent intent = new Intent(context, MapActivity.class);
                intent.putExtra("merchantName", merchant.getMerchantName());
                intent.putExtra("merchantAddress", merchant.getAddress());
                intent.putExtra("merchantLatitude", merchant.getLatitude());
                intent.putExtra("merchantLongitude", merchant.getLongitude());
                context.startActivity(intent);
            }
        });
        // Applies the binding at once so the row shows this merchant right away.
        holder.binding.executePendingBindings();
    }
}
