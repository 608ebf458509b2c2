/*
 * Binds a layout whose only bound view is one RefreshRecyclerView, with no variables and no
 * observed fields, so a rebind only clears the dirty bits. bind() checks the root's tag, the
 * constructor maps the view and exposes it as recyclerView, and invalidateAll() requests the first
 * rebind.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.wx.widget.RefreshRecyclerView;

public class SettlementListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    public final RefreshRecyclerView recyclerView;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() first runs.
     */
    private long dirtyFlags = -1;
    public SettlementListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument 0 declares no observable slots, which is why onFieldChange() always
        // returns false.
        super(bindingComponent, root, 0);
        // mapBindings fills a one-slot array from the tagged view under root. There are no
        // includes and no id map, so slot 0 is the only entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.recyclerView = ((RefreshRecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be applied.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the pending bindings to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit set while the views are
            // being bound is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static SettlementListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals() returns false for a null tag, so a root with no tag also throws, with null in
        // the message.
        if (!"layout/fragment_settlement_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettlementListBinding(bindingComponent, view);
    }
}
