/*
 * Holds the root of a banner row that has no bound variables. setVariable rejects every id and no
 * field is observed. executeBindings only clears the dirty mask, so a rebind changes no view. The
 * constructor still clears the root tag and sets the root tag, so the row is recognised as bound.
 */
package com.wx.databinding;

import android.view.View;

public class SingleBannerItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final com.zhy.android.percent.support.PercentLinearLayout rootLayout;

    public SingleBannerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the only bit, 0x1; the pass that follows just resets the mask to zero.
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so any variable offered to this binding is reported as
        // unsupported.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static SingleBannerItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, otherwise binding fails with a RuntimeException.
        if (!"layout/item_single_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SingleBannerItemBinding(bindingComponent, view);
    }
}
