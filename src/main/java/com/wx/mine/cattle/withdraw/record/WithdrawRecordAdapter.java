/*
 * Adapter for the paged withdrawal list. It keeps one PageItemList, replacing it on the default
 * page and appending the records of later pages, and binds each record to a row that has a cancel
 * button. Cancel taps are forwarded with the row position to a listener set by the screen.
 */
package com.wx.mine.cattle.withdraw.record;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemWithdrawRecordListBinding;
import com.wx.retrofit.bean.PageItem;
import com.wx.retrofit.bean.PageItemList;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class WithdrawRecordAdapter extends RefreshListAdapter<PageItemList, WithdrawRecordAdapter.WithdrawRecordViewHolder> {

    /** 点击监听器 */
    private OnCancelListener listener;

    /**
     * 构造函数
     */
    public WithdrawRecordAdapter(Context context) {
        super(context);
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void setData(PageItemList records) {
        // Replaces the data on the default page or when nothing is held yet, so a refresh drops
        // the old rows. Otherwise it adds the new page's records to the end of the held list. For
        // example, page 1 with 20 records followed by page 2 with 20 more leaves 40 rows.
        if (page == defaultPage || data == null) {
            data = records;
        } else {
            ((PageItemList) data).getResult().addAll(records.getResult());
        }
    }

    public PageItem getItem(int position) {
        return ((PageItemList) data).getResult().get(position);
    }

    @Override
    public boolean canLoadMore() {
        // More can be loaded while the current page number does not exceed the total page count
        // the server reported. With a total of 3, pages up to 3 are allowed; nothing loads before
        // the first data arrives.
        return data != null && page <= ((PageItemList) data).getTotalPageCount();
    }

    @Override
    public int getDataCount() {
        // Counts zero until the first page arrives.
        return data != null ? ((PageItemList) data).getResult().size() : 0;
    }

    @Override
    public WithdrawRecordViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_withdraw_record_list, parent, false);
        return new WithdrawRecordViewHolder(binding);
    }

    @Override
    public void bindItem(final WithdrawRecordViewHolder holder, int position) {
        PageItem record = ((PageItemList) data).getResult().get(position);
        holder.binding.setRecord(record);

        holder.binding.setCancelClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps are ignored when no listener has been set.
                if (listener != null) {
                    // The position is read from the holder at click time rather than captured at
                    // bind time, so it follows the row if the row moves.
                    listener.onCancel(holder.getPosition());
                }
            }
        });

    }

    /**
     * 条目的ViewHolder
     */
    public class WithdrawRecordViewHolder extends RefreshListAdapter.BaseViewHolder {

        private ItemWithdrawRecordListBinding binding;

        public WithdrawRecordViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemWithdrawRecordListBinding) binding;
        }

    }

    /**
     * 点击监听器
     */
    public interface OnCancelListener {

        void onCancel(int position);

    }

}
