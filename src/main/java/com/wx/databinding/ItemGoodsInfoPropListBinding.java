/*
 * Keeps one TextView in a row in step with a single String. setProp, or setVariable with id 640,
 * stores the value, sets dirty bit 0x1, notifies listeners and schedules a rebind; executeBindings
 * then copies the value into the TextView. The constructor marks the whole layout dirty, so the
 * first pass runs even before any value is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one goods property row: its text.
 */
public class ItemGoodsInfoPropListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 prop, 0x2 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView propText;

    private java.lang.String prop;

    public ItemGoodsInfoPropListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds the layout's two tagged views, the root at index 0 and the text at index 1; the
        // count of 2 must match the tags in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propText = (android.widget.TextView) bindings[1];
        this.propText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing into them: the full-rebind bit alone makes
            // the check in executeBindings pass.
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
        switch(variableId) {
            // Any other id falls through to false, which tells the caller this layout has no such
            // variable.
            case 640 :
                setProp((java.lang.String) variable);
                return true;
        }
        return false;
    }

    public void setProp(java.lang.String prop) {
        this.prop = prop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(640);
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
            // The flags are read and cleared under the lock, so a setter called during this pass
            // leaves its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers the prop bit and the full-rebind bit. For example, flags of 0x2 after
        // construction still set the text, to null if setProp was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.propText, prop);
        }
    }

    public static ItemGoodsInfoPropListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // makes this throw.
        if (!"layout/item_goods_info_prop_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsInfoPropListBinding(bindingComponent, view);
    }
}
