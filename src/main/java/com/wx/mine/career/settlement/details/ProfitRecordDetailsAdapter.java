/*
 * Feeds profit records from ExchangeOrderPage responses into a refreshable list. A response either
 * replaces the data, when it is the first page or nothing is held yet, or is appended to the held
 * list. The base adapter's page counter decides which case applies and whether more can be loaded.
 * Each row binds one ProfitRecord through the item layout's binding.
 */
package com.wx.mine.career.settlement.details;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.ProfitRecordListBinding;
import com.wx.retrofit.bean.ExchangeOrderPage;
import com.wx.retrofit.bean.ProfitRecord;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

/**
 * Rows of profit records (ExchangeOrderPage): the profit screen's paged list and a settlement
 * statement's details.
 */
public class ProfitRecordDetailsAdapter extends RefreshListAdapter<ExchangeOrderPage, ProfitRecordDetailsAdapter.ProfitRecordHolder> {

    public ProfitRecordDetailsAdapter(Context context) {
        super(context);
    }

    public ProfitRecord getItem(int position) {
        // Reads straight from the held page's item list, which holds every appended page.
        return data.getItems().get(position);
    }

    @Override
    public void setData(ExchangeOrderPage newData) {
        // The default page starts the list over; later pages are added to it.
        if (page == defaultPage || data == null) {
            data = newData;
        } else {
            data.getItems().addAll(newData.getItems());
        }
    }

    @Override
    public boolean canLoadMore() {
        // False while nothing is loaded. Otherwise true while the page counter has not passed the
        // server's total: with a total of 3, page 3 gives true and page 4 gives false.
        return data != null && page <= data.getTotalPageCount();
    }

    @Override
    public int getDataCount() {
        // A missing response and a response without items both count as 0 rows.
        return data == null || data.getItems() == null ? 0 : data.getItems().size();
    }

    @Override
    public ProfitRecordHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ProfitRecordHolder(DataBindingUtil.inflate(inflater, R.layout.item_profit_record_list, parent, false));
    }

    @Override
    public void bindItem(ProfitRecordHolder holder, int position) {
        holder.binding.setItem(getItem(position));
    }

    class ProfitRecordHolder extends BaseViewHolder {

        private ProfitRecordListBinding binding;

        public ProfitRecordHolder(ViewDataBinding binding) {
            super(binding);
            // The cast relies on the binding having been inflated from item_profit_record_list, as
            // createItemViewHolder does.
            this.binding = (ProfitRecordListBinding) binding;
        }
    }
}
