/*
 * Shows a BankInfoListBean as a plain text list of bank names for the bank picker. setData
 * replaces the data and notifies the list at once.
 */
package com.wx.mine.account.security.card.bank;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.wx.retrofit.bean.BankInfo;
import com.wx.retrofit.bean.BankInfoListBean;
import com.wx.widget.RefreshListAdapter;
import com.wx.widget.TextItemHolder;
import com.pridera.R;

public class BankAdapter extends RefreshListAdapter<BankInfoListBean, TextItemHolder.ViewHolder> {

    public BankAdapter(Context context) {
        super(context);
    }

    public BankInfo getBank(int position) {
        // Positions refer to whichever bean was set last. While a search filter is active,
        // position 0 is the first matching bank, not the first bank overall.
        return ((BankInfoListBean) data).getList().get(position);
    }

    @Override
    public void setData(BankInfoListBean list) {
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        // A null bean gives zero rows.
        return data != null ? ((BankInfoListBean) data).getList().size() : 0;
    }

    @Override
    public TextItemHolder.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TextItemHolder.ViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_recycler_list, parent, false));
    }

    @Override
    public void bindItem(TextItemHolder.ViewHolder holder, final int position) {
        BankInfo data = ((BankInfoListBean) this.data).getList().get(position);
        holder.binding.setText(data.getBankName());
    }
}
