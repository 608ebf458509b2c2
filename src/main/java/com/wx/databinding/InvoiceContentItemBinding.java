/*
 * Binds one selectable row of an invoice content list: a label text and a check icon that switches
 * between a checked and an unchecked drawable. setLabel and setChecked store their value, set bits
 * 0x1 and 0x2, notify and request a rebind, while invalidateAll sets 0x4. executeBindings clears
 * the flags and updates only the label, the icon, or both, according to those bits.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridera.R;

public class InvoiceContentItemBinding extends android.databinding.ViewDataBinding {
    private java.lang.String label;
    private boolean checked;
    private long dirtyFlags = -1;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView labelView;
    private final android.widget.ImageView checkIcon;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public InvoiceContentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are declared, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The value 4 is bit 0x4, which every check in executeBindings includes, so it forces both
     * views to refresh.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 463 :
                setChecked((Boolean) variable);
                return true;
            case 527 :
                setLabel((String) variable);
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setLabel(java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.label;
        boolean checked = this.checked;
        android.graphics.drawable.Drawable checkIconDrawable = null;

        if ((dirtyFlags & 0x6) != 0) {



                if (checked) {
                        dirtyFlags |= 0x10;
                }
                else {
                        dirtyFlags |= 0x8;
                }
        }
        if ((dirtyFlags & 0x6) != 0) {
            // The drawable is resolved through checkIcon itself. A true value selects
            // ic_selected_checked and a false value selects ic_selected_unchecked.
            checkIconDrawable = (checked) ? android.databinding.DynamicUtil.getDrawableFromResource(checkIcon, R.drawable.ic_selected_checked) : android.databinding.DynamicUtil.getDrawableFromResource(checkIcon, R.drawable.ic_selected_unchecked);
        }
        // The mask 0x5 is the label bit OR the full-invalidate bit.
        if ((dirtyFlags & 0x5) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(labelView, ((java.lang.String) label));
        }
        if ((dirtyFlags & 0x6) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(checkIcon, checkIconDrawable);
        }
    }
    /**
     * Throws a RuntimeException unless the root carries this layout's tag string.
     */
    public static InvoiceContentItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_invoice_content_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InvoiceContentItemBinding(bindingComponent, view);
    }
}
