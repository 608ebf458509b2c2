/*
 * Binds a goods page made of a sort bar and a refreshing list. One sort value decides which of
 * three sort texts is marked selected. Three click listeners go, in order, to the default, sales
 * and price texts. Setters store a value and set its dirty bit, and executeBindings applies only
 * the groups whose own bit or the full-rebind bit is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the merchant goods page: the sort bar (default, sales, price; the chosen one is selected) and
 * the refreshing goods list.
 */
public class FragmentMerchantGoodsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the recycler view is placed by id, into slot 1. The three sort texts in slots 2 to
        // 4 are found by layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pridera.R.id.recyclerView, 1);
    }

    /** Bits: 0x1 viewModel, 0x2 onClickListener1, 0x4 onClickListener2, 0x8 onClickListener3, 0x10 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    public final com.pridera.refresh.RefreshRecyclerView recyclerView;

    private final android.widget.TextView defaultSortText;

    private final android.widget.TextView saleSortText;

    private final android.widget.TextView priceSortText;

    private com.wx.goods.search.MerchantGoodsFragment.SortType viewModel;

    private android.view.View.OnClickListener onClickListener1;

    private android.view.View.OnClickListener onClickListener2;

    private android.view.View.OnClickListener onClickListener3;

    public FragmentMerchantGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots are mapped: the root, the list and the three sort texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (com.pridera.refresh.RefreshRecyclerView) bindings[1];
        this.defaultSortText = (android.widget.TextView) bindings[2];
        this.defaultSortText.setTag(null);
        this.saleSortText = (android.widget.TextView) bindings[3];
        this.saleSortText.setTag(null);
        this.priceSortText = (android.widget.TextView) bindings[4];
        this.priceSortText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 0x10 is part of every mask in executeBindings, so this single
            // assignment forces all four groups.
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
        // An unknown id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        switch(variableId) {
            case 290 :
                setViewModel((com.wx.goods.search.MerchantGoodsFragment.SortType) variable);
                return true;
            case 626 :
                setOnClickListener1((android.view.View.OnClickListener) variable);
                return true;
            case 627 :
                setOnClickListener2((android.view.View.OnClickListener) variable);
                return true;
            case 628 :
                setOnClickListener3((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * A new sort value sets only bit 0x1. The next pass therefore updates the selection states and
     * leaves the listeners untouched.
     */
    public void setViewModel(com.wx.goods.search.MerchantGoodsFragment.SortType viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public com.wx.goods.search.MerchantGoodsFragment.SortType getViewModel() {
        return viewModel;
    }

    public void setOnClickListener1(android.view.View.OnClickListener onClickListener1) {
        this.onClickListener1 = onClickListener1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(626);
        super.requestRebind();
    }

    public void setOnClickListener2(android.view.View.OnClickListener onClickListener2) {
        this.onClickListener2 = onClickListener2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(627);
        super.requestRebind();
    }

    public void setOnClickListener3(android.view.View.OnClickListener onClickListener3) {
        this.onClickListener3 = onClickListener3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(628);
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
            // The flags are taken and cleared under the lock, so a setter that runs during this
            // pass marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Compares the value by reference against the enum constants, and both price directions
        // select the price text. For example, PriceDesc selects only priceSortText, Sale selects
        // only saleSortText, and null selects none of them.
        if ((dirtyFlags & 0x11L) != 0) {
            this.defaultSortText.setSelected(viewModel == com.wx.goods.search.MerchantGoodsFragment.SortType.Default); this.saleSortText.setSelected(viewModel == com.wx.goods.search.MerchantGoodsFragment.SortType.Sale); this.priceSortText.setSelected(viewModel == com.wx.goods.search.MerchantGoodsFragment.SortType.PriceAsc || viewModel == com.wx.goods.search.MerchantGoodsFragment.SortType.PriceDesc);
        }
        // A null listener removes the click handler from its text.
        if ((dirtyFlags & 0x12L) != 0) {
            this.defaultSortText.setOnClickListener(onClickListener1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.saleSortText.setOnClickListener(onClickListener2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.priceSortText.setOnClickListener(onClickListener3);
        }
    }

    public static FragmentMerchantGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for fragment_merchant_goods. Any other tag throws a
        // RuntimeException that shows the tag found.
        if (!"layout/fragment_merchant_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchantGoodsBinding(bindingComponent, view);
    }
}
