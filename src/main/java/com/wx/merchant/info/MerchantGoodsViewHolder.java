/*
 * Inflates item_merchant_goods_list through data binding, detached from the parent because the
 * list attaches rows itself, and exposes the binding publicly so callers fill the row directly.
 */
package com.wx.merchant.info;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wx.databinding.MerchantGoodsItemBinding;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class MerchantGoodsViewHolder extends RefreshAdapter.BaseViewHolder {
    public MerchantGoodsItemBinding binding;
    public MerchantGoodsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_merchant_goods_list, parent, false);
        setItemView(binding.getRoot());
    }
}
