/*
 * Binds a text string and a selected flag onto a popup filter row made of a label and an image.
 * Each setter stores its value, ORs a dirty bit under the instance lock, notifies the property id
 * and requests a rebind. executeBindings later takes and clears those bits and writes only the
 * affected views. Bit 0x1 marks text, 0x2 marks selected and 0x4 marks a full refresh. The static
 * bind method accepts only a root whose tag matches this layout before constructing.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PopupFilterWithLineBinding extends android.databinding.ViewDataBinding {
    public final ImageView imageView;
    public final TextView label;

    private boolean selected;
    private String text;
    private final LinearLayout rootLayout;

    public PopupFilterWithLineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings with a count of 3 returns the views by index: 0 is the root LinearLayout, 1
        // the label and 2 the image, so each cast below depends on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        // The views' tags are cleared and the root is registered first, so that invalidateAll can
        // schedule the first full bind on a fully wired binding.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so pending text or selected bits are replaced by 0x4.
            // Both checks in executeBindings() include 0x4, so nothing is lost.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true from construction until the first executeBindings, because
            // invalidateAll leaves 0x4 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 334 selects the text and 463 the selected flag; any other id returns false and changes
        // nothing.
        switch (variableId) {
            case 334:
                setText((String) variable);
                break;
            case 463:
                setSelected((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    public void setSelected(boolean value) {
        this.selected = value;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        boolean selected = this.selected;

        // 0x6 combines the selected bit with the full-refresh bit, and both views get the same
        // value so they stay in step. Example: after only setSelected(true) the flags are 0x2, so
        // this block runs and the text block (mask 0x5) is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setSelected(selected);
            this.label.setSelected(selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }

    private static final SparseIntArray sViewsWithIds = null;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Java runs this initializer right after super() returns, so the invalidateAll call at the end
     * of the constructor replaces -1 with 4.
     */
    private long mDirtyFlags = -1L;

    public static PopupFilterWithLineBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for any other layout is rejected with a RuntimeException that includes the
        // tag it found.
        if (!"layout/item_popup_filter_with_line_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PopupFilterWithLineBinding(bindingComponent, root);
    }
}
