/*
 * Binds a single-string row by copying the name variable into the only text view inside a linear
 * layout root. setName marks bit 0x1 and requests a rebind, invalidateAll sets 0x2, and
 * executeBindings rewrites the text when either bit is set. Because the constructor calls
 * invalidateAll, the first pass always fills the view.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class DiscountGoodsTitleListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private String name;
    // views
    private final android.widget.TextView nameText;
    // 0x1 name, 0x2 everything
    private long dirtyFlags = -1L;


    public DiscountGoodsTitleListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings looks up two views; with no id table, each one is found through its binding
        // tag, which is cleared once the view is held.
        super(bindingComponent, root, 0);Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);rootLayout = (android.widget.LinearLayout) bindings[0];rootLayout.setTag(null);nameText = (android.widget.TextView) bindings[1];nameText.setTag(null);setRootTag(root);invalidateAll();}
    public void invalidateAll() {
        synchronized(this) {
           dirtyFlags = 0x2;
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
        boolean variableSet = true;
        // Only variable id 527 is accepted here; any other id returns false and is left for
        // another binding.
        switch(variableId) {
            case 527 :
                setName((String) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setName(String name) {
        this.name = name; 
        synchronized(this) {
            dirtyFlags |= 0x1;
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
        // Taking and clearing the flags together under the lock keeps a concurrent setName from
        // being wiped out by this pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameJava = null;

        nameJava = name;

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(nameText, nameJava);
        }
    }
    public static DiscountGoodsTitleListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares the root's tag before construction so that a view inflated from another layout
        // is never bound.
        if (!"layout/item_discount_goods_title_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscountGoodsTitleListBinding(bindingComponent, view);
    }
}
