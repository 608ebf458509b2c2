/*
 * Fills a goods row from a SampleGoodsBean, the row position and a click listener. Setters set
 * their bits and request a rebind: click 0x1, item 0x4, position 0x8, and 0x10 for a full refresh.
 * executeBindings snapshots and clears the mask, then updates the image, the texts and the price,
 * plus the clickable view's listener and visibility. Each of these updates runs only under its own
 * mask. The clickable view is shown only on the row at position 0.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class StoreConsumptionItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.wx.widget.PictureDraweeView imageView;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView priceText;
    private final android.widget.TextView clickableView;
    // variables
    private android.view.View.OnClickListener onItemClick;
    private com.wx.retrofit.bean.SampleGoodsBean item;
    private int position;

    public StoreConsumptionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, so edits inside the item show only after setItem is
        // called again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (com.wx.widget.PictureDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.clickableView = (android.widget.TextView) bindings[5];
        this.clickableView.setTag(null);
        setRootTag(root);
        // Bit 0x10 is included in every mask below, so the first pass sets every view, listener
        // and visibility.
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 175 :
                setOnItemClick((android.view.View.OnClickListener) variable);
                break;
            case 503 :
                setItem((com.wx.retrofit.bean.SampleGoodsBean) variable);
                break;
            case 68 :
                // The value is cast and unboxed to int, so it must be an Integer.
                setPosition((int) variable);
                break;
            case 69 :
                // accepted, but not bound in this layout
                break;
            default:
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnItemClick(android.view.View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    public void setItem(com.wx.retrofit.bean.SampleGoodsBean item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(503);
        super.requestRebind();
    }
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onItemClick = this.onItemClick;
        java.lang.CharSequence formatPrice = null;
        com.wx.retrofit.bean.SampleGoodsBean item = this.item;
        java.lang.String recordCover = null;
        boolean positionInteger0 = false;
        java.lang.String recordAttrNames = null;
        int position = this.position;
        java.lang.String recordName = null;
        java.lang.String recordPrice = null;
        int positionInteger0Integer8 = 0;

        // Mask 0x14 covers an item change or a full refresh. With a null item the title, spec,
        // cover and price stay null. The price is placed inside format_cattle and then passed
        // through TextFormat's color and size helpers.
        if ((dirtyFlags & 0x14L) != 0) {

                if (item != null) {
                    // read item.name
                    recordName = item.getTitle();
                    // read item.attrNames
                    recordAttrNames = item.getSpec();
                    // read item.cover
                    recordCover = item.getCover();
                    // read item.price
                    recordPrice = item.getPrice();
                }


                // read @string/format_cattle, coloured and resized
                formatPrice = com.wx.basic.TextFormat.sizeText(com.wx.basic.TextFormat.colorText(priceText.getResources().getString(R.string.format_cattle, recordPrice), -5921371, 1), 12, 1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read position == 0
                positionInteger0 = (position) == (0);
            // Bits 0x40 and 0x20 keep the position test only in the local mask.
            if((dirtyFlags & 0x18L) != 0) {
                if(positionInteger0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // For example, position 0 makes the view VISIBLE, while position 3 makes it GONE.
                positionInteger0Integer8 = positionInteger0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The image is loaded from the cover URL. titleText shows the spec and subtitleText
            // shows the title, so the two texts are not the same getters as the view names
            // suggest.
            com.wx.widget.PictureDraweeView.loadResizedPictureUrl(this.imageView, recordCover);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recordAttrNames);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, recordName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, formatPrice);
        }
        // The listener is reapplied only for a click change or a full refresh (0x11), whatever the
        // item or position.
        if ((dirtyFlags & 0x11L) != 0) {

            this.clickableView.setOnClickListener(onItemClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Visibility depends only on position or a full refresh (0x18), so changing the item
            // leaves it as it is.
            this.clickableView.setVisibility(positionInteger0Integer8);
        }
    }
    public static StoreConsumptionItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_store_consumption_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreConsumptionItemBinding(bindingComponent, view);
    }
}
