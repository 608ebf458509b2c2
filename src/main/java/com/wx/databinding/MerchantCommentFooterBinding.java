/*
 * Binds a footer layout whose root is a FrameLayout and which declares no variables. setVariable
 * rejects every id, and executeBindings only reads and clears the dirty flags. What remains is
 * mapping the root view, checking the tag in bind, and the pending-binding bookkeeping that
 * hasPendingBindings reports.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class MerchantCommentFooterBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout rootLayout;

    public MerchantCommentFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Once executeBindings clears it, hasPendingBindings returns
                // false until invalidateAll is called again.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static MerchantCommentFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_life_merchant_info_comment_footer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantCommentFooterBinding(bindingComponent, view);
    }
}
