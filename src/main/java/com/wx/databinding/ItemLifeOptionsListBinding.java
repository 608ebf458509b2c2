/*
 * Shows or hides a whole options block, which holds a grid pager and its indicator, based on one
 * boolean. setVisible stores the value and sets bit 0x1. When that bit or the full-refresh bit 0x2
 * is set, executeBindings sets the root to VISIBLE for true and GONE for false. The pager and
 * indicator are public and found by id, so other code fills them.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.wx.widget.GridViewPager;
import com.wx.widget.ViewPagerIndicator;
import com.pridera.R;

public class ItemLifeOptionsListBinding extends ViewDataBinding {
        
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The pager and the indicator are mapped by id to slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPagerOption, 1);
        sViewsWithIds.put(R.id.viewPagerIndicatorOption, 2);
    }
    // views
    public final GridViewPager viewPager;
    public final ViewPagerIndicator indicator;
    private long mDirtyFlags = -1L;
    
    /**
     * Defaults to false, so the first full refresh hides the root until setVisible(true) is
     * called.
     */
    private boolean mVisible;

    private final RelativeLayout root;
    public ItemLifeOptionsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 by tag, and the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.indicator = (ViewPagerIndicator) bindings[2];
        this.viewPager = (GridViewPager) bindings[1];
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
            case 282 :
                setVisible((java.lang.Boolean) variable);
                return true;
        }
        return variableSet;
    }

    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int rootVisible = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = mVisible;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // GONE removes the block from the layout entirely, so nothing around it keeps empty
            // space for it.
            rootVisible = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.root.setVisibility(rootVisible);
        }
    }

    public static ItemLifeOptionsListBinding bind(View root, DataBindingComponent bindingComponent) {
        // A mismatched or null root tag throws.
        if (!"layout/item_life_options_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemLifeOptionsListBinding(bindingComponent, root);
    }
}
