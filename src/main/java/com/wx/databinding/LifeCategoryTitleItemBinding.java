/*
 * Binds the single title text of one entry in a life-filter category title list, where the
 * TextView is the layout's root. setCategoryTitle sets bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings writes the text when either bit is set.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class LifeCategoryTitleItemBinding extends android.databinding.ViewDataBinding {
    private java.lang.String categoryTitle;
    private long dirtyFlags = -1;

    private final android.widget.TextView titleView;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LifeCategoryTitleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With one slot requested, the root TextView is taken from index 0 of the mapped array.
        this.titleView = (TextView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The value 2 is the full-invalidate bit, so the first pass writes the title even
                // if no setter was called.
                dirtyFlags = 2;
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
        // Only property id 527 is accepted. This is the same id used for the label and toolbar
        // title in the other bindings here.
        switch (variableId) {
            case 527 :
                setCategoryTitle((String) variable);
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setCategoryTitle(java.lang.String CategoryTitle) {
        this.categoryTitle = CategoryTitle;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter called during
            // the pass is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String categoryTitle = this.categoryTitle;
        // The mask 0x3 covers both the title bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(titleView, ((java.lang.String) categoryTitle));
        }
    }
    /**
     * Throws a RuntimeException unless the root carries this layout's tag string.
     */
    public static LifeCategoryTitleItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_life_filter_category_title_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LifeCategoryTitleItemBinding(bindingComponent, view);
    }
}
