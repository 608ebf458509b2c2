/*
 * Holds the two views of the after-service list layout and binds no values to them. The
 * constructor finds the root LinearLayout and the RefreshRecyclerView once. setVariable and
 * onFieldChange reject every input, so invalidateAll is the only thing that marks work. Each pass
 * of executeBindings only takes and clears those bits.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class FragmentAfterServiceListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        // The recycler view is found by its id and stored at slot 1 of the bindings array. The
        // root sits at slot 0.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * Starts with all bits set, and the constructor narrows it to 0x1 through invalidateAll.
     * hasPendingBindings reports true until a pass clears it.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout rootLayout;


    public final RefreshRecyclerView recyclerView;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public FragmentAfterServiceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots cover the indexes 0 and 1 that the constructor reads. Only the root's tag is
        // cleared, because the recycler view was found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this. rootLayout = (LinearLayout) bindings[0];
        this. rootLayout.setTag(null);
        this. recyclerView = (RefreshRecyclerView) bindings[1];
        setRootTag(root);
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
            // Clearing the bits is all this pass does, so hasPendingBindings turns false after the
            // first rebind. It stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static FragmentAfterServiceListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, including a view with a null tag, raises a
        // RuntimeException instead of being bound.
        if (!"layout/fragment_after_service_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAfterServiceListBinding(bindingComponent, view);
    }
}
