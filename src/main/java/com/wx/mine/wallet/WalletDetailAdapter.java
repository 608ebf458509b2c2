/*
 * Feeds paged wallet transaction records into a refreshable list. setData either replaces the held
 * page or appends a later page's results to it. getContentCount and getItem read from that merged
 * result list, and bindContentHolder binds each record into an inflated row and tints its title by
 * record type. hasMoreData compares the base adapter's current page with the server's total page
 * count.
 */
package com.wx.mine.wallet;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wx.databinding.ItemWalletTranDetailBinding;
import com.wx.retrofit.bean.WalletRecord;
import com.wx.retrofit.bean.WalletRecordPage;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class WalletDetailAdapter extends RefreshAdapter<WalletRecordPage, RefreshAdapter.BaseViewHolder> {

    public WalletDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Positions come from getContentCount, so they index the merged result list; data must already
     * be set.
     */
    public WalletRecord getItem(int position) {
        return data.getResult().get(position);
    }

    @Override
    public void setData(WalletRecordPage data) {
        // A non-first page with existing data is appended, so a second page of 10 records added to
        // a first page of 10 gives 20 rows. The first page, or any page when nothing is held yet,
        // replaces the whole page object.
        if (currentPage != firstPage && this.data != null) {
            this.data.getResult().addAll(data.getResult());
        } else {
            this.data = data;
        }
    }

    @Override
    public boolean hasMoreData() {
        // The test is inclusive: with a total page count of 3, a current page of 3 still reports
        // more data and a current page of 4 reports none.
        return data != null && currentPage <= data.getTotalPageCount();
    }

    @Override
    public int getContentCount() {
        return data != null ? data.getResult().size() : 0;
    }

    @Override
    public int getContentViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return new DetailHolder(inflater, parent);
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        WalletRecord item = getItem(position);
        DetailHolder detailHolder = (DetailHolder) holder;
        detailHolder.binding.setRecord(item);
        // Each of the two known type strings gets its own color and any other type falls back to
        // colorA, so a recycled row never keeps a previous row's tint.
        if ("入账".equals(item.getType())) {
            detailHolder.binding.tvTitle.setTextColor(context.getResources().getColor(R.color.green));
        } else if ("提现".equals(item.getType())) {
            detailHolder.binding.tvTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            detailHolder.binding.tvTitle.setTextColor(context.getResources().getColor(R.color.colorA));
        }
    }

    private class DetailHolder extends BaseViewHolder {

        private ItemWalletTranDetailBinding binding;

        DetailHolder(LayoutInflater inflater, ViewGroup parent) {
            // Passing false for attachToParent leaves attaching the row to the list itself.
            binding = DataBindingUtil.inflate(inflater, R.layout.item_wallet_tran_detail, parent, false);
            setItemView(binding.getRoot());
        }

    }
}
