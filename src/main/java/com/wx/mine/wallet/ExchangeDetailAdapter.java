/*
 * Shows a paged list of MoneyRecord entries, one ItemWalletExchangeDetailBinding row each, with no
 * tap handling. Each MoneyRecordPage given to setData goes through addData. On the default page or
 * when empty it replaces the stored page; otherwise it appends its records. canLoadMore and
 * getDataCount read the stored page, and bindItem and createItemViewHolder pass their work to the
 * typed createHolder and bindViewHolder.
 */
package com.wx.mine.wallet;

import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ItemWalletExchangeDetailBinding;
import com.wx.retrofit.bean.MoneyRecord;
import com.wx.retrofit.bean.MoneyRecordPage;
import com.wx.widget.RefreshListAdapter.BaseViewHolder;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

import android.databinding.DataBindingUtil;

/**
 * 钱包兑换明细
 */

public class ExchangeDetailAdapter extends RefreshListAdapter {

    public ExchangeDetailAdapter(Context context) {
        super(context);
    }

    public void addData(MoneyRecordPage data) {
        // Replacing on the default page means a refresh starts over rather than adding duplicates.
        // Every later page appends to the stored result list.
        if ((page == defaultPage) || this.data == null) {
            this.data = data;
        } else {
            ((MoneyRecordPage) this.data).getResult().addAll(data.getResult());
        }
    }

    @Override
    public boolean canLoadMore() {
        // For example, with a page total of 2, page 2 still loads and page 3 does not. With
        // nothing loaded it is false.
        return data != null && page <= ((MoneyRecordPage) data).getTotalPageCount();
    }

    @Override
    public int getDataCount() {
        return data != null ? ((MoneyRecordPage) data).getResult().size() : 0;
    }

    public ExchangeDetailViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemWalletExchangeDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_wallet_exchange_detail, parent, false);
        return new ExchangeDetailViewHolder(binding);
    }

    public void bindViewHolder(ExchangeDetailViewHolder holder, int position) {
        // position indexes the list combined across all pages loaded so far.
        MoneyRecord record = ((MoneyRecordPage) data).getResult().get(position);
        holder.binding.setRecord(record);
    }

    public class ExchangeDetailViewHolder extends BaseViewHolder {

        private ItemWalletExchangeDetailBinding binding;

        public ExchangeDetailViewHolder(ViewDataBinding binding) {
            super(binding);
            // This cast needs a binding inflated from item_wallet_exchange_detail, as createHolder
            // provides.
            this.binding = (ItemWalletExchangeDetailBinding) binding;
        }
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        ExchangeDetailViewHolder hu = (ExchangeDetailViewHolder) holder;
        bindViewHolder(hu, position);
    }

    @Override
    public void setData(Object data) {
        addData((MoneyRecordPage) data);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
