/*
 * Shows a fixed list of bank cards in a refreshable list, one data-bound row per card. The list
 * handed to setData is kept as it is and read by position for counting, binding and click lookup.
 */
package com.wx.mine.cattle.withdraw.card;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.SelectCardItemBinding;
import com.wx.retrofit.bean.BankCard;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.ArrayList;

public class BankCardAdapter extends RefreshAdapter<ArrayList<BankCard>, BankCardAdapter.BankCardViewHolder> {

    /**
     * 构造函数
     */
    public BankCardAdapter(Context context) {
        super(context);
    }

    /**
     * Reads straight from the held list, so a position outside its size throws; callers must pass
     * positions that come from this list.
     */
    public BankCard getItem(int position) {
        return data.get(position);
    }

    @Override
    public void setData(ArrayList<BankCard> items) {
        // Replaces the list wholesale with no paging or appending, so each call shows only the
        // cards just passed.
        data = items;
    }

    @Override
    public int getContentCount() {
        // Reports zero before any data is set, so the list can render empty without touching a
        // null list.
        return data != null ? data.size() : 0;
    }

    @Override
    public BankCardViewHolder createContentHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_select_card_list, parent, false);
        return new BankCardViewHolder(binding);
    }

    @Override
    public void bindContentHolder(BankCardViewHolder contentHolder, int position) {
        BankCard card = data.get(position);
        contentHolder.binding.setCard(card);
    }

    /**
     * Holder
     */
    public class BankCardViewHolder extends RefreshAdapter.BaseViewHolder {

        private SelectCardItemBinding binding;

        /**
         * The cast assumes the binding was inflated from the select-card row layout, as
         * createContentHolder does.
         */
        public BankCardViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (SelectCardItemBinding) binding;
        }

    }

}
