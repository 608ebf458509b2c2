/*
 * Fills a row's title and content TextViews from two independent Strings. Each setter, called
 * directly or through setVariable with id 527 or 641, sets its own dirty bit, notifies listeners
 * and schedules a rebind. executeBindings then rewrites only the texts whose bit is set, or both
 * of them on a full rebind.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one help row: the question and its answer.
 */
public class ItemHelpListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 title, 0x2 content, 0x4 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView titleText;

    private final android.widget.TextView contentText;

    private java.lang.String title;

    private java.lang.String content;

    public ItemHelpListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views: the root, the title text and the content text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full-rebind bit; it appears in both masks used in executeBindings.
            mDirtyFlags = 0x4L;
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
        switch(variableId) {
            // Ids map one to one onto setters; an unknown id returns false and stores nothing.
            case 527 :
                setTitle((java.lang.String) variable);
                return true;
            case 641 :
                setContent((java.lang.String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setContent(java.lang.String content) {
        this.content = content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(641);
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
            // The flags are copied and cleared under the lock, so a bit set by a setter during
            // this pass schedules a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 is the title bit plus full rebind. For example, flags of 0x2 from setContent
        // alone skip this branch and leave the title text untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Mask 0x6 is the content bit plus full rebind; flags of 0x4 after construction write both
        // texts, null for any value not yet set.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
        }
    }

    public static ItemHelpListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root does not carry the item_help_list tag.
        if (!"layout/item_help_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHelpListBinding(bindingComponent, view);
    }
}
