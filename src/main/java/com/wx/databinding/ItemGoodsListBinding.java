/*
 * Shows a goods item's name and price in two TextViews of a row. setGoodsItem, or setVariable with
 * id 635, stores the bean, sets dirty bit 0x1, notifies listeners and schedules a rebind;
 * executeBindings then reads the name and price from the bean. Only replacing the bean starts a
 * new pass, since onFieldChange reacts to nothing and the constructor registers no observed
 * fields.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one goods row: the name and price of the goods.
 */
public class ItemGoodsListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 goodsItem, 0x2 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView nameText;

    private final android.widget.TextView priceText;

    private com.wx.retrofit.bean.GoodsItemBean goodsItem;

    public ItemGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views are expected: the root, the name text and the price text, in that
        // index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only the full-rebind bit 0x2 is enough to make the 0x3 check in
            // executeBindings pass.
            mDirtyFlags = 0x2L;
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
            case 635 :
                // The cast throws ClassCastException if the id matches but the object is not a
                // GoodsItemBean.
                setGoodsItem((com.wx.retrofit.bean.GoodsItemBean) variable);
                return true;
        }
        return false;
    }

    public void setGoodsItem(com.wx.retrofit.bean.GoodsItemBean goodsItem) {
        // The bean is stored before the dirty bit is set, so the scheduled pass always sees the
        // new value.
        this.goodsItem = goodsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(635);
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
        // Mask 0x3 joins the goodsItem bit and the full-rebind bit; both texts are always
        // rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            // The getters are called only on a non-null bean, so a null bean sets both texts to
            // null instead of failing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, goodsItem == null ? null : goodsItem.getGoodsName()); android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, goodsItem == null ? null : goodsItem.getGoodsPrice());
        }
    }

    public static ItemGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from item_goods_list, whose root carries this tag.
        if (!"layout/item_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsListBinding(bindingComponent, view);
    }
}
