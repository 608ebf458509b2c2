/*
 * RecyclerView adapter for paged free-cattle records, built on RefreshAdapter. Each instance shows
 * one kind of record, set at construction: 1 for obtain records, 2 for use records. setData
 * replaces the data when the first page arrives and appends to it for later pages. getContentCount
 * and getItem both read the merged result list.
 */
package com.wx.mine.cattle.free;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wx.databinding.FreeObtainRecordListItemBinding;
import com.wx.databinding.FreeUseRecordListItemBinding;
import com.wx.retrofit.bean.CowRecord;
import com.wx.retrofit.bean.CowRecordPage;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class FreeRecordAdapter extends RefreshAdapter<CowRecordPage, RefreshAdapter.BaseViewHolder> {
    /**
     * Every row in one adapter has this type; 1 and 2 are the only values createContentHolder
     * handles.
     */
    private int viewType;

    public FreeRecordAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    public CowRecord getItem(int position) {
        // No bounds check here; positions stay in range because the row count comes from this same
        // list.
        return data.getResult().get(position);
    }

    @Override
    public void setData(CowRecordPage page) {
        // On the first page, or before any data, the whole page object is replaced. Later pages
        // only add their results to it, so fields other than the list stay as they were on the
        // first page. For example, a first page of 20 records followed by a second page of 5 gives
        // 25 rows.
        if (currentPage == firstPage || data == null) {
            data = page;
            return;
        }
        data.getResult().addAll(page.getResult());
    }

    @Override
    public int getContentCount() {
        // With no data yet the count is 0, which FreeRecordListFragment.loadData uses to decide
        // whether to load.
        return data != null ? data.getResult().size() : 0;
    }

    @Override
    public int getContentViewType(int position) {
        return viewType;
    }

    @Override
    public RefreshAdapter.BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new ObtainRecordViewHolder(inflater, parent);
            case 2:
                return new UseRecordViewHolder(inflater, parent);
        }
        // Any other view type gets no holder.
        return null;
    }

    @Override
    public void bindContentHolder(RefreshAdapter.BaseViewHolder holder, int position) {
        CowRecord model = getItem(position);
        int viewType = holder.getContentPosition();
        switch (viewType) {
            case 1:
                ((ObtainRecordViewHolder) holder).binding.setRecord(model);
                break;
            case 2:
                ((UseRecordViewHolder) holder).binding.setRecord(model);
                break;
        }
    }

    private class UseRecordViewHolder extends RefreshAdapter.BaseViewHolder {
        private FreeUseRecordListItemBinding binding;

        /**
         * The binding is kept on the holder so bindContentHolder can set the record on it.
         * setItemView makes the inflated root the holder's row view.
         */
        UseRecordViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_free_use_record_list, parent, false);
            setItemView(binding.getRoot());
        }
    }

    private class ObtainRecordViewHolder extends RefreshAdapter.BaseViewHolder {
        private FreeObtainRecordListItemBinding binding;

        ObtainRecordViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // Same pattern as the use-record holder, but with the obtain-record row layout.
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_free_obtain_record_list, parent, false);
            setItemView(binding.getRoot());
        }
    }
}
