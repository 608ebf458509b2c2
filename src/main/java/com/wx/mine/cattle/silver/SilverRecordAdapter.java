/*
 * Feeds a paged list of TransactionBean records to RefreshAdapter, using one layout for the whole
 * list, chosen by type. Pages arrive through setData, which replaces the data on the first page
 * and appends later pages. hasMoreData and getContentCount read the same data object. Type 1 uses
 * the obtain record layout and type 2 the use record layout.
 */
package com.wx.mine.cattle.silver;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wx.databinding.SilverObtainRecordItemBinding;
import com.wx.databinding.SilverUseRecordItemBinding;
import com.wx.retrofit.bean.TransactionBean;
import com.wx.retrofit.bean.TransactionPageBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class SilverRecordAdapter
        extends RefreshAdapter<TransactionPageBean, RefreshAdapter.BaseViewHolder> {

    /**
     * Fixed per adapter and returned as the view type of every row.
     */
    private int type;

    public SilverRecordAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    public TransactionBean getRecord(int position) {
        return data.getResult().get(position);
    }

    @Override
    public void setData(TransactionPageBean data) {
        // The first page, or the first data at all, replaces the list; later pages are appended,
        // so two pages of 20 give 40 rows.
        if (currentPage == firstPage || this.data == null) {
            this.data = data;
        } else {
            this.data.getResult().addAll(data.getResult());
        }
    }

    @Override
    public boolean hasMoreData() {
        // With a total of 3 pages, more data is reported while currentPage is 1, 2 or 3; before
        // any data has arrived, none is reported.
        return data != null && currentPage <= data.getTotalPageCount();
    }

    @Override
    public int getContentCount() {
        // Zero before any page has arrived.
        return data != null ? data.getResult().size() : 0;
    }

    @Override
    public int getContentViewType(int position) {
        // Every row gets the same view type, so one list never mixes layouts.
        return type;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // Type 1 builds an obtain record holder and type 2 a use record holder; any other type
        // gives null.
        switch (viewType) {
            case 1:
                holder = new ObtainRecordHolder(inflater, parent);
                break;
            case 2:
                holder = new UseRecordHolder(inflater, parent);
                break;
        }

        return holder;
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        final TransactionBean record = getRecord(position);

        switch (holder.getContentPosition()) {
            case 1:
                ((ObtainRecordHolder) holder).binding.setItem(record);
                break;
            case 2:
                ((UseRecordHolder) holder).binding.setItem(record);
                break;
        }
    }

    private class ObtainRecordHolder extends BaseViewHolder {
        private SilverObtainRecordItemBinding binding;

        ObtainRecordHolder(LayoutInflater inflater, ViewGroup parent) {
            this.binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_silver_obtain_record_list, parent, false);
            // Registers the inflated root as this holder's item view.
            setItemView(binding.getRoot());
        }
    }

    private class UseRecordHolder extends BaseViewHolder {
        private SilverUseRecordItemBinding binding;

        UseRecordHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_silver_use_record_list, parent, false);
            setItemView(binding.getRoot());
        }
    }
}
