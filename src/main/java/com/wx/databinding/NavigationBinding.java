/*
 * Binds a screen whose only bound content is an included toolbar: two ActionItems and a title
 * string are stored by setters and forwarded to it. Each setter sets one dirty bit and requests a
 * rebind. executeBindings() copies and clears the bits, pushes only the toolbar properties they
 * touch, and then flushes the toolbar.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class NavigationBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 startPresenter, 0x2 endPresenter, 0x4 navigationTitle, 0x8 rebind everything. The
     * initial -1 is replaced by 0x8 when the constructor calls invalidateAll().
     */
    private     long mDirtyFlags = -1L;
    private final com.wx.databinding.IncludeToolbarBinding toolbar;

    private final android.widget.LinearLayout mboundView0;
    private com.wx.basic.ActionItem startPresenter;
    private com.wx.basic.ActionItem endPresenter;
    private java.lang.String navigationTitle;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = null;
    }
    public NavigationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots: none of the variables is registered, so onFieldChange() has nothing
        // to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.toolbar = (com.wx.databinding.IncludeToolbarBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The toolbar tracks its own dirty state, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (444 == variableId) {
            setStartPresenter((com.wx.basic.ActionItem) variable);
        }
        else if (290 == variableId) {
            setEndPresenter((com.wx.basic.ActionItem) variable);
        }
        else if (527 == variableId) {
            setNavigationTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStartPresenter(com.wx.basic.ActionItem StartPresenter) {
        this.startPresenter = StartPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setEndPresenter(com.wx.basic.ActionItem EndPresenter) {
        this.endPresenter = EndPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setNavigationTitle(java.lang.String NavigationTitle) {
        this.navigationTitle = NavigationTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wx.basic.ActionItem startPresenter = this.startPresenter;
        com.wx.basic.ActionItem endPresenter = this.endPresenter;
        java.lang.String navigationTitle = this.navigationTitle;
        // endPresenter becomes the toolbar's action item and startPresenter its navigation item.
        // Each is sent when its own bit or 0x8 is set; setEndPresenter alone leaves flags 0x2, so
        // only this 0xa check passes.
        if ((dirtyFlags & 0xaL) != 0) {

                toolbar.setActionItem(endPresenter);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                toolbar.setNavigationItem(startPresenter);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                toolbar.setTitle(navigationTitle);
        }
        // Flushes the toolbar on every pass, so the properties set just above take effect now.
        this.toolbar.executePendingBindings();
    }

    /**
     * Throws RuntimeException unless root carries this layout's tag, then constructs the binding.
     */
    public static NavigationBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_navigation_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new com.wx.databinding.NavigationBinding(bindingComponent, root);
    }

}
