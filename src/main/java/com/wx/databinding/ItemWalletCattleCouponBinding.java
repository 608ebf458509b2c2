/*
 * Shows one cattle-coupon record in a row, with formatted order-number and coupon-count texts and
 * a click listener on the row. setItem and setClickListener store their values, mark bits 0x1 and
 * 0x2 in mDirtyFlags under the instance lock and request a rebind. executeBindings snapshots and
 * clears the flags, then updates the listener and the two texts separately depending on which bits
 * were set. The constructor ends with invalidateAll so that the first pass fills every view, and
 * bind only accepts a root tagged for item_wallet_cattle_coupon.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one cattle coupon row: the record's order number and coupon count, and a tap on the row.
 */
public class ItemWalletCattleCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 item, 0x2 clickListener, 0x4 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView orderText;

    private final android.widget.TextView countText;

    private com.wx.retrofit.bean.RecordItem item;

    private android.view.View.OnClickListener clickListener;

    public ItemWalletCattleCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views are mapped by binding tag: the root at 0, the order text at 1 and the count
        // text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderText = (android.widget.TextView) bindings[1];
        this.orderText.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After this, flags equal 0x4, which every mask in executeBindings includes, so all
            // three views are refreshed on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 444 :
                setItem((com.wx.retrofit.bean.RecordItem) variable);
                return true;
            case 392 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setItem(com.wx.retrofit.bean.RecordItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public com.wx.retrofit.bean.RecordItem getItem() {
        return item;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(392);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags inside the lock lets setters that run during the pass register
            // their changes for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x6 means a listener change or a full rebind, so an item-only change leaves the
        // row's listener untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // The mask 0x5 means an item change or a full rebind. setItem alone leaves the flags at
        // 0x1, so 0x1 & 0x6 = 0 skips the listener, while 0x1 & 0x5 = 0x1 rewrites both texts.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item sets the text to null. Otherwise the order number is passed as the
            // argument of a format string resource, which is read from the view's own resources.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderText, item == null ? null
                    : orderText.getResources().getString(com.pridera.R.string.format_order_number, item.getOrderSn()));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, item == null ? null
                    : countText.getResources().getString(com.pridera.R.string.format_cattle_coupon_count, item.getCouponsCount()));
        }
    }

    public static ItemWalletCattleCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag throws and reports the actual tag, which stops this binding from being
        // built on a view from another layout.
        if (!"layout/item_wallet_cattle_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWalletCattleCouponBinding(bindingComponent, view);
    }
}
