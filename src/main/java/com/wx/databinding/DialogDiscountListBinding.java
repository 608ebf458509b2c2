/*
 * Binds a dialog that has a scrolling list, a selected-state indicator and a confirm button, with
 * one variable: the confirm button's click listener. setListener sets bit 0x1, and invalidateAll
 * sets bit 0x2 for a full refresh. executeBindings marks the indicator selected only on a full
 * refresh and applies the listener when either bit is set. The recycler view is exposed publicly
 * so that callers can fill it.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.widget.MaxHeightRecyclerView;
import com.pridera.R;

public class DialogDiscountListBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings only resolves views from this layout.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    private long mDirtyFlags = -1;
    private OnClickListener listener;
    private final LinearLayout rootLayout;
    private final View selectedIndicator;
    private final TextView confirmButton;
    public final MaxHeightRecyclerView recyclerView;
    public DialogDiscountListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means this layout registers no observable fields.
        super(bindingComponent, root, 0);
        // Slots 0 to 2 are found by tag and slot 3, the recycler view, by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedIndicator = (View) bindings[1];
        this.selectedIndicator.setTag(null);
        this.confirmButton = (TextView) bindings[2];
        this.confirmButton.setTag(null);
        this.recyclerView = (MaxHeightRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2, the full-refresh bit.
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 116 is the only variable; any other id returns false.
            case 116 :
                setListener((OnClickListener) variable);
                break;
            default:
                variableSet = false;
            }
            return variableSet;
    }
    
    public void setListener(OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a notification never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OnClickListener listener = this.listener;

        // This runs only on a full refresh, and it always sets the indicator selected no matter
        // what any variable holds.
        if ((dirtyFlags & 0x2L) != 0) {
            this.selectedIndicator.setSelected(true);
        }
        // 0x3 covers a listener change (0x1) or a full refresh (0x2); a null listener is passed to
        // the button as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(listener);
        }
    }
    public static DialogDiscountListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_discount_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDiscountListBinding(bindingComponent, view);
    }
}
