/*
 * Binds the single text of one entry in a life-filter category content list. The TextView is the
 * layout's root, so mapBindings is asked for one slot and the view is taken from index 0.
 * setCategoryContent sets bit 0x1 and invalidateAll sets 0x2, and executeBindings writes the text
 * when either bit is set.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class LifeCategoryContentItemBinding extends android.databinding.ViewDataBinding {
    private java.lang.String categoryContent;
    private long dirtyFlags = -1;

    private final android.widget.TextView contentView;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LifeCategoryContentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The constructor reads index 0 directly without keeping the array, because this binding
        // has only one view.
        this.contentView = (TextView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The value 2 is the full-invalidate bit, so the first pass writes the text even
                // if setCategoryContent was never called.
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
        // Only property id 527 is accepted, and any other id returns false.
        switch (variableId) {
            case 527 :
                setCategoryContent((String) variable);
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setCategoryContent(java.lang.String CategoryContent) {
        this.categoryContent = CategoryContent;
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
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // marks the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String categoryContent = this.categoryContent;
        // The mask 0x3 covers both the content bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(contentView, ((java.lang.String) categoryContent));
        }
    }
    /**
     * Throws a RuntimeException unless the root carries this layout's tag string.
     */
    public static LifeCategoryContentItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_life_filter_category_content_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LifeCategoryContentItemBinding(bindingComponent, view);
    }
}
