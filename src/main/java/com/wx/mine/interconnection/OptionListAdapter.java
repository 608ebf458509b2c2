/*
 * Shows the names in a district list response as option rows, using the same row layout and holder
 * class as the associator dialog. setData replaces the whole response and redraws. Rows are read
 * by position from the response's list.
 */
package com.wx.mine.interconnection;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.retrofit.bean.AssociatorItem;
import com.wx.retrofit.bean.DistrictListBean;
import com.wx.widget.AssociatorDialog;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class OptionListAdapter extends RefreshListAdapter<DistrictListBean, AssociatorDialog.CompanyViewHolder> {

    public OptionListAdapter(Context context) {
        super(context);
    }

    public AssociatorItem getItem(int position) {
        return data.getList().get(position);
    }

    @Override public void setData(DistrictListBean companyList) {
        this.data = companyList;
        notifyDataSetChanged();
    }

    @Override public int getDataCount() {
        // Null data counts as empty; non-null data must hold a non-null list.
        return data != null ? data.getList().size() : 0;
    }

    @Override public AssociatorDialog.CompanyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new AssociatorDialog.CompanyViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_recycler_option_list, parent, false));
    }

    @Override public void bindItem(AssociatorDialog.CompanyViewHolder holder, int position) {
        // Reads the list directly, as getItem does. Only the item's name is shown.
        AssociatorItem item = data.getList().get(position);
        holder.binding.setText(item.getName());
    }

}
