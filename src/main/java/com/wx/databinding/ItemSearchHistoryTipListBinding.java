/*
 * Sets the text of a single-TextView header from one boolean. When empty is true it shows the
 * no-history string, and otherwise the search-history heading. setEmpty, or setVariable with the
 * accepted id, stores the flag and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and zeroes the flags under the object lock, picks the resource and sets the text whenever
 * either bit is pending.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pridera.R;

public class ItemSearchHistoryTipListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView textView;
    /**
     * The default is false, so the first pass after construction shows the search-history heading
     * until setEmpty(true) is called.
     */
    private boolean empty;
    /**
     * Dirty bits: 0x1 means the flag changed and 0x2 means a full rebind. Both are read and
     * written under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    
    public ItemSearchHistoryTipListBinding(DataBindingComponent bindingComponent, View root) {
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
                // 0x2 lies inside the 0x3 mask, so the constructor's call guarantees the text is
                // resolved once.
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
            case 260 :
                // Casting to boolean unboxes the argument, so a null value throws a
                // NullPointerException.
                setEmpty((boolean) variable);
                return true;
        }
        // Any other id returns false, leaving the variable unbound.
        return false;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        synchronized(this) {
            // Example: setEmpty(true) makes the flags 0x1, so the next pass resolves the
            // no-history string.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero atomically, so a setEmpty during the pass sets 0x1
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historyTip = null;
        boolean empty = this.empty;

        if ((dirtyFlags & 0x3L) != 0) {

                if((dirtyFlags & 0x3L) != 0) {
                    if(empty) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }

                // read empty ? @string/no_search_history : @string/search_history
                historyTip = ((empty) ? (textView.getResources().getString(R.string.no_search_history)) : (textView.getResources().getString(R.string.search_history)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The string is looked up from the TextView's own resources in each pass, so it
            // follows the current configuration.
            TextViewBindingAdapter.setText(this.textView, historyTip);
        }
    }
    public static ItemSearchHistoryTipListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout, or one with a null tag, throws here.
        if (!"layout/item_search_history_tip_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchHistoryTipListBinding(bindingComponent, view);
    }
}
