/*
 * Fills one zero-buy row from three separately set strings (title, price, rebate) and a row click
 * listener. Each of the four setters stores its value, sets its own bit (0x1 to 0x8) in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings then checks each bit
 * against the full-rebind bit 0x10, so one changed value only updates its own view. invalidateAll
 * in the constructor makes the first pass fill all four, and bind requires the item_zero_buy_list
 * tag on the root.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one zero-buy row: title, price, rebate and a tap on the row.
 */
public class ItemZeroBuyListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 title, 0x2 price, 0x4 rebate, 0x8 onClick, 0x10 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView titleText;

    private final android.widget.TextView priceText;

    private final android.widget.TextView rebateText;

    private java.lang.String title;

    private java.lang.String price;

    private java.lang.String rebate;

    private android.view.View.OnClickListener onClick;

    public ItemZeroBuyListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four views are mapped by binding tag: the root at 0, then the title, price and rebate
        // texts at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.rebateText = (android.widget.TextView) bindings[3];
        this.rebateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full rebind is bit 0x10 here because four variables use bits 0x1 to 0x8, and every
            // mask in executeBindings includes 0x10.
            mDirtyFlags = 0x10L;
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
        // Each id is routed to its matching setter, and an unknown id returns false so the caller
        // can tell it was not handled.
        switch(variableId) {
            case 527 :
                setTitle((java.lang.String) variable);
                return true;
            case 81 :
                setPrice((java.lang.String) variable);
                return true;
            case 644 :
                setRebate((java.lang.String) variable);
                return true;
            case 129 :
                setOnClick((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setPrice(java.lang.String price) {
        this.price = price;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public void setRebate(java.lang.String rebate) {
        this.rebate = rebate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(644);
        super.requestRebind();
    }

    public void setOnClick(android.view.View.OnClickListener onClick) {
        this.onClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(129);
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
            // The flags are taken and zeroed under the lock, so a setter that runs mid-pass sets
            // its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs one variable bit with full rebind 0x10. For example, setPrice alone
        // leaves flags 0x2: 0x2 & 0x11 = 0 skips the title, and 0x2 & 0x12 = 0x2 updates the
        // price.
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // A price change (bit 0x2) or a full rebind updates only the price text.
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
        }
        // The rebate text follows bit 0x4 or a full rebind, so it stays independent of the title
        // and price updates.
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rebateText, rebate);
        }
        // 0x18 combines onClick (0x8) and full rebind (0x10), so the listener is re-applied only
        // when it was set or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
    }

    public static ItemZeroBuyListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A wrong tag throws and shows the tag found, so this binding is never built on a view
        // inflated from another layout.
        if (!"layout/item_zero_buy_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemZeroBuyListBinding(bindingComponent, view);
    }
}
