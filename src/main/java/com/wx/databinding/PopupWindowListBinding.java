/*
 * Wraps a popup list layout made of a linear root and a height-limited recycler view that is found
 * by id. It has no variables and no bound expressions, so executeBindings() only takes and clears
 * the dirty flags. invalidateAll() still sets bit 0x1, so hasPendingBindings() reports true until
 * that pass runs.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.widget.MaxHeightRecyclerView;
import com.pridera.R;

public class PopupWindowListBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The recycler view is located through its id and stored in slot 1 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    private long dirtyFlags = -1;
    public final MaxHeightRecyclerView recyclerView;
    private final LinearLayout rootLayout;

    public PopupWindowListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: the tagged root at 0 and the id-located list at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Unlike the root, this view gets no setTag(null) call, because it was found through its
        // id.
        this.recyclerView = (MaxHeightRecyclerView) bindings[1];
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
        // Clearing the flags is the pass's only effect; it is what turns hasPendingBindings()
        // false again after invalidateAll().
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PopupWindowListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs from the expected layout tag, including a null tag, throws
        // RuntimeException.
        if (!"layout/popup_window_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWindowListBinding(bindingComponent, view);
    }

}
