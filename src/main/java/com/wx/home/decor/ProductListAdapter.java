/*
 * Shows the MerchantFilterItem list from a FilterListBean in a RefreshAdapter and tracks a single
 * selected row. Each row uses one of three holder classes from LifeFilterAdapter. The view type is
 * fixed by the constructor argument, so all rows use the same holder class. bindContentHolder
 * gives each holder's binding its item and whether its position equals selectedPosition.
 * setSelectedPosition redraws the old and the new row, and setData clears the selection and
 * redraws everything.
 */
package com.wx.home.decor;

import android.content.Context;
import android.view.ViewGroup;

import com.wx.life.LifeFilterAdapter;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.wx.retrofit.bean.FilterListBean;
import com.pridera.refresh.RefreshAdapter;

public class ProductListAdapter extends RefreshAdapter<FilterListBean, RefreshAdapter.BaseViewHolder> {

    private int viewType;
    /**
     * -1 means no row is selected; setData resets it to this value.
     */
    private int selectedPosition = -1;

    public ProductListAdapter(Context context, int itemView) {
        super(context);
        viewType = itemView;
    }

    public void setSelectedPosition(int position) {
        int lastPosition = selectedPosition;
        selectedPosition = position;
        // Both rows are refreshed so the old highlight is cleared and the new one drawn, e.g.
        // moving from 2 to 5 rebinds rows 2 and 5.
        notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Relies on a row having been selected since the last setData.
     */
    public MerchantFilterItem getSelectedItem() {
        return getItem(selectedPosition);
    }

    public MerchantFilterItem getItem(int position) {
        return data.getItems().get(position);
    }

    @Override
    public void setData(FilterListBean data) {
        this.data = data;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getContentCount() {
        // Null data counts as zero rows.
        return data != null ? data.getItems().size() : 0;
    }

    @Override
    public int getContentViewType(int position) {
        return viewType;
    }

    @Override
    public RefreshAdapter.BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // Values 1, 2 and 3 map to the First, Second and Third holders; any other value yields
        // null.
        if (viewType == 1) {
            return new LifeFilterAdapter.FirstFilterViewHolder(inflater, parent);
        } else if (viewType == 2) {
            return new LifeFilterAdapter.SecondFilterViewHolder(inflater, parent);
        } else if (viewType == 3) {
            return new LifeFilterAdapter.ThirdFilterViewHolder(inflater, parent);
        }

        return null;
    }

    @Override
    public void bindContentHolder(RefreshAdapter.BaseViewHolder holder, int position) {
        MerchantFilterItem item = getItem(position);
        int viewType = holder.getContentPosition();
        if (viewType == 1) {
            LifeFilterAdapter.FirstFilterViewHolder viewHolder = (LifeFilterAdapter.FirstFilterViewHolder) holder;
            viewHolder.binding.setFilterBean(item);
            // The binding is told whether this row is the selected one, so each rebind refreshes
            // its highlight.
            viewHolder.binding.setSelected(selectedPosition == position);
        } else if (viewType == 2) {
            LifeFilterAdapter.SecondFilterViewHolder viewHolder = (LifeFilterAdapter.SecondFilterViewHolder) holder;
            viewHolder.binding.setFilterBean(item);
            viewHolder.binding.setSelected(selectedPosition == position);
        } else if (viewType == 3) {
            LifeFilterAdapter.ThirdFilterViewHolder viewHolder = (LifeFilterAdapter.ThirdFilterViewHolder) holder;
            viewHolder.binding.setFilterBean(item);
            viewHolder.binding.setSelected(selectedPosition == position);
        }
    }
}
