/*
 * Binds one specification group row: a TextView shows the group name, and a FlexboxLayout in the
 * same row is exposed for other code to fill. The only variable is specName, tracked by bit 0x1,
 * with 0x2 as the invalidate bit. setSpecName stores the name and requests a rebind, and
 * executeBindings writes the text when either bit is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridera.R;

public class BuyGoodsSpecItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unlike the other rows, this layout has an id-only view: the flex container, found by its id
     * and stored at index 2 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flexBoxLayout, 2);
    }
    // views
    public final com.google.android.flexbox.FlexboxLayout flexLayout;
    private final LinearLayout rootLayout;
    private final TextView specView;
    // variables
    private String specName;

    // runtime
    private long dirtyFlags = -1L;

    public BuyGoodsSpecItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 spec text, 2 the flex container from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // No setTag(null) here, because this view is located through the id table rather than a
        // binding tag.
        this.flexLayout = (com.google.android.flexbox.FlexboxLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.specView = (TextView) bindings[1];
        this.specView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the spec text to be written on the first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 527 is accepted; any other id returns false and leaves the binding
            // unchanged.
            case 527 :
                setSpecName((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String specName = this.specName;
        // Example: after setSpecName, flags are 0x1; 0x1 & 0x3 is nonzero, so the text is set. A
        // null name passes through to setText as null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.specView, specName);
        }
    }
    public static BuyGoodsSpecItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag matches this layout, so the flex container lookup and casts
        // apply to the right hierarchy.
        if (!"layout/item_buy_goods_spec_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyGoodsSpecItemBinding(bindingComponent, view);
    }
}
