/*
 * Wraps a row whose layout binds only its root LinearLayout. The constructor maps that one view,
 * clears its tag and requests a full rebind; executeBindings() then only takes and clears the
 * flags.
 */
package com.wx.databinding;

import android.view.View;

/**
 * This layout has no variables. The only dirty bit is 0x1 from invalidateAll(), and there is nothing
 * to push to the views.
 */
public class ItemOrderOperateGoodsListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public ItemOrderOperateGoodsListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sBindingComponent, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        // Sets 0x1, so hasPendingBindings() reports true until the next pass.
        synchronized(this) {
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
        // Every id is rejected, so a caller trying to set any variable on this binding gets false.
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
            // Clearing the flags is the whole pass; afterwards hasPendingBindings() returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemOrderOperateGoodsListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than "layout/item_order_operate_goods_list_0" throws a
        // RuntimeException.
        if (!"layout/item_order_operate_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderOperateGoodsListBinding(bindingComponent, view);
    }
}
