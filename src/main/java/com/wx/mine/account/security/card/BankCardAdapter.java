/*
 * Adapts a BankCardList for the refresh list. Each row binds one BankCard, a shared deletable flag
 * and a click listener that reports the row position. The owner must call setItemClickListener
 * before rows are tapped and setDeletable before rows bind, because the listener is read only at
 * click time and the flag only at bind time.
 */
package com.wx.mine.account.security.card;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.BankCardItemBinding;
import com.wx.retrofit.bean.BankCard;
import com.wx.retrofit.bean.BankCardList;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

/**
 * Holds a BankCardList in data. setData only stores it and does not notify the adapter.
 */
public class BankCardAdapter extends RefreshAdapter<BankCardList, BankCardAdapter.BankCardViewHolder> {

    private ItemClickListener itemClickListener;
    private boolean deletable;

    public BankCardAdapter(Context context) {
        super(context);
    }

    public BankCard getBankCard(int position) {
        // Indexes the current list directly: a position outside it throws
        // IndexOutOfBoundsException, and with no data set yet the null cast leads to a
        // NullPointerException.
        return ((BankCardList) data).getList().get(position);
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public void setData(BankCardList list) {
        data = list;
    }

    @Override
    public int getContentCount() {
        // A null list counts as zero rows, so the adapter can be attached before the first load.
        return data != null ? ((BankCardList) data).getList().size() : 0;
    }

    @Override
    public BankCardViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return new BankCardViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_bank_card_list, parent, false));
    }

    @Override
    public void bindContentHolder(BankCardViewHolder holder, final int position) {
        BankCard data = ((BankCardList) this.data).getList().get(position);
        holder.binding.setItem(data);
        // The same flag applies to every row and is passed to the item layout's visible variable.
        holder.binding.setVisible(this.deletable);
        holder.binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is reported, not the holder's current
                // position.
                itemClickListener.onItemClick(position);
            }
        });
        // Applies the bindings right away, so the row shows the new card within this bind pass
        // instead of on the next frame.
        holder.binding.executePendingBindings();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public class BankCardViewHolder extends BaseViewHolder {

        private final BankCardItemBinding binding;

        public BankCardViewHolder(ViewDataBinding v) {
            super(v.getRoot());
            binding = (BankCardItemBinding) v;
        }
    }

    interface ItemClickListener {

        void onItemClick(int position);
    }
}
