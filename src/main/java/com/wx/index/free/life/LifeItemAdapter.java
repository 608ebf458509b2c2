/*
 * Adapts a merchant list page for a refreshing list. setData stores the page in the inherited data
 * field, and the row count comes from the page's list. Each row is a data-bound layout whose
 * binding receives the merchant at that position.
 */
package com.wx.index.free.life;

import android.content.Context;
import android.view.ViewGroup;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import com.wx.databinding.FreeLifeListItemBinding;
import com.wx.retrofit.bean.MerchantBean;
import com.wx.retrofit.bean.MerchantListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class LifeItemAdapter extends RefreshAdapter<MerchantListBean, LifeItemAdapter.ItemViewHolder> {


    public LifeItemAdapter(Context context) {
        super(context);
    }

    public void setData(MerchantListBean items) {
        data = items;
    }

    @Override
    public int getContentCount() {
        // With no page set the list has zero content rows, so binding never reads a null page.
        return data != null ? data.getList().size() : 0;
    }

    @Override
    public ItemViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_free_life_list, parent, false));
    }

    @Override
    public void bindContentHolder(ItemViewHolder holder, int position) {
        holder.binding.setLife(data.getList().get(position));
    }

    /**
     * Returns the same element the row at this position was bound to. The position must be inside
     * the page's list.
     */
    public MerchantBean getItem(int position) {
        return data.getList().get(position);
    }

    /**
     * Keeps the generated binding so bindContentHolder can set the row's data without looking up
     * views.
     */
    class ItemViewHolder extends RefreshAdapter.BaseViewHolder{
        FreeLifeListItemBinding binding;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast holds because createContentHolder inflates item_free_life_list for every
            // row.
            this.binding = (FreeLifeListItemBinding) binding;
        }
    }
}
