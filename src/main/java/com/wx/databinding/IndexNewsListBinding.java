/*
 * Gives a news row typed access to its AutoSwitchTextView, found by id, inside a LinearLayout
 * root. No data is bound: setVariable stores nothing and executeBindings only clears the pending
 * bits, so the first pass leaves hasPendingBindings false.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.widget.AutoSwitchTextView;
import com.pridera.R;

public class IndexNewsListBinding extends ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.autoSwitchTextView to slot 1 of the two slots mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoSwitchTextView, 1);
    }
    // views
    private final LinearLayout container;

    public final AutoSwitchTextView autoSwitchTextView;
    private long dirtyFlags = -1L;

    public IndexNewsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Found by id rather than by tag, so unlike the container its tag is not cleared.
        this.autoSwitchTextView = (AutoSwitchTextView) bindings[1];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which makes hasPendingBindings true until the
                // next pass.
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // the viewModel variable is accepted but not bound in this layout
            if (348 != variableId) {
                variableSet = false;
            }
            return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static IndexNewsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root tag is not this layout's tag.
        if (!"layout/item_index_news_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexNewsListBinding(bindingComponent, view);
    }
}
