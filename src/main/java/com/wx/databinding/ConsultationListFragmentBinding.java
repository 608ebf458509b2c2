/*
 * Captures a refreshable recycler view inside a linear container for a consultation list layout
 * and binds no variables. The constructor maps the two views and invalidates, and executeBindings
 * just clears mDirtyFlags, so the public recyclerView field is the only thing callers get from
 * this binding.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class ConsultationListFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list carries an id rather than a binding tag, so it is found by id at index 1 and
        // its tag is kept.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    private final android.widget.LinearLayout listContainer;
    public final com.wx.widget.RefreshRecyclerView recyclerView;

    public ConsultationListFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listContainer = (android.widget.LinearLayout) bindings[0];
        this.listContainer.setTag(null);
        this.recyclerView = (com.wx.widget.RefreshRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Marks the binding dirty so hasPendingBindings reports true until the next pass
                // clears it.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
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
    }

    public static ConsultationListFragmentBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is used to ensure that only a specific view is bound

        if (!"layout/fragment_consultation_list_0".equals(root.getTag())) {
           // A root with any other tag, or none, fails here before a binding is built.
           throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new ConsultationListFragmentBinding(bindingComponent, root);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
