/*
 * Supplies fixed sample rows to a RefreshAdapter-based list. The base class asks for a content
 * count, a holder per view type and a bind per position, and each request is routed to a
 * merchant-specific method. That method inflates item_discount_merchant_list and fills it with
 * constant text. Data passed to setData is cast to String and handed to bindTitle.
 */
package com.wx.discount.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.DiscountMerchantListBinding;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class DiscountMerchantAdapter extends RefreshAdapter {

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        onBindWrappedHolder((MerchantViewHolder) holder, position);
    }

    @Override
    public void setData(Object data) {
        // Any data that is not a String throws ClassCastException at this cast.
        bindTitle((String) data);
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup viewGroup, int viewType) {
        return createMerchantViewHolder(viewGroup, viewType);
    }

    public DiscountMerchantAdapter(Context context) {
        super(context);
    }

    public void bindTitle(String title) {

    }

    @Override
    public int getContentCount() {
        // The count is fixed at 9, so the list shows nine identical sample rows whatever data is
        // set.
        return 9;
    }

    public MerchantViewHolder createMerchantViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater held by the base class; attachToParent is false because RecyclerView
        // attaches the holder's view itself.
        return new MerchantViewHolder(DataBindingUtil.inflate(inflater,
                R.layout.item_discount_merchant_list, parent, false));
    }

    public void onBindWrappedHolder(MerchantViewHolder holder, int position) {
        // Every position gets the same constant merchant name and title, and position is not read.
        holder.binding.setMerchantName("示例商铺");
        holder.binding.setTitle("活动名称:全场夏季上新8.8折欢迎选购");
    }

    public static class MerchantViewHolder extends BaseViewHolder {

        private DiscountMerchantListBinding binding;

        public MerchantViewHolder(ViewDataBinding viewBinding) {
            super(viewBinding.getRoot());
            // The cast holds because createMerchantViewHolder only passes bindings inflated from
            // item_discount_merchant_list.
            this.binding = (DiscountMerchantListBinding) viewBinding;
        }
    }
}
