/*
 * Shows one delivery-mode choice as a label and a check icon. setText() marks bit 0x1,
 * setChecked() marks 0x2 and invalidateAll() marks 0x4. executeBindings() takes and clears the
 * flags and writes the label when 0x1 or 0x4 is set. When 0x2 or 0x4 is set, it picks the checked
 * or unchecked drawable from resources and sets it on the icon. The text and checked state update
 * independently, so changing one leaves the other view untouched.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pridera.R;

public class DeliverModeItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private String text;
    private boolean checked;
    /**
     * -1 sets every bit until the constructor's invalidateAll() replaces it with 0x4. Bit 0x1 is
     * the text and 0x2 the checked flag.
     */
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout root;
    private final android.widget.TextView labelView;
    private final android.widget.ImageView iconView;

    public DeliverModeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the root layout, 1 the label and 2 the icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout)bindings[0];
        this.root.setTag(null);
        this.labelView = (android.widget.TextView)bindings[1];
        this.labelView.setTag(null);
        this.iconView = (android.widget.ImageView)bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x4, which both masks in executeBindings() include.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
            setText((java.lang.String) variable);
            return true;
        }
        return false;
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    /**
     * The primitive field starts false, so before any call the icon shows the unchecked drawable.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(463);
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
        // Stays null unless the 0x6 branch runs, and it is read only under that same mask.
        android.graphics.drawable.Drawable iconViewCheckedIcSelectedCheckedIconViewAndroidDrawableIcSelectedUnchecked = null;
        java.lang.String text = this.text;
        boolean checked = this.checked;

        if ((dirtyFlags & 0x6L) != 0) {
            // remember which branch of the conditional was taken
            if ((dirtyFlags & 0x6L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read checked ? ic_selected_checked : ic_selected_unchecked
                iconViewCheckedIcSelectedCheckedIconViewAndroidDrawableIcSelectedUnchecked = ((checked) ? (android.databinding.DynamicUtil.getDrawableFromResource(this.iconView, R.drawable.ic_selected_checked)) : (android.databinding.DynamicUtil.getDrawableFromResource(this.iconView, R.drawable.ic_selected_unchecked)));
        }
        // For example, setText() alone gives 0x1 & 0x5 = 0x1, so the label updates. Meanwhile 0x1
        // & 0x6 = 0, so the icon is untouched and no drawable lookup runs.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The drawable is fetched from resources on every pass that covers 0x2 or 0x4, both
            // for a change of checked and for a full refresh.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewCheckedIcSelectedCheckedIconViewAndroidDrawableIcSelectedUnchecked);
        }
    }
    /**
     * Throws when the view's tag is not this layout's tag, including when it has no tag.
     */
    public static DeliverModeItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_deliver_mode_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeliverModeItemBinding(bindingComponent, view);
    }
}
