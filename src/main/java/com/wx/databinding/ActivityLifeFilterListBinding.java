/*
 * Connects the filtered merchant list screen's views to a navigation item, an action item and a
 * title shown in the included toolbar. The static tables put the refreshing list in slot 1 and the
 * toolbar include in slot 2. Setters mark one dirty bit each and request a rebind. executeBindings
 * sends only the marked values to the toolbar and flushes it. invalidateAll marks everything, and
 * the constructor calls it so the first pass is complete.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds activity_life_filter_list: the toolbar and the refreshing list of filtered merchants.
 */
public class ActivityLifeFilterListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to three slots, with the toolbar include listed under the root at index 0 and
        // stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {2}, new int[] {com.pridera.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Places the list in slot 1 by view id.
        sViewsWithIds.put(com.pridera.R.id.recyclerView, 1);
    }

    /** Bits: 0x1 navigationItem, 0x2 actionItem, 0x4 title, 0x8 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    public final com.pridera.refresh.RefreshRecyclerView recyclerView;

    private final IncludeToolbarBinding includeToolbar;

    private com.wx.basic.ActionItem navigationItem;

    private com.wx.basic.ActionItem actionItem;

    private java.lang.String title;

    public ActivityLifeFilterListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 through 2 are read below, so the count is 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (com.pridera.refresh.RefreshRecyclerView) bindings[1];
        this.includeToolbar = (IncludeToolbarBinding) bindings[2];
        setRootTag(root);
        // The first pass then forwards all three toolbar values, even if none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned outright; the full-rebind bit alone already selects every update in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change left only in the toolbar counts as pending as well.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unmatched ids fall through to false, telling the caller the variable does not belong to
        // this layout.
        switch(variableId) {
            case 444 :
                setNavigationItem((com.wx.basic.ActionItem) variable);
                return true;
            case 290 :
                setActionItem((com.wx.basic.ActionItem) variable);
                return true;
            case 527 :
                setTitle((java.lang.String) variable);
                return true;
        }
        return false;
    }

    public void setNavigationItem(com.wx.basic.ActionItem navigationItem) {
        this.navigationItem = navigationItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setActionItem(com.wx.basic.ActionItem actionItem) {
        this.actionItem = actionItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            // The bit stays set until the next executeBindings, so repeated title changes before a
            // frame are bound once, with the last value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy-and-reset is one locked step, so a setter on another thread cannot lose its
            // bit.
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x8, which matches 0x9, 0xa and 0xc, so all
        // three values are sent.
        if ((dirtyFlags & 0x9L) != 0) {
            this.includeToolbar.setNavigationItem(navigationItem);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeToolbar.setActionItem(actionItem);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeToolbar.setTitle(title);
        }
        // Flushes the toolbar in this same pass, even when no bit was set.
        this.includeToolbar.executePendingBindings();
    }

    public static ActivityLifeFilterListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_life_filter_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLifeFilterListBinding(bindingComponent, view);
    }
}
