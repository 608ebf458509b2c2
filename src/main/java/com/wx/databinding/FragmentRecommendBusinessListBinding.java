/*
 * Binds a layout whose root is a single refreshable list, with no variables. It just exposes that
 * list and keeps the dirty bit the base class checks.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pridera.refresh.RefreshRecyclerView;

public class FragmentRecommendBusinessListBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;


    // views
    public final RefreshRecyclerView recyclerView;

    // runtime
    private long dirtyFlags = -1;

    public FragmentRecommendBusinessListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Both maps are null, so the one slot is filled purely from tags, and slot 0 is the root
        // list.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS);
        this.recyclerView = (RefreshRecyclerView) bindings[0];
        // Clearing the layout tag on the root means bind() cannot succeed on this view a second
        // time.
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
            // 0x1 is the only dirty bit here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to set, so false is returned whatever the id.
        boolean _done = false;
        return _done;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing is bound to views. The pass only resets the bits so the binding reports no
            // pending work.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FragmentRecommendBusinessListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one already bound, is rejected with a
        // RuntimeException.
        if (!"layout/fragment_recommend_business_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecommendBusinessListBinding(bindingComponent, view);
    }
}
