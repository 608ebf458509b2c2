/*
 * Supplies a fixed list of apply causes, read from a string-array resource, to an option-list
 * dialog. The constructor loads the array into data, and getDataCount and bindItem read from it.
 * setData discards anything passed in, so the list never changes after construction.
 */
package com.wx.mine.order.normal.service;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.widget.AssociatorDialog;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

/**
 * 申请原因适配器
 */
public class ApplyCauseAdapter extends RefreshListAdapter<String[], AssociatorDialog.CompanyViewHolder> {

    public ApplyCauseAdapter(Context context) {
        super(context);
        // The array is loaded once here, and both getCause and getDataCount read this same array.
        data = context.getResources().getStringArray(R.array.apply_cause);
    }

    /**
     * Returns the raw cause text; a position outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getCause(int position) {
        return data[position];
    }

    @Override
    public void setData(String[] causes) {
        // 原因列表固定，忽略外部数据
    }

    @Override
    public int getDataCount() {
        return data.length;
    }

    @Override
    public AssociatorDialog.CompanyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new AssociatorDialog.CompanyViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_recycler_option_list, parent, false));
    }

    @Override
    public void bindItem(AssociatorDialog.CompanyViewHolder holder, int position) {
        holder.binding.setText(getCause(position));
    }
}
