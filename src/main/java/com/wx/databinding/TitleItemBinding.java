/*
 * Shows one String as a section title. setTitle stores the string, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings clears the mask under the lock and
 * writes the title when either bit is set.
 */
package com.wx.databinding;

import android.view.View;

public class TitleItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleText;
    // variables
    private java.lang.String title;

    public TitleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, because a plain String has no change notices to watch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-refresh bit, so the first pass writes the
        // title.
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Only id 527 is accepted; any other id returns false, and a non-String value fails at the
        // cast.
        boolean variableSet = true;
        switch (variableId) {
            case 527 :
                setTitle((java.lang.String) variable);
                break;
            default:
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // A null title is passed to setText as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    public static TitleItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, otherwise binding fails with a RuntimeException.
        if (!"layout/item_title_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleItemBinding(bindingComponent, view);
    }
}
