/*
 * Wraps the order operate goods list layout, whose only mapped view is the root and which has no
 * variables. The flags hold just the full-rebind bit, and executeBindings only clears them.
 * setVariable accepts no id, and onFieldChange reports no change.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds activity_order_operate_goods_list. Its views take no bound values; only the root is mapped.
 */
public class ActivityOrderOperateGoodsListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null because there are no includes and no views looked up by id; mapBindings
        // then fills only the single root slot.
        sViewsWithIds = null;
    }

    /** Bit 0x1: full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderOperateGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 given to super means no observed fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lone bit 0x1 only makes hasPendingBindings report true until the next pass
            // clears it.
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
        // The switch has no cases, so every id, with any value, returns false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock is the whole pass: there are no values to push to any view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityOrderOperateGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view with any other tag, or none, by throwing RuntimeException.
        if (!"layout/activity_order_operate_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderOperateGoodsListBinding(bindingComponent, view);
    }
}
