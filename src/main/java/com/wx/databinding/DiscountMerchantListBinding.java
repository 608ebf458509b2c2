/*
 * Binds a merchant row by writing two plain strings, merchantName and title, into two text views
 * under a percent-based linear layout root. Bit 0x2 tracks merchantName, bit 0x1 tracks title and
 * bit 0x4 asks for a full refresh. Each setter sets its bit and requests a rebind, and
 * executeBindings clears the flags and rewrites just the affected views. No observable object is
 * registered, so updates arrive only through the setters.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class DiscountMerchantListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final com.zhy.android.percent.support.PercentLinearLayout rootLayout;
    // variables
    private String merchantName;
    private String title;
    // views
    private final android.widget.TextView merchantNameText;
    private final android.widget.TextView titleText;
    // 0x1 title, 0x2 merchantName, 0x4 everything
    private long dirtyFlags = -1L;


    public DiscountMerchantListBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: index 1 is the merchant name view and index 2 the title view,
        // both found by binding tag.
        super(bindingComponent, root, 0);Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];rootLayout.setTag(null);merchantNameText = (android.widget.TextView) bindings[1];merchantNameText.setTag(null);titleText = (android.widget.TextView) bindings[2];titleText.setTag(null);setRootTag(root);invalidateAll();}
    public void invalidateAll() {
        synchronized(this) {
           dirtyFlags = 0x4;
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
        // Id 527 routes to the merchant name and id 124 to the title; any other id is refused with
        // false.
        switch(variableId) {
            case 527 :
                setMerchantName((String) variable);
                break;
            case 124 :
                setTitle((String) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName; 
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title; 
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(124);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleJava = null;
        String merchantNameJava = null;

        titleJava = title;
        merchantNameJava = merchantName;

        // 0x6 means merchantName or everything, and 0x5 means title or everything. A lone setTitle
        // leaves 0x1, which skips the first block and runs the second.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(merchantNameText, merchantNameJava);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(titleText, titleJava);
        }
    }
    public static DiscountMerchantListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's, so a wrong view never reaches the
        // constructor.
        if (!"layout/item_discount_merchant_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscountMerchantListBinding(bindingComponent, view);
    }
}
