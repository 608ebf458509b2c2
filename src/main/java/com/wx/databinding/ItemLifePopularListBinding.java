/*
 * Attaches one click listener to a text view in a list block; the block's RecyclerView is exposed
 * for other code to fill. setClickListener stores the listener and sets bit 0x1. executeBindings
 * attaches the listener when that bit or the full-refresh bit 0x2 is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pridera.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ItemLifePopularListBinding extends ViewDataBinding {
        
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The RecyclerView is found by id in slot 2. The root (slot 0) and the clickable text (slot 1)
     * are found by their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;
    
    private View.OnClickListener mClickListener;

    private final PercentLinearLayout root;
    private final TextView clickableText;
    public ItemLifePopularListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots in total, with no included layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (PercentLinearLayout) bindings[0];
        this.root.setTag(null);
        this.clickableText = (TextView) bindings[1];
        this.clickableText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        switch(variableId) {
            // In this layout, variable id 328 is routed to setClickListener.
            case 328 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(328);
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
        android.view.View.OnClickListener clickListener = mClickListener;

        // Replaces whatever listener the text view had, including with null when none has been
        // set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clickableText.setOnClickListener(clickListener);
        }
    }

    public static ItemLifePopularListBinding bind(View root, DataBindingComponent bindingComponent) {
        // A mismatched or null root tag throws.
        if (!"layout/item_life_popular_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemLifePopularListBinding(bindingComponent, root);
    }
}
