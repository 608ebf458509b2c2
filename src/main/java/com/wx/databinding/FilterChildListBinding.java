/*
 * Binds one String, filterName, to the single TextView that is the root of the
 * item_life_filter_child_list layout. setFilterName stores the value, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings then takes and clears the flags under
 * the object lock and sets the text only when one of those bits was set. bind checks the root
 * view's tag before building the binding.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FilterChildListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private String filterName;
    /**
     * The initial -1L has every bit set, so hasPendingBindings is already true before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.TextView textView;

    public FilterChildListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 527 is handled, the same id setFilterName reports to notifyPropertyChanged. A
        // non-String value throws ClassCastException, and any other id returns false.
        switch(variableId) {
            case 527 :
                setFilterName((String) variable);
                return true;
        }
        return false;
    }

    public void setFilterName(String FilterName) {
        this.filterName = FilterName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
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
        java.lang.String filterName = this.filterName;

        // Mask 0x3 joins the filterName bit and the invalidate-all bit. A null name is passed
        // straight to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, filterName);
        }
    }
    public static FilterChildListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_life_filter_child_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterChildListBinding(bindingComponent, view);
    }
}
