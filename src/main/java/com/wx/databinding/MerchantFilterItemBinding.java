/*
 * Binds a filter option row: a name and a description read from a MerchantFilterItem, plus a
 * selected state applied to the root layout. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind; here 0x1 is selected, 0x2 is the filter and 0x4 is full
 * refresh. executeBindings takes and clears the bits under the lock. It reads the filter's two
 * strings only when the filter bit or 0x4 is set, and then updates just the views those bits
 * cover.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.MerchantFilterItem;

public class MerchantFilterItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private MerchantFilterItem filter;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView nameView;
    private final TextView descView;
    private boolean selected;

    public MerchantFilterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views are collected by tag: the root at 0, the name at 1 and the description at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.descView = (TextView) bindings[2];
        this.descView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The full-refresh bit is 0x4 here, so each mask checked in executeBindings includes
            // it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * ID 314 takes a MerchantFilterItem and 463 a Boolean. Any other ID returns false. A null value
     * for 463 throws when it is unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 314 :
                setFilter((MerchantFilterItem) variable);
                break;
            case 463 :
                setSelected((Boolean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The super constructor is given zero observed fields, so field changes never lead to a rebind
     * here; only the setters and invalidateAll do.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    public void setFilter(MerchantFilterItem filter) {
        this.filter = filter;
        synchronized(this) {
         mDirtyFlags |= 0x2L;
        }
        // Listeners of ID 314 are told before the rebind is requested. The views themselves only
        // change later, in executeBindings.
        notifyPropertyChanged(314);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
         // Selected owns bit 0x1 in this class, the reverse of the order the fields are declared
         // in.
         mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock hands any later setter bits to the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String filterFilterDesc = null;
        boolean selected = this.selected;
        java.lang.String filterFilterName = null;
        com.wx.retrofit.bean.MerchantFilterItem filter = this.filter;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null filter leaves both strings null, so both text views are set to null
                // instead of keeping their old text.
                if (filter != null) {
                    // read filter.filterDesc
                    filterFilterDesc = filter.getFilterDesc();
                    // read filter.filterName
                    filterFilterName = filter.getFilterName();
                }
        }
        // batch bindings
        if ((dirtyFlags & 0x5L) != 0) {
         // Mask 0x5 means selected or full refresh. The selected state goes on the whole row, not
         // on a child view.
         this.rootLayout.setSelected(selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {
         TextViewBindingAdapter.setText(this.nameView, filterFilterName);
         TextViewBindingAdapter.setText(this.descView, filterFilterDesc);
        }

        // end batch
    }
        public static MerchantFilterItemBinding bind(View view, DataBindingComponent bindingComponent) {
            // Any other tag on the root, including null, throws before the constructor runs.
            if (!"layout/item_merchant_filter_list_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new MerchantFilterItemBinding(bindingComponent, view);
        }
}
