/*
 * Shows one goods item: a picture loaded from the bean's picture URL and the bean's name in a text
 * view. setGoods() stores the bean and marks bit 0x1, and invalidateAll() marks 0x2.
 * executeBindings() takes and clears the flags, then reads both values from the bean and applies
 * them when either bit is set. A null bean binds a null URL and null text.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.wx.retrofit.bean.GoodsBean;
import com.wx.widget.PictureDraweeView;

public class CustomGoodsItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private GoodsBean goods;
    /**
     * -1 sets every bit until the constructor's invalidateAll() replaces it with 0x2; bit 0x1 is
     * the goods bean.
     */
    private long mDirtyFlags = -1;
    private final com.zhy.android.percent.support.PercentLinearLayout root;
    private final com.wx.widget.PictureDraweeView picture;
    private final android.widget.TextView nameView;

    public CustomGoodsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the root layout, 1 the picture and 2 the name view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (com.zhy.android.percent.support.PercentLinearLayout)bindings[0];
        this.root.setTag(null);
        this.picture = (com.wx.widget.PictureDraweeView)bindings[1];
        this.picture.setTag(null);
        this.nameView = (android.widget.TextView)bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x2 and drops any pending goods bit. The 0x3 mask in executeBindings() still covers it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean a pass is still due. The check shares the lock with setGoods() and
        // invalidateAll().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 132 :
            setGoods((GoodsBean) variable);
            return true;
        }
        return false;
    }

    /**
     * The bean itself is not observed. Changes made to it later reach the views only after another
     * setGoods() or invalidateAll().
     */
    public void setGoods(GoodsBean goods) {
        this.goods = goods;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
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
        // Both start null, so a null bean leaves them null.
        java.lang.String goodsNameGetName = null;
        java.lang.String goodsGoodsPictureUrl = null;
        GoodsBean goods = this.goods;

        if ((dirtyFlags & 0x3L) != 0) {
                if (goods != null) {
                    // read goods.goodsName
                    goodsNameGetName = goods.getGoodsName();
                    // read goods.goodsPictureUrl
                    goodsGoodsPictureUrl = goods.getGoodsPictureUrl();
                }
        }
        // Uses the same 0x3 mask as the read above, so the views are written exactly when the
        // values were just read. For example, 0x1 from setGoods() gives 0x1 & 0x3 = 0x1, and both
        // views update.
        if ((dirtyFlags & 0x3L) != 0) {
            PictureDraweeView.loadPictureUrl(this.picture, goodsGoodsPictureUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, goodsNameGetName);
        }
    }
    /**
     * Rejects any view whose tag is not this layout's tag, including an untagged view.
     */
    public static CustomGoodsItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_custom_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomGoodsItemBinding(bindingComponent, view);
    }
}
