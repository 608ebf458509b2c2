/*
 * Shows one row from a MerchantGoods value: the goods name goes into mboundView1, and the
 * clickHandler listener is attached to mboundView2. setGoods and setClickHandler each store a
 * value and set bit 0x1 or 0x2. executeBindings later applies the marked values, and the
 * full-rebind bit 0x4 set by invalidateAll makes it apply both.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one favourite store row: the store's name, and a remove view whose tap (clickHandler)
 * asks to remove it; a tap elsewhere on the row is the list's item click.
 */
public class ItemFavoriteStoreListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 goods, 0x2 clickHandler, 0x4 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView mboundView1;

    private final android.widget.TextView mboundView2;

    private com.wx.retrofit.bean.MerchantGoods goods;

    private android.view.View.OnClickListener clickHandler;

    /**
     * Maps three views, clears their tags and calls invalidateAll, so the first pass writes a null
     * name and a null listener until values are set.
     */
    public ItemFavoriteStoreListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
            case 363 :
                setGoods((com.wx.retrofit.bean.MerchantGoods) variable);
                return true;
            case 234 :
                setClickHandler((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1, which only the name test checks, so the listener is left as it is.
     */
    public void setGoods(com.wx.retrofit.bean.MerchantGoods goods) {
        this.goods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    /**
     * Returns the last goods set, whether or not a pass has shown it yet.
     */
    public com.wx.retrofit.bean.MerchantGoods getGoods() {
        return goods;
    }

    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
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
        // Starts as null, so a null goods clears the name text instead of throwing.
        java.lang.String goodsName = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (goods != null) {
                goodsName = goods.getName();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, goodsName);
        }
        // Attaches the listener only to mboundView2; this binding gives the root row no listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(clickHandler);
        }
    }

    /**
     * Throws RuntimeException naming the tag found unless the root carries the
     * item_favorite_store_list layout tag.
     */
    public static ItemFavoriteStoreListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_favorite_store_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFavoriteStoreListBinding(bindingComponent, view);
    }
}
