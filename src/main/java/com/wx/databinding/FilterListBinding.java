/*
 * Binds a String, filterName, to titleView inside a LinearLayout that also holds a RecyclerView.
 * The RecyclerView is found by its id and exposed as a public field for callers to configure; no
 * binding expression touches it. setFilterName sets bit 0x1 and invalidateAll sets 0x2, and each
 * requests a rebind. executeBindings clears the flags under the lock and sets the title when
 * either bit was set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.pridera.R;

public class FilterListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.recyclerView to index 2, so mapBindings puts the view with that id into
     * bindings[2]. Indexes 0 and 1 hold the root and titleView.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    private String filterName;
    private long mDirtyFlags = -1L;
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;

    public FilterListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Unlike the bound views, the RecyclerView's tag is left as it is.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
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

        // Mask 0x3 combines the filterName bit and the invalidate-all bit, so the first pass after
        // construction always sets the title, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, filterName);
        }
    }
    public static FilterListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_life_filter_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterListBinding(bindingComponent, view);
    }
}
