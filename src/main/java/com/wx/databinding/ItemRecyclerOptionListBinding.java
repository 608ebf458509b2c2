/*
 * Shows a single String in the one TextView of a LinearLayout row, and exposes that TextView
 * publicly so that code holding the binding can reach it directly. setText, or setVariable with
 * the accepted id, sets dirty bit 0x1, and invalidateAll sets 0x2. Both request a rebind, and
 * executeBindings, after taking and zeroing the flags under the object lock, copies the stored
 * text into the view.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemRecyclerOptionListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    /**
     * This is public, so callers can change the view outside the binding. The next pass that sees
     * the 0x1 or 0x2 bit overwrites its text again.
     */
    public final TextView textView;
    private String text;
    /**
     * Dirty bits: 0x1 means new text and 0x2 means a full rebind, and both are read and written
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    
    public ItemRecyclerOptionListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two tagged views are mapped: the root LinearLayout at index 0 and the TextView at index
        // 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.textView = (TextView)bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 still satisfies the 0x3 test, so construction always ends
                // with one full pass.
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
            case 527 :
                setText((String) variable);
                return true;
        }
        // Unknown ids return false, so the variable is left for another layout.
        return false;
    }

    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        // Only schedules the pass, and executeBindings does the actual write.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setText during the pass sets 0x1 again and causes
            // one more pass.
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            // The text, possibly null, goes to the TextView through the standard text adapter.
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    public static ItemRecyclerOptionListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not name this layout, including a null tag.
        if (!"layout/item_recycler_option_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecyclerOptionListBinding(bindingComponent, view);
    }
}
