/*
 * Shows a paged list of coupon records, one ItemWalletCattleCouponBinding row each, and reports
 * row taps to an ExchangeListener. Each RecordPageBean given to setData goes to addData, which
 * either stores it as the whole list or appends its records, based on the inherited page counter.
 * createItemViewHolder and bindItem pass their work to the typed createHolder and bindViewHolder.
 * Row taps go to whichever listener setOnCouponClickListener last stored.
 */
package com.wx.mine.wallet;

import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemWalletCattleCouponBinding;
import com.wx.retrofit.bean.RecordItem;
import com.wx.retrofit.bean.RecordPageBean;
import com.wx.widget.RefreshListAdapter.BaseViewHolder;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

import android.databinding.DataBindingUtil;

/**
 * 牛券列表
 */

public class CattleCouponAdapter extends RefreshListAdapter {

    /**
     * The listener is read when a row is tapped, not when it is bound, so one set after rows are
     * bound still gets their taps. When it is null, taps do nothing.
     */
    private WalletCattleCouponActivity.ExchangeListener listener;

    public CattleCouponAdapter(Context context) {
        super(context);
    }

    public void addData(RecordPageBean data) {
        // On the default page, or when nothing is loaded yet, the new page replaces all data, so a
        // refresh drops older rows. Any other page has its result list appended to the stored one,
        // so the stored bean grows page by page.
        if ((page == defaultPage) || this.data == null) {
            this.data = data;
        } else {
            ((RecordPageBean) this.data).getResult().addAll(data.getResult());
        }
    }

    @Override
    public boolean canLoadMore() {
        // Loading continues while page does not exceed the server's page total. With a total of 3,
        // page 3 still loads and page 4 stops. With no data loaded it is false.
        return data != null && page <= ((RecordPageBean) data).getTotalPageCount();
    }

    @Override
    public int getDataCount() {
        return data != null ? ((RecordPageBean) data).getResult().size() : 0;
    }

    public CattleCouponViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemWalletCattleCouponBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_wallet_cattle_coupon, parent, false);
        return new CattleCouponViewHolder(binding);
    }

    public void bindViewHolder(CattleCouponViewHolder holder, int position) {
        // position indexes the combined list that addData builds. item is final so the new
        // listener below can hold on to the record this row shows now.
        final RecordItem item = ((RecordPageBean) data).getResult().get(position);
        holder.binding.setItem(item);
        holder.binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onExchange(item);
                }
            }
        });
    }

    public class CattleCouponViewHolder extends BaseViewHolder {

        private ItemWalletCattleCouponBinding binding;

        public CattleCouponViewHolder(ViewDataBinding binding) {
            super(binding);
            // The cast only succeeds for bindings inflated from item_wallet_cattle_coupon, which
            // is what createHolder supplies.
            this.binding = (ItemWalletCattleCouponBinding) binding;
        }
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        CattleCouponViewHolder hu = (CattleCouponViewHolder) holder;
        bindViewHolder(hu, position);
    }

    @Override
    public void setData(Object data) {
        addData((RecordPageBean) data);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setOnCouponClickListener(WalletCattleCouponActivity.ExchangeListener listener) {
        this.listener = listener;
    }

}
