/*
 * Wraps a popup layout whose root holds a refresh list and exposes that list as a typed field. The
 * constructor clears the binding tags and calls invalidateAll(), which sets bit 0x1. The first
 * executeBindings() pass then clears the flags and disables the list. Only a later invalidateAll()
 * sets the bit again.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pridera.refresh.RefreshRecyclerView;

/**
 * Binding with no variables and no id lookups. Its only work in executeBindings() is disabling the list on a
 * full refresh.
 */
public class PopupStoreFilterSortBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starting at -1 marks the binding as dirty until the constructor's invalidateAll() narrows it
     * to 0x1.
     */
    private long dirtyFlags = -1;
    public final RefreshRecyclerView refreshRecyclerView;
    private final LinearLayout rootLayout;

    public PopupStoreFilterSortBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: the root at 0 and the list at 1. Both are found by binding tags,
        // since there is no id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshRecyclerView = (RefreshRecyclerView) bindings[1];
        this.refreshRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll() and executeBindings() use, so the
            // answer never sees a half-updated value.
            return dirtyFlags != 0;
        }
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The list starts disabled. If a caller enables it later, the next full refresh
            // disables it again.
            this.refreshRecyclerView.setEnabled(false);
        }
    }

    public static PopupStoreFilterSortBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs from the expected layout tag, including a null tag, throws
        // RuntimeException.
        if (!"layout/popup_store_filter_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupStoreFilterSortBinding(bindingComponent, view);
    }
}
