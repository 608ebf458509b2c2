/*
 * Wraps a popup layout made of a percent-based linear root and two refresh lists, and exposes both
 * lists as typed fields. It has no variables, so setVariable() returns false and onFieldChange()
 * has nothing to observe. The constructor clears the binding tags and calls invalidateAll(). Bit
 * 0x1 then makes executeBindings() disable both lists once, and only a later invalidateAll() does
 * so again.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pridera.refresh.RefreshRecyclerView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class PopupStoreFilterSpaceBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starting at -1 marks the binding as dirty until the constructor's invalidateAll() narrows it
     * to 0x1.
     */
    private long dirtyFlags = -1;
    public final RefreshRecyclerView topRecyclerView;
    public final RefreshRecyclerView bottomRecyclerView;
    private final PercentLinearLayout rootLayout;

    public PopupStoreFilterSpaceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: the root at 0, the top list at 1 and the bottom list at 2. All
        // three are found by binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topRecyclerView = (RefreshRecyclerView) bindings[1];
        this.topRecyclerView.setTag(null);
        this.bottomRecyclerView = (RefreshRecyclerView) bindings[2];
        this.bottomRecyclerView.setTag(null);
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
            // Reports pending work until executeBindings() clears the flag under this same lock.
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
        // Both lists share the one full-refresh bit, so they are always disabled together;
        // re-enabling either one lasts only until the next invalidateAll() pass.
        if ((dirtyFlags & 0x1L) != 0) {

            this.topRecyclerView.setEnabled(false);
            this.bottomRecyclerView.setEnabled(false);
        }
    }

    public static PopupStoreFilterSpaceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs from the expected layout tag, including a null tag, throws
        // RuntimeException.
        if (!"layout/popup_store_filter_space_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupStoreFilterSpaceBinding(bindingComponent, view);
    }
}
