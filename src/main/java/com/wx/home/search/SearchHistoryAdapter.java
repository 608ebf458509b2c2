/*
 * Shows the stored keyword history for one search type as a list. A tip row sits at the top and,
 * when any history exists, a clear row sits at the bottom. setSearchType loads the goods or shop
 * list from SearchHistory. addHistory and the clear row edit that same list in place and then call
 * SearchHistory.save(). Every content position above zero is shifted down by one to skip the tip
 * row.
 */
package com.wx.home.search;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemCleanSearchHistoryListBinding;
import com.wx.databinding.ItemSearchHistoryListBinding;
import com.wx.databinding.ItemSearchHistoryTipListBinding;
import com.wx.retrofit.bean.SearchHistory;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.ArrayList;

public class SearchHistoryAdapter extends RefreshAdapter<ArrayList<String>, RefreshAdapter.BaseViewHolder> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Subtracts one because content position 0 is the tip row, so position 1 is the newest
     * keyword.
     */
    public String getHistoryItem(int position) {
        return data.get(position - 1);
    }

    /**
     * Removes an existing copy first so each keyword appears once, then puts it first. Example:
     * with [a, b, c], adding b gives [b, a, c] and adding d gives [d, a, b, c].
     */
    public void addHistory(String keyword) {
        int index = data.indexOf(keyword);
        if (index != -1) data.remove(index);

        data.add(0, keyword);
        SearchHistory.save();

        notifyDataSetChanged();
    }

    public void setSearchType(SearchActivity.SearchType type) {
        switch (type) {
            case Goods:
                setData(SearchHistory.read().getGoodsList());
                break;

            case Shop:
                setData(SearchHistory.read().getShopList());
                break;
        }
    }

    @Override
    public void setData(ArrayList<String> newData) {
        // Keeps the passed list itself, so addHistory and the clear row edit the list obtained
        // from SearchHistory.read().
        data = newData;
        notifyDataSetChanged();
    }

    // 有记录时：提示行 + 记录 + 清除行；无记录时只有提示行
    @Override
    public int getContentCount() {
        // Example: three keywords give 5 rows (tip, three keywords, clear), while an empty or null
        // list gives the tip row alone.
        return null == data || data.size() == 0 ? 1 : data.size() + 2;
    }

    @Override
    public int getContentViewType(int position) {
        // The tip check comes first, so with an empty list the single row at position 0 is the tip
        // and no clear row appears.
        if (position == 0) return 2;
        if (position == getContentCount() - 1) return 3;
        return 1;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            ItemSearchHistoryListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_search_history_list, parent, false);
            return new HistoryViewHolder(binding);
        } else if (viewType == 2) {
            ItemSearchHistoryTipListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_search_history_tip_list, parent, false);
            return  new TipViewHolder(binding);
        } else if (viewType == 3) {
            ItemCleanSearchHistoryListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_clean_search_history_list, parent, false);
            return new ClearViewHolder(binding);
        }

        // Only the three codes produced by getContentViewType reach this method.
        return null;
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        int type = holder.getContentPosition();

        if (type == 1) {
            HistoryViewHolder h = (HistoryViewHolder) holder;
            // Minus one skips the tip row at position 0.
            String history = data.get(position - 1);
            h.binding.setText(history);
        } else if (type == 2) {
            TipViewHolder h = (TipViewHolder) holder;
            // Tells the tip layout whether there is any history to show.
            h.binding.setEmpty(data.isEmpty());
        }
    }

    class TipViewHolder extends BaseViewHolder {
        private ItemSearchHistoryTipListBinding binding;

        public TipViewHolder(ViewDataBinding bd) {
            super(bd.getRoot());
            this.binding = (ItemSearchHistoryTipListBinding) bd;
        }

        /**
         * Left empty so the tip row registers no click handling.
         */
        @Override
        public void bindListeners() {

        }
    }

    class HistoryViewHolder extends BaseViewHolder {
        private ItemSearchHistoryListBinding binding;

        public HistoryViewHolder(ViewDataBinding bd) {
            super(bd.getRoot());
            this.binding = (ItemSearchHistoryListBinding) bd;
        }

    }

    class ClearViewHolder extends BaseViewHolder {
        private ItemCleanSearchHistoryListBinding binding;

        public ClearViewHolder(ViewDataBinding bd) {
            super(bd.getRoot());
            this.binding = (ItemCleanSearchHistoryListBinding) bd;
        }

        @Override
        public void bindListeners() {
            // The holder itself is the click listener for the delete control, and onClick below
            // handles the click.
            binding.setDeleteClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clears the list in place and saves it. getContentCount then drops to 1, so only the
            // tip row remains and it is bound as empty.
            data.clear();
            SearchHistory.save();
            SearchHistoryAdapter.this.notifyDataSetChanged();
        }
    }

}
