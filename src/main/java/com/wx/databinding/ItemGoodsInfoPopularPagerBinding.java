/*
 * Fills a page of three goods cells, each from its own GoodsItemBean and click listener. Six
 * setters each set one bit, from 0x1 to 0x20. executeBindings checks each bit paired with the
 * full-rebind bit 0x40, so changing one slot redoes only that slot's name or listener. Names go
 * into the TextView of each cell, while listeners are attached to the cell's LinearLayout rather
 * than to the name view.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one page of popular goods: three cells, each with the goods name and a tap.
 */
public class ItemGoodsInfoPopularPagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 goodsOne, 0x2 goodsTwo, 0x4 goodsThree, 0x8 clickOne, 0x10 clickTwo, 0x20 clickThree, 0x40 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.LinearLayout goodsOneLayout;

    private final android.widget.TextView goodsOneName;

    private final android.widget.LinearLayout goodsTwoLayout;

    private final android.widget.TextView goodsTwoName;

    private final android.widget.LinearLayout goodsThreeLayout;

    private final android.widget.TextView goodsThreeName;

    private com.wx.retrofit.bean.GoodsItemBean goodsOne;

    private com.wx.retrofit.bean.GoodsItemBean goodsTwo;

    private com.wx.retrofit.bean.GoodsItemBean goodsThree;

    private android.view.View.OnClickListener clickOne;

    private android.view.View.OnClickListener clickTwo;

    private android.view.View.OnClickListener clickThree;

    /**
     * Maps seven slots: odd indexes hold the cell layouts and even indexes from 2 hold their name
     * views. invalidateAll then makes the first pass clear every name and listener.
     */
    public ItemGoodsInfoPopularPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.goodsOneLayout = (android.widget.LinearLayout) bindings[1];
        this.goodsOneLayout.setTag(null);
        this.goodsOneName = (android.widget.TextView) bindings[2];
        this.goodsOneName.setTag(null);
        this.goodsTwoLayout = (android.widget.LinearLayout) bindings[3];
        this.goodsTwoLayout.setTag(null);
        this.goodsTwoName = (android.widget.TextView) bindings[4];
        this.goodsTwoName.setTag(null);
        this.goodsThreeLayout = (android.widget.LinearLayout) bindings[5];
        this.goodsThreeLayout.setTag(null);
        this.goodsThreeName = (android.widget.TextView) bindings[6];
        this.goodsThreeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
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
            case 636 :
                setGoodsOne((com.wx.retrofit.bean.GoodsItemBean) variable);
                return true;
            case 637 :
                setGoodsTwo((com.wx.retrofit.bean.GoodsItemBean) variable);
                return true;
            case 638 :
                setGoodsThree((com.wx.retrofit.bean.GoodsItemBean) variable);
                return true;
            case 437 :
                setClickOne((android.view.View.OnClickListener) variable);
                return true;
            case 509 :
                setClickTwo((android.view.View.OnClickListener) variable);
                return true;
            case 639 :
                setClickThree((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 0x1 appears only in the 0x41 test, so only the first cell's name is redone.
     */
    public void setGoodsOne(com.wx.retrofit.bean.GoodsItemBean goodsOne) {
        this.goodsOne = goodsOne;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(636);
        super.requestRebind();
    }

    public void setGoodsTwo(com.wx.retrofit.bean.GoodsItemBean goodsTwo) {
        this.goodsTwo = goodsTwo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(637);
        super.requestRebind();
    }

    public void setGoodsThree(com.wx.retrofit.bean.GoodsItemBean goodsThree) {
        this.goodsThree = goodsThree;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(638);
        super.requestRebind();
    }

    /**
     * Bit 0x8 appears only in the 0x48 test, so only the first cell's listener is replaced.
     */
    public void setClickOne(android.view.View.OnClickListener clickOne) {
        this.clickOne = clickOne;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(437);
        super.requestRebind();
    }

    public void setClickTwo(android.view.View.OnClickListener clickTwo) {
        this.clickTwo = clickTwo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(509);
        super.requestRebind();
    }

    public void setClickThree(android.view.View.OnClickListener clickThree) {
        this.clickThree = clickThree;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(639);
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
        // Example: after setGoodsTwo, the flags are 0x2, so only the 0x42 test passes and cells
        // one and three keep their names. A null goods in a slot clears that slot's name.
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsOneName, goodsOne == null ? null : goodsOne.getGoodsName());
        }
        if ((dirtyFlags & 0x42L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsTwoName, goodsTwo == null ? null : goodsTwo.getGoodsName());
        }
        if ((dirtyFlags & 0x44L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsThreeName, goodsThree == null ? null : goodsThree.getGoodsName());
        }
        // A null listener is passed to setOnClickListener as it is, for each of the three cells.
        if ((dirtyFlags & 0x48L) != 0) {
            this.goodsOneLayout.setOnClickListener(clickOne);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.goodsTwoLayout.setOnClickListener(clickTwo);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.goodsThreeLayout.setOnClickListener(clickThree);
        }
    }

    /**
     * Throws RuntimeException naming the tag found unless the root carries the
     * item_goods_info_popular_pager layout tag.
     */
    public static ItemGoodsInfoPopularPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_goods_info_popular_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsInfoPopularPagerBinding(bindingComponent, view);
    }
}
