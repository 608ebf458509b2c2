/*
 * Binds the include_merchant_goods_filter layout, a row of three sort choices (default, sale,
 * price) whose selected state follows one SortType value. setSortOrder and three click-listener
 * setters each record a dirty bit and request a rebind. executeBindings compares the sort order
 * with each enum constant, marks the matching views selected, and gives the price label a right
 * drawable from TextFormat.getSortDrawable. The price choice counts as selected for both the
 * ascending and the descending order.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.goods.search.MerchantGoodsFragment;
import com.pridera.R;

public class IncludeMerchantGoodsFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 is sortOrder, 0x2 the price listener, 0x4 the sale listener, 0x8 the default
     * listener and 0x10 everything. 0x20 and 0x40 are added only to executeBindings' local copy.
     */
    private long mDirtyFlags = -1;

    private com.wx.goods.search.MerchantGoodsFragment.SortType sortOrder;

    private android.view.View.OnClickListener priceClickListener;

    private android.view.View.OnClickListener saleClickListener;

    private final LinearLayout defaultFilter;

    private android.view.View.OnClickListener defaultClickListener;

    private final LinearLayout priceFilter;

    private final TextView defaultView;

    private final TextView saleView;

    private final TextView priceView;

    public IncludeMerchantGoodsFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: 0 is the root default section, 1 the default label, 2 the sale
        // label, 3 the price section and 4 the price label. All five carry binding tags, so each
        // tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.defaultFilter = (LinearLayout) bindings[0];
        this.defaultFilter.setTag(null);
        this.defaultView = (TextView) bindings[1];
        this.defaultView.setTag(null);
        this.saleView = (TextView) bindings[2];
        this.saleView.setTag(null);
        this.priceFilter = (LinearLayout) bindings[3];
        this.priceFilter.setTag(null);
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
             mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch(variableId) {
            case 493 :
                setSortOrder((com.wx.goods.search.MerchantGoodsFragment.SortType) variable);
            break;
            case 395 :
                setPriceClickListener((android.view.View.OnClickListener) variable);
            break;
            case 445 :
                setSaleClickListener((android.view.View.OnClickListener) variable);
            break;
            case 142 :
                setDefaultClickListener((android.view.View.OnClickListener) variable);
            break;
            default:
            result = false;
        }
        return result;
    }


    public void setSortOrder(com.wx.goods.search.MerchantGoodsFragment.SortType sortOrder) {
        this.sortOrder = sortOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(493);
        super.requestRebind();
    }
    public void setPriceClickListener(android.view.View.OnClickListener priceClickListener) {
        this.priceClickListener = priceClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(395);
        super.requestRebind();
    }
    public void setSaleClickListener(android.view.View.OnClickListener saleClickListener) {
        this.saleClickListener = saleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(445);
        super.requestRebind();
    }
    public void setDefaultClickListener(android.view.View.OnClickListener defaultClickListener) {
        this.defaultClickListener = defaultClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(142);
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
        com.wx.goods.search.MerchantGoodsFragment.SortType sortOrder = this.sortOrder;
        android.view.View.OnClickListener priceClickListener = this.priceClickListener;
        android.view.View.OnClickListener saleClickListener = this.saleClickListener;
        android.view.View.OnClickListener defaultClickListener = this.defaultClickListener;
        boolean defaultViewSelected = false;
        boolean saleViewSelected = false;
        boolean priceAscSelected = false;
        boolean priceDescSelected = false;
        boolean priceViewSelected = false;
        Drawable priceViewDrawable = null;

        // 0x11 covers a new sort order or a full refresh. A null sortOrder makes every comparison
        // false, so no choice shows as selected.
        if ((dirtyFlags & 0x11l) != 0) {
            defaultViewSelected = sortOrder == MerchantGoodsFragment.SortType.Default;
            saleViewSelected = sortOrder == MerchantGoodsFragment.SortType.Sale;
            priceAscSelected = sortOrder == MerchantGoodsFragment.SortType.PriceAsc;
            if ((dirtyFlags & 0x11l) != 0) {
                // 0x40 marks an ascending price order and 0x20 any other order, so the descending
                // comparison below runs only when the ascending one has already failed.
                if (priceAscSelected) {
                        dirtyFlags |= 0x40l;
                } else {
                        dirtyFlags |= 0x20l;
                }
            }

            // the sort order's ordinal picks one of the four price icons
            priceViewDrawable = TextFormat.getSortDrawable((sortOrder != null) ? sortOrder.ordinal() : 0, android.databinding.DynamicUtil.getDrawableFromResource(this.priceView, R.drawable.ic_price_unselected), android.databinding.DynamicUtil.getDrawableFromResource(this.priceView, R.drawable.ic_price_unselected), android.databinding.DynamicUtil.getDrawableFromResource(this.priceView, R.drawable.ic_price_asc), android.databinding.DynamicUtil.getDrawableFromResource(this.priceView, R.drawable.ic_price_desc));
        }
        // Example: with PriceDesc, 0x20 is set and priceDescSelected becomes true, so
        // priceViewSelected is true through the second operand. With PriceAsc, the first operand
        // already gives true.
        if ((dirtyFlags & 0x20l) != 0) {
            priceDescSelected = sortOrder == MerchantGoodsFragment.SortType.PriceDesc;
        }
        if ((dirtyFlags & 0x11l) != 0) {
            priceViewSelected = priceAscSelected ? true : priceDescSelected;
        }
        // Each listener write tests its own bit or 0x10, for example 0x18 for the default label. A
        // null listener removes any earlier one.
        if ((dirtyFlags & 0x18l) != 0) {
            this.defaultView.setOnClickListener(defaultClickListener);
        }
        if ((dirtyFlags & 0x11l) != 0) {
            this.defaultView.setSelected(defaultViewSelected);
            this.saleView.setSelected(saleViewSelected);
            // The drawable and the three selected states are written only when the sort order or
            // the whole binding is stale, so a listener change leaves them as they were.
            TextViewBindingAdapter.setDrawableRight(this.priceView, priceViewDrawable);
            this.priceView.setSelected(priceViewSelected);
        }
        if ((dirtyFlags & 0x14l) != 0) {
            this.saleView.setOnClickListener(saleClickListener);
        }
        if ((dirtyFlags & 0x12l) != 0) {
            this.priceFilter.setOnClickListener(priceClickListener);
        }
    }
    /**
     * Throws a RuntimeException when the view's tag is not this layout's root tag.
     */
    public static IncludeMerchantGoodsFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/include_merchant_goods_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeMerchantGoodsFilterBinding(bindingComponent, view);
    }
}
