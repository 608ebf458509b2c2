/*
 * Holds the views of a layout made of a root LinearLayout and a RefreshRecyclerView, with no
 * variables bound. The root is mapped at slot 0 and the recycler by its id at slot 1. setVariable
 * rejects every id and executeBindings only clears the dirty bit, so a pass changes no view.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class FragmentNbuyLifeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    private final LinearLayout llRoot;

    public final RefreshRecyclerView mRecyclerView;
    private long mDirtyFlags = -1L;
    public FragmentNbuyLifeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, since nothing is bound.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // Located by id, so its tag is left in place; only llRoot's tag is cleared.
        this.mRecyclerView = (RefreshRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit is the only flag, because there are no variables.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id returns false, telling callers that no variable applies to this layout.
        switch (variableId) {
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentNbuyLifeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException showing the tag found when the root lacks
        // layout/fragment_nbuy_life_0.
        if (!"layout/fragment_nbuy_life_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNbuyLifeBinding(bindingComponent, view);
    }
}
