/*
 * Binds a layout with an included toolbar, tabs and two RefreshRecyclerView lists to a header
 * item, a footer item and a title. None of the three touches this layout's own views:
 * executeBindings() forwards each one to the include's binding and then runs the include's pending
 * bindings at once. invalidateAll() and hasPendingBindings() both reach into the include, so its
 * invalidation and pending state follow this binding. The two lists are disabled only on a full
 * rebind.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class ActivityClassificationBinding extends android.databinding.ViewDataBinding {
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {3}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // tabLayout has no expressions, so it is found by its id and stored at slot 4.
        sViewsWithIds.put(R.id.tabLayout, 4);
    }
    // views
    private final IncludeToolbarBinding includeToolbar;
    private final android.widget.LinearLayout rootLayout;
    public final com.pridera.refresh.RefreshRecyclerView rvPrimary;
    public final com.pridera.refresh.RefreshRecyclerView rvSecondary;
    public final android.support.design.widget.TabLayout tabLayout;
    // variables
    private com.wx.basic.ActionItem mHeaderItem;
    private com.wx.basic.ActionItem mFooterItem;
    private java.lang.String mTitle;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityClassificationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot 3 holds the include's binding object rather than a view, which is why it is cast to
        // IncludeToolbarBinding.
        this.includeToolbar = (IncludeToolbarBinding) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvPrimary = (com.pridera.refresh.RefreshRecyclerView) bindings[1];
        this.rvPrimary.setTag(null);
        this.rvSecondary = (com.pridera.refresh.RefreshRecyclerView) bindings[2];
        this.rvSecondary.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Bit 8 is the full-rebind bit. The include is invalidated too, so its next pass rewrites all
     * of its views, not only the ones fed from here.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }
    // Whether any variable of this layout or of the included toolbar changed since the last binding pass.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include counts even when this binding's own flags are zero.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    // Sets a layout variable by its id; returns whether the id belongs to this layout.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (444 == variableId) {
            setHeaderItem((com.wx.basic.ActionItem) variable);
        }
        else if (290 == variableId) {
            setFooterItem((com.wx.basic.ActionItem) variable);
        }
        else if (527 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderItem(com.wx.basic.ActionItem headerItem) {
        this.mHeaderItem = headerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setFooterItem(com.wx.basic.ActionItem footerItem) {
        this.mFooterItem = footerItem;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    // This layout has no observable fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the changed variables to the views and the included toolbar.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.wx.basic.ActionItem headerItem = null;
        com.wx.basic.ActionItem footerItem = null;
        java.lang.String title = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable: headerItem
        headerItem = mHeaderItem;
        // variable: footerItem
        footerItem = mFooterItem;
        // variable: title
        title = mTitle;
        // footerItem (bit 0x2) becomes the include's action item, and headerItem (bit 0x1) becomes
        // its navigation item.
        if ((dirtyFlags & 0xa) != 0) {

            this.includeToolbar.setActionItem(footerItem);
        }
        if ((dirtyFlags & 0x9) != 0) {

            this.includeToolbar.setNavigationItem(headerItem);
        }
        if ((dirtyFlags & 0xc) != 0) {

            this.includeToolbar.setTitle(title);
        }
        // Mask 0x8 alone means this runs only after invalidateAll(). Ordinary variable changes do
        // not disable the lists again.
        if ((dirtyFlags & 0x8) != 0) {

            this.rvPrimary.setEnabled(false);
            this.rvSecondary.setEnabled(false);
        }
        // Runs on every pass, so values just pushed into the include reach its views within this
        // same pass.
        this.includeToolbar.executePendingBindings();
    }
    /**
     * Throws a RuntimeException unless the root carries the tag layout/activity_classification_0.
     */
    public static ActivityClassificationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_classification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassificationBinding(bindingComponent, view);
    }
}
