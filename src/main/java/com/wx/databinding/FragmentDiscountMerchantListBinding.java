/*
 * Binds a layout that consists only of a RefreshRecyclerView at its root. It declares no
 * variables, so its only state is the dirty flag that tracks whether a rebind pass is still
 * pending.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pridera.refresh.RefreshRecyclerView;

public class FragmentDiscountMerchantListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RefreshRecyclerView recyclerView;
    /**
     * The initial -1 is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1l;

    public FragmentDiscountMerchantListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are no includes and no ids, so slot 0 of the one-element result is the root
        // recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RefreshRecyclerView) bindings[0];
        // The root's binding tag is only needed for mapping, so it is cleared here.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1l;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id gets false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and afterwards hasPendingBindings reports false
        // until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static FragmentDiscountMerchantListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout. Any other tag, or none, throws.
        if (!"layout/fragment_discount_merchant_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDiscountMerchantListBinding(bindingComponent, view);
    }
}
