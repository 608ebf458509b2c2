/*
 * Provides a fixed two-entry list of refund types to an option-list dialog: exchange with code 0
 * and return with code 1. The constructor builds the list, bindItem shows each entry's name, and
 * setData ignores its input, so the entries never change.
 */
package com.wx.mine.order.normal.service;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.retrofit.bean.CodeLabel;
import com.wx.retrofit.bean.CodeLabelList;
import com.wx.widget.AssociatorDialog;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

import java.util.ArrayList;

/**
 * 退货类型适配器
 */
public class RefundTypeAdapter extends RefreshListAdapter<CodeLabelList, AssociatorDialog.CompanyViewHolder> {

    public RefundTypeAdapter(Context context) {
        super(context);
        data = new CodeLabelList();
        data.setItems(new ArrayList<CodeLabel>());
        // Codes and display order are fixed here: position 0 is exchange (code 0) and position 1
        // is return (code 1).
        data.getItems().add(new CodeLabel(0, "换货申请"));
        data.getItems().add(new CodeLabel(1, "退货申请"));
    }

    /**
     * Returns the whole CodeLabel so callers get both the code and the label; only positions 0 and
     * 1 exist.
     */
    public CodeLabel getType(int position) {
        return data.getItems().get(position);
    }

    @Override
    public void setData(CodeLabelList types) {
        // do nothing
    }

    @Override
    public int getDataCount() {
        return data == null ? 0 : data.getItems().size();
    }

    @Override
    public AssociatorDialog.CompanyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new AssociatorDialog.CompanyViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_recycler_option_list, parent, false));
    }

    @Override
    public void bindItem(AssociatorDialog.CompanyViewHolder holder, int position) {
        CodeLabel type = getType(position);
        holder.binding.setText(type.getName());
    }
}
