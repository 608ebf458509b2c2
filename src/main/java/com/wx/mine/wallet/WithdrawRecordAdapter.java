/*
 * Shows paged withdrawal applications in a refreshable list whose base class stores the data as a
 * plain Object, so every access casts it to WithdrawApplyPage. The untyped setData,
 * createItemViewHolder and bindItem overrides forward to the typed setData, createHolder and
 * bindHolder. The action listener supplied by the owning fragment is held here and wired into a
 * row's binding only for rows that need it.
 */
package com.wx.mine.wallet;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.TextFormat;
import com.wx.databinding.WalletWithdrawRecordBinding;
import com.wx.retrofit.bean.WithdrawApply;
import com.wx.retrofit.bean.WithdrawApplyPage;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class WithdrawRecordAdapter extends RefreshListAdapter {

    private WithdrawRecordFragment.WithdrawActionListener listener;

    public WithdrawRecordAdapter(Context context) {
        super(context);
    }

    public void setData(WithdrawApplyPage data) {
        // Pages other than the default one are appended to the held result list when one exists.
        // Otherwise the new page replaces it, which is how a refresh starts over.
        if (page != defaultPage && this.data != null) {
            ((WithdrawApplyPage) this.data).getResult().addAll(data.getResult());
        } else {
            this.data = data;
        }
    }

    public void setListener(WithdrawRecordFragment.WithdrawActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean canLoadMore() {
        // Same inclusive test as the other paged adapters: a page of 2 with a total page count of
        // 2 can still load.
        return data != null && page <= ((WithdrawApplyPage) data).getTotalPageCount();
    }

    @Override
    public int getDataCount() {
        return data != null ? ((WithdrawApplyPage) data).getResult().size() : 0;
    }

    @Override
    public void setData(Object newData) {
        setData((WithdrawApplyPage) newData);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        bindHolder((WithdrawRecordHolder) holder, position);
    }

    public WithdrawRecordHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_wallet_withdraw_record, parent, false);
        return new WithdrawRecordHolder(binding);
    }

    public void bindHolder(WithdrawRecordHolder holder, int position) {
        // Declared final so the click handlers below can capture this position's record.
        final WithdrawApply withdraw = ((WithdrawApplyPage) data).getResult().get(position);
        holder.binding.setRecord(withdraw);
        // Refused records pass their status text through TextFormat.format as a CharSequence;
        // other records set it unchanged.
        if (withdraw.isRefused()) {
            holder.binding.orderText.setText(TextFormat.format((CharSequence) withdraw.getStatusText()));
        } else {
            holder.binding.orderText.setText(withdraw.getStatusText());
        }
        // Holders are reused for other rows, so each click listener is explicitly cleared when its
        // condition fails or no listener is set. Otherwise a recycled row could keep a previous
        // record's handler.
        if (withdraw.hasReduceReason() && listener != null) {
            holder.binding.setReduceClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRemarkClick(withdraw);
                }
            });
        } else {
            holder.binding.setReduceClickListener(null);
        }
        if (withdraw.isRefused() && listener != null) {
            holder.binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReasonClick(withdraw);
                }
            });
        } else {
            holder.binding.setClickListener((View.OnClickListener) null);
        }
    }

    public class WithdrawRecordHolder extends RefreshListAdapter.BaseViewHolder {

        private WalletWithdrawRecordBinding binding;

        /**
         * The binding goes to the base holder and is also kept as the concrete generated type for
         * typed view access.
         */
        public WithdrawRecordHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (WalletWithdrawRecordBinding) binding;
        }
    }

}
