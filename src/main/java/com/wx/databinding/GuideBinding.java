/*
 * Holds the guide screen's root layout and its view pager with no bindable values. setVariable
 * accepts no id, no field is observed, and executeBindings only clears the dirty flags. The pass
 * scheduled by invalidateAll() therefore touches no view.
 */
package com.wx.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pridera.R;

/**
 * Binding for the layout activity_guide.
 */
public class GuideBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts; only the pager is found by id, into slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewPager, 1);
    }

    private final LinearLayout rootLayout;
    public final ViewPager viewPager;
    /**
     * Starts with every bit set; invalidateAll() narrows it to 0x1 and the first pass clears it.
     */
    private long dirtyFlags = -1L;

    public GuideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static GuideBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, throws.
        if (!"layout/activity_guide_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new GuideBinding(bindingComponent, view);
    }
}
