/*
 * Maps a favourite-goods row's root and three text views and fills them from a MerchantGoods and a
 * click listener. The setters record a dirty bit and request a rebind. executeBindings clears the
 * flags under the lock, reads name and price only when the item bit or the full-rebind bit is
 * dirty, and reattaches the listener to the third text view when its bit is dirty. The superclass
 * observes no fields, so changing a goods object in place shows nothing until setItem is called
 * again.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one favourite goods row: the goods' name and price, and a remove view whose tap
 * (clickListener) asks to remove it; a tap elsewhere on the row is the list's item click.
 */
public class FavoriteGoodsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no includes and no id lookups, all four views are found by their binding tags and
        // land in slots 0 to 3.
        sViewsWithIds = null;
    }

    /** Bits: 0x1 item, 0x2 clickListener, 0x4 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView mboundView1;

    private final android.widget.TextView mboundView2;

    private final android.widget.TextView mboundView3;

    private com.wx.retrofit.bean.MerchantGoods item;

    private android.view.View.OnClickListener clickListener;

    public FavoriteGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 4 matches the root plus the three text views tagged in the row.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
                // Unknown ids return false, and a value of the wrong type throws
                // ClassCastException at the cast.
                setItem((com.wx.retrofit.bean.MerchantGoods) variable);
                return true;
            case 392 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setItem(com.wx.retrofit.bean.MerchantGoods item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under the same id as the setVariable case that routes here.
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public com.wx.retrofit.bean.MerchantGoods getItem() {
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
            // Reading and zeroing the flags under one lock keeps a setter that runs after this
            // point from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both stay null unless item is set, so a null item clears the name view.
        java.lang.String itemName = null;
        java.lang.String itemPrice = null;
        // 0x5 is item's 0x1 plus the full-rebind 0x4. A call to setClickListener alone leaves 0x2,
        // which skips this block and keeps the texts.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemName = item.getName();
                itemPrice = item.getPrice();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            // The price is inserted as the argument of the format_money string resource. With a
            // null item, null is passed as that argument rather than the view being skipped.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(com.pridera.R.string.format_money, itemPrice));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is the listener bit plus the full-rebind bit, and a null listener is passed
            // through to setOnClickListener.
            this.mboundView3.setOnClickListener(clickListener);
        }
    }

    public static FavoriteGoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the row carries item_favorite_goods_list's root tag.
        if (!"layout/item_favorite_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoriteGoodsItemBinding(bindingComponent, view);
    }
}
