/*
 * Wraps a layout whose root view is itself the RefreshRecyclerView. Nothing is bound to it, so the
 * class only locates that view and tracks whether a rebind is pending.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.wx.widget.RefreshRecyclerView;

public class FragmentCattleListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * With no id map, only the root view is collected, at slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            null;

    private long mDirtyFlags = -1L;

    // views
    public final RefreshRecyclerView recyclerView;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public FragmentCattleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this. recyclerView = (RefreshRecyclerView) bindings[0];
        this. recyclerView.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 pending, and the first executeBindings clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id with false, because this class keeps no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is the whole pass, since no value is written to the recycler view.
            mDirtyFlags = 0;
        }
    }

    public static FragmentCattleListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag names this layout, so a view from another layout, or one
        // with no tag, is never bound.
        if (!"layout/fragment_cattle_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCattleListBinding(bindingComponent, view);
    }
}
