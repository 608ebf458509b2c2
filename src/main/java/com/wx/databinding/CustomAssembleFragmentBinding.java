/*
 * Captures a FlexboxLayout inside a ScrollView root for an assemble layout and binds no variables.
 * The public flexBoxLayout field is its only exposed view; executeBindings does nothing but clear
 * mDirtyFlags.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class CustomAssembleFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The flex box carries an id rather than a binding tag, so it is found by id at index 1
        // and keeps its tag.
        sViewsWithIds.put(R.id.flexBoxLayout, 1);
    }
    // views
    public final com.google.android.flexbox.FlexboxLayout flexBoxLayout;
    private final android.widget.ScrollView scrollContainer;

    public CustomAssembleFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.flexBoxLayout = (com.google.android.flexbox.FlexboxLayout) bindings[1];
        this.scrollContainer = (android.widget.ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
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

    public static CustomAssembleFragmentBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is used to ensure that only a specific view is bound

        if (!"layout/fragment_custom_assemble_0".equals(root.getTag())) {
           // A root with any other tag, or none, fails here before a binding is built.
           throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new CustomAssembleFragmentBinding(bindingComponent, root);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
