/*
 * Shows a MerchantItemBean's name and address in two TextViews and attaches a click listener to
 * the address view only. setMerchant and setClickListener, or setVariable with ids 317 and 392,
 * store a value, set its dirty bit, notify listeners and schedule a rebind. executeBindings
 * rewrites the texts when the merchant bit or the full-rebind bit 0x4 is set, and the listener
 * when its own bit or 0x4 is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one store row: the merchant's name, and its address, whose tap (clickListener) opens the
 * map; a tap elsewhere on the row is the list's item click.
 */
public class ItemStoreListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 merchant, 0x2 clickListener, 0x4 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView mboundView1;

    private final android.widget.TextView mboundView2;

    private com.wx.retrofit.bean.MerchantItemBean merchant;

    private android.view.View.OnClickListener clickListener;

    public ItemStoreListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views: the root, the name text at index 1 and the address text at index 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks, so the first pass after construction writes both texts and the
            // listener.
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
            // An unknown id returns false and leaves both variables as they were.
            case 317 :
                setMerchant((com.wx.retrofit.bean.MerchantItemBean) variable);
                return true;
            case 392 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setMerchant(com.wx.retrofit.bean.MerchantItemBean merchant) {
        this.merchant = merchant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    public com.wx.retrofit.bean.MerchantItemBean getMerchant() {
        // Returns the stored bean, which may not be on screen yet if a rebind is pending.
        return merchant;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both locals start as null, so a null merchant blanks both texts instead of throwing.
        java.lang.String merchantName = null;
        java.lang.String address = null;
        // Mask 0x5 is the merchant bit plus full rebind; for example, flags of 0x2 from
        // setClickListener alone leave the texts as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            if (merchant != null) {
                merchantName = merchant.getMerchantName();
                address = merchant.getAddress();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, merchantName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, address);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the address view gets the listener; a null listener clears any earlier one.
            this.mboundView2.setOnClickListener(clickListener);
        }
    }

    public static ItemStoreListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not item_store_list's.
        if (!"layout/item_store_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoreListBinding(bindingComponent, view);
    }
}
