/*
 * Binds a single delete click listener to the text view of a search-history row. The setter
 * records the listener, sets bit 0x1 and requests a rebind. executeBindings reapplies the listener
 * whenever that bit or the full-rebind bit 0x2 is set. No text value is bound here.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemCleanSearchHistoryListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView historyText;
    // variables
    private View.OnClickListener deleteClickListener;
    /**
     * Bit layout: 0x1 delete listener, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCleanSearchHistoryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root layout at 0 and the history text at 1, matched by their binding
        // tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyText = (TextView) bindings[1];
        this.historyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // binding variable ids
        switch(variableId) {
            // Any other id returns false, meaning this binding has no such variable.
            case 102 :
                setDeleteClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setDeleteClickListener(View.OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only the setter can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener deleteClickListener = this.deleteClickListener;


        // The click target is the whole history text; a null listener removes the previous one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.historyText.setOnClickListener(deleteClickListener);
        }
    }
    public static ItemCleanSearchHistoryListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root that was not inflated from this layout.
        if (!"layout/item_clean_search_history_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCleanSearchHistoryListBinding(bindingComponent, view);
    }
}
