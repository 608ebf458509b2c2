/*
 * Shows one String in the TextView of a LinearLayout row. setText, or setVariable with the
 * accepted id, stores the value and sets dirty bit 0x1, and invalidateAll sets 0x2. Each setter
 * schedules a rebind, and executeBindings, after swapping the flags to zero under the object lock,
 * copies the text into the view if either bit was set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemSearchTypeListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private final TextView textView;
    private String text;
    /**
     * Dirty bits: 0x1 means new text and 0x2 means a full rebind. Both are tested by the 0x3 mask.
     */
    private long mDirtyFlags = -1L;
    
    public ItemSearchTypeListBinding(DataBindingComponent bindingComponent, View root) {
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
                // The assignment drops any pending 0x1, which is harmless because 0x2 leads to the
                // same text write.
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
        // Unrecognised ids return false, so the caller can tell the variable was not applied.
        return false;
    }

    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        // The rebind is scheduled, so the text reaches the view only when executeBindings runs.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered for observation, so field changes are never reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a setText made during the pass from being lost.
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            // The text is passed on as it is, null included.
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    public static ItemSearchTypeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, including an untagged one, throws before a binding
        // is created.
        if (!"layout/item_search_type_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchTypeListBinding(bindingComponent, view);
    }
}
