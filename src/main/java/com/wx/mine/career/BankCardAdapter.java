/*
 * Binds a BankCardList, held in the inherited data field, to item_bank_account_list rows in a
 * RecyclerView. The base adapter's three hooks each delegate to a typed method here:
 * createItemViewHolder inflates a row, bindItem casts the holder and binds the card at that
 * position, and setData casts to BankCardList. Anything other than a BankCardList in data makes
 * these casts throw.
 */
package com.wx.mine.career;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.BankAccountItemBinding;
import com.wx.retrofit.bean.BankCard;
import com.wx.retrofit.bean.BankCardList;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class BankCardAdapter extends RefreshListAdapter {

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        bindBankCardHolder((BankCardViewHolder) holder, position);
    }

    @Override
    public void setData(Object data) {
        setBankCardList((BankCardList) data);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateBankCardHolder(parent, viewType);
    }

    public BankCardAdapter(Context context) {
        super(context);
    }

    public BankCard getBankCard(int position){
        // Nothing is checked here, so callers must pass a position below getDataCount and must not
        // call this while data is null.
        return ((BankCardList)data).getList().get(position);
    }

    public void setBankCardList(BankCardList bankCardList) {
        // The list reference is replaced rather than merged, and notifyDataSetChanged redraws
        // every row.
        data = bankCardList;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        // A null list yields zero rows, so the adapter can be attached before any data arrives.
        return (data != null) ? ((BankCardList)data).getList().size() : 0;
    }


    public BankCardViewHolder inflateBankCardHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToParent leaves adding the row to the RecyclerView itself.
        return new BankCardViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_bank_account_list, parent, false));
    }

    public void bindBankCardHolder(BankCardViewHolder holder, int position) {
        BankCard bankCard = ((BankCardList) data).getList().get(position);
        holder.binding.setItem(bankCard);
    }

    class BankCardViewHolder extends BaseViewHolder {

        private BankAccountItemBinding binding;

        public BankCardViewHolder(ViewDataBinding binding) {
            super(binding);
            // The cast assumes item_bank_account_list generates a BankAccountItemBinding, so
            // bindBankCardHolder can call setItem on it.
            this.binding = (BankAccountItemBinding) binding;
        }
    }

}
