/*
 * Captures a tab container, a TabLayout and a ViewPager from a consultation layout and binds no
 * variables. setVariable accepts no id and executeBindings only clears mDirtyFlags, so the
 * binding's sole role is view lookup, with tabLayout and viewPager as the public handles.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class ConsultationFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab strip and pager carry ids rather than binding tags, so mapBindings stores them
        // by id at indices 1 and 2.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    private final android.widget.LinearLayout tabContainer;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPager;

    public ConsultationFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tabContainer = (android.widget.LinearLayout) bindings[0];
        this.tabContainer.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 marks the binding dirty, but no block reads it, so a rebind only clears
                // the flags.
                mDirtyFlags = 0x1L;
        } 
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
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
    }

    public static ConsultationFragmentBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is used to ensure that only a specific view is bound

        if (!"layout/fragment_consultation_0".equals(root.getTag())) {
           // A root with any other tag, or none, fails here before a binding is built.
           throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new ConsultationFragmentBinding(bindingComponent, root);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
