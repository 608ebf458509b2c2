/*
 * Binds the activity_activate_partner layout. Each setter stores its value, sets a dirty bit and
 * asks for a rebind; executeBindings then pushes only the changed values into the included toolbar
 * binding and the activate button. Ids 444, 290 and 527 are the toolbar ids BaseActivity sets, so
 * its calls reach this layout; 600 and 601 carry the screen's own values. bind accepts only a root
 * with the layout's tag.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the partner activation screen: the toolbar, the description web view and the activate button.
 */
public class ActivatePartnerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Four bound views: the root at 0, the web view at 1, the button at 2, and the
        // include_toolbar layout, which is inside view 0, at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {3}, new int[] {com.pridera.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The web view is found by id; the root and the button are found by their tags.
        sViewsWithIds.put(com.pridera.R.id.webView, 1);
    }

    /** Bits: 0x1 navigationItem, 0x2 actionItem, 0x4 title, 0x8 activateInfo, 0x10 activateListener, 0x20 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    public final android.webkit.WebView webView;

    private final android.widget.TextView activateButton;

    private final IncludeToolbarBinding includeToolbar;

    private com.wx.basic.ActionItem navigationItem;

    private com.wx.basic.ActionItem actionItem;

    private java.lang.String title;

    private com.wx.retrofit.bean.ActivatePartnerInfo activateInfo;

    private android.view.View.OnClickListener activateListener;

    public ActivatePartnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags served only to find the views, so they are cleared.
        this.mboundView0.setTag(null);
        this.webView = (android.webkit.WebView) bindings[1];
        this.activateButton = (android.widget.TextView) bindings[2];
        this.activateButton.setTag(null);
        this.includeToolbar = (IncludeToolbarBinding) bindings[3];
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass pushes every value, nulls included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x20 is enough: each test in executeBindings includes that bit.
            mDirtyFlags = 0x20L;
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
        // A change still waiting in the toolbar counts as pending here too.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            case 600 :
                setActivateInfo((com.wx.retrofit.bean.ActivatePartnerInfo) variable);
                return true;
            case 601 :
                setActivateListener((android.view.View.OnClickListener) variable);
                return true;
        }
        // False tells the caller the id is not a variable of this layout.
        return false;
    }

    public void setNavigationItem(com.wx.basic.ActionItem navigationItem) {
        this.navigationItem = navigationItem;
        // The flags are read and cleared under the same lock in executeBindings.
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setActivateInfo(com.wx.retrofit.bean.ActivatePartnerInfo activateInfo) {
        this.activateInfo = activateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(600);
        super.requestRebind();
    }

    public com.wx.retrofit.bean.ActivatePartnerInfo getActivateInfo() {
        return activateInfo;
    }

    public void setActivateListener(android.view.View.OnClickListener activateListener) {
        this.activateListener = activateListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(601);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together, so a setter that runs during this pass
            // sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setTitle alone the flags are 0x4, so only the title test passes; after
        // invalidateAll they are 0x20, and all four tests pass.
        if ((dirtyFlags & 0x21L) != 0) {
            this.includeToolbar.setNavigationItem(navigationItem);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.includeToolbar.setActionItem(actionItem);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.includeToolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.activateButton.setOnClickListener(activateListener);
        }
        // Runs the toolbar's own pass now, so its views change in the same frame as this layout.
        this.includeToolbar.executePendingBindings();
    }

    public static ActivatePartnerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout is rejected before any cast is made.
        if (!"layout/activity_activate_partner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivatePartnerBinding(bindingComponent, view);
    }
}
