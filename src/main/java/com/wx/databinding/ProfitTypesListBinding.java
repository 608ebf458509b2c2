/*
 * Binds one ProfitTypeOption onto a single CheckBox, setting both its text and its checked state.
 * This is the only binding here that observes its item. The super call reserves one local field,
 * and setItem registers the new item in slot 0 before storing it. Change events from that item
 * come back through onFieldChange to onItemChanged, which sets dirty bit 0x1. A later rebind then
 * reads the current profit type and checked state again.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import com.wx.retrofit.bean.ProfitTypeOption;

public class ProfitTypesListBinding extends android.databinding.ViewDataBinding {
    public final CheckBox checkBox;

    private ProfitTypeOption item;

    public ProfitTypesListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 1 is the number of observed local fields, matching the single slot 0 that
        // setItem registers.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The layout's root view is itself the CheckBox, so index 0 is both the root and the only
        // bound view.
        this.checkBox = (CheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 402 is the item's variable id; for any other id, setVariable returns false.
            case 402:
                setItem((ProfitTypeOption) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(ProfitTypeOption item) {
        // The 0 here is the localFieldId that onFieldChange(int, Object, int) routes to onItemChanged. It is
        // passed before the item field is replaced.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(402);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the registered item, is routed on; events for any other slot return false
        // and leave the flags alone.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ProfitTypeOption) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(ProfitTypeOption item, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty; any other field id returns false, so such
            // changes do not trigger a rebind.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true lets the base class schedule a rebind for the bit just set.
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProfitType = null;
        boolean itemChecked = false;
        ProfitTypeOption item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the text null and the checked state false, so the CheckBox shows
            // unchecked.
            if (item != null) {
                itemProfitType = item.getProfitType();
                itemChecked = item.isChecked();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text and checked state are always written together, so after any item event the
            // box reflects both current values.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemProfitType);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
        }
    }

    private static final SparseIntArray sViewsWithIds = null;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The constructor body's invalidateAll sets this to 2 after the initializer has run.
     */
    private long mDirtyFlags = -1L;

    public static ProfitTypesListBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged item_profit_user_list_0 with a RuntimeException.
        if (!"layout/item_profit_types_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ProfitTypesListBinding(bindingComponent, root);
    }
}
