/*
 * Shows one search-history String in a layout whose root is itself the only TextView. setText, or
 * setVariable with the accepted id, stores the text and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings swaps the flags to zero under the object lock and writes the text if either
 * bit was set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemSearchHistoryListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView textView;
    private String text;
    /**
     * Dirty bits: 0x1 means new text and 0x2 means a full rebind. Both are handled under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    
    public ItemSearchHistoryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The TextView is the layout root, so one view is mapped, at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (TextView)bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment to 0x2 is enough, because the 0x3 mask treats it the same
                // as a text change.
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
        switch(variableId) {
            case 124 :
                setText((String) variable);
                return true;
        }
        // Other ids return false, so the caller knows this binding did not take the value.
        return false;
    }

    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        // Defers the view update to executeBindings through the scheduled rebind.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no observed object, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock, so a setter racing with the
            // pass still leaves a pending bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            // Null text is handed to the adapter unchanged.
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    public static ItemSearchHistoryListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root not inflated from this layout fails the tag check and throws.
        if (!"layout/item_search_history_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchHistoryListBinding(bindingComponent, view);
    }
}
