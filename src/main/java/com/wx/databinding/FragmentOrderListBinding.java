/*
 * Binds a layout made of a single refreshable list at its root, with no variables. It only hands
 * the list to the hosting code and keeps the dirty bits the base class polls.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pridera.refresh.RefreshRecyclerView;

public class FragmentOrderListBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;


    // views
    public final RefreshRecyclerView recyclerView;

    // runtime
    private long dirtyFlags = -1;

    public FragmentOrderListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is filled, and only from tags, because both maps are null. Slot 0 receives the
        // root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS);
        this.recyclerView = (RefreshRecyclerView) bindings[0];
        // Once the root's tag is cleared, calling bind() again on this view throws.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for "everything needs binding".
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so false is returned for all of them.
        boolean _done = false;
        return _done;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the snapshot is the whole pass, and it is what lets hasPendingBindings
            // report false afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FragmentOrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check ties the view to this layout; a mismatched or null tag throws.
        if (!"layout/fragment_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderListBinding(bindingComponent, view);
    }
}
