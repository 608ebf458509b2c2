/*
 * Binds a single type name string to the one text view of a list row. setTypeName records the
 * value and sets bit 0x1. The constructor sets bit 0x2 to force the first full bind.
 * executeBindings writes the text when either bit is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemCattleTypeListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView typeText;
    // variables
    private String typeName;
    /**
     * Bit layout: 0x1 typeName, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCattleTypeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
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
            case 527 :
                setTypeName((String) variable);
                return true;
        }
        return false;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared, so a later setter's value is picked up by
        // its own next pass.
        String typeNameString = this.typeName;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null name clears the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, typeNameString);
        }
    }
    public static ItemCattleTypeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root that was not inflated from this layout.
        if (!"layout/item_cattle_type_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCattleTypeListBinding(bindingComponent, view);
    }
}
