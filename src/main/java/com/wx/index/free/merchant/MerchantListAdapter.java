/*
 * Adapts a paged merchant result for a refreshing list, reusing the store row holder from the
 * general merchant list. The row count comes from the page's items, and each row's binding
 * receives the merchant at that position.
 */
package com.wx.index.free.merchant;

import android.content.Context;
import android.view.ViewGroup;

import com.wx.retrofit.bean.MerchantItemBean;
import com.wx.retrofit.bean.PagedListResult;
import com.pridera.refresh.RefreshAdapter;

public class MerchantListAdapter extends RefreshAdapter<PagedListResult, com.wx.merchant.list.MerchantListAdapter.StoreItemViewHolder> {

    public MerchantListAdapter(Context context) {
        super(context);
    }

    public void setData(PagedListResult items) {
        data = items;
    }

    @Override
    public int getContentCount() {
        // Zero rows until setData supplies a page.
        return data != null ? data.getItems().size() : 0;
    }

    @Override
    public com.wx.merchant.list.MerchantListAdapter.StoreItemViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // The holder inflates its own row layout from the given inflater and parent.
        return new com.wx.merchant.list.MerchantListAdapter.StoreItemViewHolder(inflater, parent);
    }

    @Override
    public void bindContentHolder(com.wx.merchant.list.MerchantListAdapter.StoreItemViewHolder holder, int position) {
        holder.binding.setMerchant(data.getItems().get(position));
    }

    /**
     * Lets click handlers read the bound merchant. The position must be inside the items list.
     */
    public MerchantItemBean getMerchant(int position) {
        return data.getItems().get(position);
    }
}
