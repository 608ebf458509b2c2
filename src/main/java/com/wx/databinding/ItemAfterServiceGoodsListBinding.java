/*
 * Binds one goods bean onto an after-service goods row: a picture, name, spec text, formatted
 * count and formatted price. setGoods stores the bean, sets bit 0x1 and requests a rebind. Bit 0x2
 * from invalidateAll() is the full refresh. Both bits fall under one mask, 0x3, so every pass
 * rewrites all five views together. The bean is not observed, so changes made inside it appear
 * only after setGoods or invalidateAll is called again.
 */
package com.wx.databinding;

import android.view.View;

import com.wx.retrofit.bean.AfterServiceGoodsBean;
import com.pridera.R;

public class ItemAfterServiceGoodsListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final com.wx.widget.PictureDraweeView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private AfterServiceGoodsBean mGoods;
    private long mDirtyFlags = -1;

    public ItemAfterServiceGoodsListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observable slots: the goods bean is held as a plain value and is never registered.
        super(bindingComponent, root, 0);
        // Six slots. The casts expect slot 0 to be a LinearLayout, slot 1 a PictureDraweeView and
        // slots 2 to 5 TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.wx.widget.PictureDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. Together with the goods bit 0x1 it forms the only mask
            // used, 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 18 is the only id accepted. A value that is not a AfterServiceGoodsBean fails the cast.
            case 18:
                setGoods((AfterServiceGoodsBean) variable);
                return true;
        }
        return false;
    }

    public void setGoods(AfterServiceGoodsBean Goods) {
        this.mGoods = Goods;
        synchronized (this) {
            // Setting any bean, or null, marks the whole row for rewriting, because 0x1 is part of
            // the only mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change reaches this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock keeps a setGoods call made during this pass
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gOODSCOUNTJavaLangStringValueOfGOODSCOUNT = null;
        java.lang.String gOODSPRICECATTLEGOODSPRICE = null;
        com.wx.retrofit.bean.AfterServiceGoodsBean goods = mGoods;
        java.lang.String goodsGoodsPrice = null;
        java.lang.String goodsGoodsPictureUrl = null;
        java.lang.String goodsGoodsCount = null;
        java.lang.String goodsGoodsName = null;
        java.lang.String goodsGoodsSpecsStr = null;

        // With a null bean all five values stay null, and the two format calls below still run
        // with those nulls as their arguments.
        if ((dirtyFlags & 0x3L) != 0) {
            if (goods != null) {
                // read goods.goodsPrice
                goodsGoodsPrice = goods.getGoodsPrice();
                // read goods.goodsCount
                goodsGoodsCount = goods.getGoodsCount();
                // read goods.goodsName
                goodsGoodsName = goods.getGoodsName();
                // read goods.goodsSpecsStr
                goodsGoodsSpecsStr = goods.getGoodsSpecsStr();
                // read goods.goodsPictureUrl
                goodsGoodsPictureUrl = goods.getGoodsPictureUrl();
            }


            // read String.valueOf(goods.goodsCount)
            gOODSCOUNTJavaLangStringValueOfGOODSCOUNT = String.valueOf(goodsGoodsCount);
            // read @string/format_cattle
            gOODSPRICECATTLEGOODSPRICE = mboundView5.getResources().getString(R.string.format_cattle, goodsGoodsPrice);
            // read @string/format_count
            gOODSCOUNTJavaLangStringValueOfGOODSCOUNT = mboundView4.getResources().getString(R.string.format_count, gOODSCOUNTJavaLangStringValueOfGOODSCOUNT);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture goes through the widget's static loadPictureUrl helper with this view
            // and the URL, not through a setter on the view.
            com.wx.widget.PictureDraweeView.loadPictureUrl(this.mboundView1, goodsGoodsPictureUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, goodsGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, goodsGoodsSpecsStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gOODSCOUNTJavaLangStringValueOfGOODSCOUNT);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, gOODSPRICECATTLEGOODSPRICE);
        }
    }

    public static ItemAfterServiceGoodsListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted. Any other tag, or none, throws
        // RuntimeException.
        if (!"layout/item_after_service_goods_list_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ItemAfterServiceGoodsListBinding(bindingComponent, view);
    }

}
