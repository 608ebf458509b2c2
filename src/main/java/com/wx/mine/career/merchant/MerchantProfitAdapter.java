/*
 * Turns associator pages into list rows. The first ReturnOrderPage received becomes the store, and
 * later pages' items are appended to its list. The item count, the load-more check and row binding
 * all read that single stored page.
 */
package com.wx.mine.career.merchant;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ProfitMerchantListBinding;
import com.wx.retrofit.bean.MerchantProfit;
import com.wx.retrofit.bean.ReturnOrderPage;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class MerchantProfitAdapter extends RefreshListAdapter<ReturnOrderPage, MerchantProfitAdapter.MerchantItemHolder> {

    public MerchantProfitAdapter(Context context) {
        super(context);
    }

    /**
     * The incoming page replaces the store on the default page or when nothing is stored yet.
     * Otherwise only its items are appended, so the stored total page count stays the one from the
     * first page.
     */
    @Override public void setData(ReturnOrderPage returnOrderPage) {
        if (page == defaultPage || data == null) {
            this.data = returnOrderPage;
        } else {
            ((ReturnOrderPage) data).getItems().addAll(returnOrderPage.getItems());
        }
    }

    @Override public boolean canLoadMore() {
        // Example: with 3 total pages, page 3 still allows loading and page 4 stops it. With no
        // data, loading is not allowed.
        return data != null && page <= ((ReturnOrderPage) data).getTotalPageCount();
    }

    @Override public int getDataCount() {
        return data == null ? 0 : ((ReturnOrderPage) data).getItems().size();
    }

    @Override public MerchantItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MerchantItemHolder(DataBindingUtil.inflate(inflater, R.layout.item_profit_merchant_list, parent, false));
    }

    @Override public void bindItem(MerchantItemHolder holder, int position) {
        // position indexes the combined item list whose size getDataCount reports.
        MerchantProfit item = ((ReturnOrderPage) data).getItems().get(position);
        holder.binding.setItem(item);
    }

    class MerchantItemHolder extends BaseViewHolder {

        private ProfitMerchantListBinding binding;

        public MerchantItemHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ProfitMerchantListBinding) binding;
        }
    }
}
