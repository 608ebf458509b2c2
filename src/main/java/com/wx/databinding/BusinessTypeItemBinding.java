/*
 * Binds one row of a business-type list: a TextView shows a type name and changes its text colour
 * and selected state with a selected flag. setTypeName marks bit 0x1 and setSelected bit 0x2;
 * invalidateAll sets 0x4. executeBindings copies and clears those bits, then updates only the text
 * when the name changed and only the colour and selected state when the flag changed. Every view
 * update therefore follows a setter or invalidateAll call and runs in the deferred rebind pass.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class BusinessTypeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView nameView;
    // variables
    private boolean selected;
    /**
     * Bit 0x1 of dirtyFlags tracks this field and bit 0x2 tracks selected.
     */
    private String typeName;

    // runtime
    private long dirtyFlags = -1L;

    public BusinessTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        // Puts the invalidate bit in place so the first pass sets text, colour and selected state
        // together.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        switch(variableId) {
            // Here id 463 reaches setSelected and id 527 reaches setTypeName; the boolean cast
            // unboxes, so a null value throws.
            case 463 :
                setSelected((boolean) variable);
                break;
            case 527 :
                setTypeName((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers with the same id that setVariable maps to this setter, then defers
        // the view update to executeBindings.
        notifyPropertyChanged(463);
        super.requestRebind();
    }
    public void setTypeName(String typeName) {
        this.typeName = typeName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock means a setter called while this pass runs marks
            // a new bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String typeName = this.typeName;
        boolean selected = this.selected;
        int nameViewTextColor = 0;


        if ((dirtyFlags & 0x6L) != 0) {
            if(selected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Only the selected state picks the colour: Color.WHITE when selected, the other
            // constant otherwise.
            nameViewTextColor = selected ? android.graphics.Color.WHITE : -13421773;
        }
        // Example: a lone setTypeName leaves flags at 0x1; 0x1 & 0x5 is nonzero so the text
        // updates, while 0x1 & 0x6 is 0 so colour and selected state are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, typeName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.nameView.setTextColor(nameViewTextColor);
            // The view's own selected state is set as well, so any selector-based drawables in the
            // layout follow the same flag as the text colour.
            this.nameView.setSelected(selected);
        }
    }
    public static BusinessTypeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from this row layout before the constructor casts
        // index 0 to TextView.
        if (!"layout/item_business_type_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusinessTypeItemBinding(bindingComponent, view);
    }
}
