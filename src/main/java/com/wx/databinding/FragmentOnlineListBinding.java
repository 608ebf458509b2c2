/*
 * Binds a layout whose only view, a refreshable list, is also its root. There are no variables, so
 * the binding just exposes recyclerView and keeps the dirty-flag bookkeeping the base class
 * expects.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pridera.refresh.RefreshRecyclerView;

public class FragmentOnlineListBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;


    // views
    public final RefreshRecyclerView recyclerView;

    // runtime
    private long dirtyFlags = -1;

    public FragmentOnlineListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With no include map and no id map, the single slot is filled from tags alone, and slot 0
        // is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS);
        this.recyclerView = (RefreshRecyclerView) bindings[0];
        // Clearing the root's layout tag means a second bind() on the same view fails the tag
        // check.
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
            // 0x1 is the only bit this class ever uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as unhandled.
        boolean _done = false;
        return _done;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // There is nothing to push into views. The pass only clears the bits, so
        // hasPendingBindings turns false afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FragmentOnlineListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout, including one whose tag was
        // already cleared by an earlier bind.
        if (!"layout/fragment_online_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnlineListBinding(bindingComponent, view);
    }
}
