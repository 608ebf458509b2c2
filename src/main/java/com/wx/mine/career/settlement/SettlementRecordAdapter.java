/*
 * Turns paged SettlementPageBean results into settlement rows. setData replaces the data on the
 * default page or when nothing has been loaded yet, and otherwise appends the new page's results
 * to the list already held; canLoadMore compares the current page with the total page count. Each
 * row binds its record and the mode set by the fragment, and forwards its clicks by position to a
 * SettlementItemListener.
 */
package com.wx.mine.career.settlement;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.TextFormat;
import com.wx.databinding.SettlementRecordItemBinding;
import com.wx.retrofit.bean.SettlementBean;
import com.wx.retrofit.bean.SettlementPageBean;
import com.wx.util.Validator;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

/**
 * 结算 adapter
 */

public class SettlementRecordAdapter extends RefreshListAdapter<SettlementPageBean, SettlementRecordAdapter.SettlementRecordHolder> {

    private SettlementItemListener listener;

    public void setListener(SettlementItemListener listener) {
        this.listener = listener;
    }

    public SettlementRecordAdapter(Context context) {
        super(context);
    }

    public SettlementBean getItem(int position) {
        // Positions index into the accumulated result list across all loaded pages.
        return data.getResult().get(position);
    }

    @Override
    public void setData(SettlementPageBean records) {
        // On a refresh the whole bean is replaced; for a later page only its results are added to
        // the list already held, so the first page's bean keeps its other fields.
        if (page == defaultPage || data == null) { // refresh the list
            data = records;
        } else { // append more data
            data.getResult().addAll(records.getResult());
        }
    }

    @Override
    public boolean canLoadMore() {
        // Loading continues while the page number has not passed the total: with 3 total pages, a
        // page of 3 still loads and a page of 4 stops.
        return data != null && page <= data.getTotalPageCount();
    }

    @Override
    public int getDataCount() {
        // Returns 0 before any data arrives, which the fragment uses to decide whether to start
        // the first load.
        return data != null ? data.getResult().size() : 0;
    }

    @Override
    public SettlementRecordHolder createItemViewHolder(ViewGroup parent, int viewType) {
        SettlementRecordItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_settlement_record_list, parent, false);
        return new SettlementRecordHolder(binding);
    }

    @Override
    public void bindItem(SettlementRecordHolder holder, final int position) {
        final SettlementBean bean = data.getResult().get(position);

        holder.binding.setRecord(bean);
        // The mode is 1 for statements and 2 for approvals, as set by the fragment before the rows
        // are bound.
        holder.binding.setType(mode);

        //审核未通过时，点击"审核未通过"弹出不通过的原因，使用MessageDialog显示原因
        if (Validator.isNotBlank(bean.getRefuseReason())) {
            holder.binding.confirmButton.setText(TextFormat.format((CharSequence) bean.getStatusDesc()));
        } else {
            holder.binding.confirmButton.setText(bean.getStatusDesc());
        }

        //查看明细
        holder.binding.setOnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, clicks do nothing; the position used is the one captured
                // when the row was bound.
                if (listener != null) {
                    listener.onDetailClick(position);
                }
            }
        });

        holder.binding.setOnDetailClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onApplyClick(position);
                }
            }
        });

        //审核失败，显示原因
        if (Validator.isNotBlank(bean.getRefuseReason()) && listener != null) {
            holder.binding.setOnConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRefuseClick(position);
                }
            });
        } else {
            holder.binding.setOnConfirmClick(null);
        }
    }


    /**
     * Stays 0 until the fragment calls setMode.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    class SettlementRecordHolder extends BaseViewHolder {
        private SettlementRecordItemBinding binding;

        public SettlementRecordHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (SettlementRecordItemBinding) binding;
        }
    }

    /**
     * Every callback receives an adapter position, which callers resolve through getItem.
     */
    public interface SettlementItemListener {
        void onDetailClick(int position);
        void onApplyClick(int position);
        void onRefuseClick(int position);
    }
}
