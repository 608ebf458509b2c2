/*
 * Binds a toolbar with a navigation button, a title and an action button. Each button is driven by
 * one ActionItem: its click listener and icon are copied onto the button, and a null item hides
 * the button while keeping its space. Setters store values and set dirty bits. executeBindings
 * applies only the marked groups, or all of them after invalidateAll.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the details toolbar: a navigation button and an action button, each with the icon and listener
 * of an ActionItem, and the title.
 */
public class IncludeToolbarDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There is no include table and no id table, so all four views are found by layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 navigationItem, 0x2 actionItem, 0x4 title, 0x8 full rebind. */
    private long mDirtyFlags = -1;

    private final android.support.v7.widget.Toolbar mboundView0;

    private final android.widget.ImageView navigationButton;

    private final android.widget.TextView titleView;

    private final android.widget.ImageView actionButton;

    private com.wx.basic.ActionItem navigationItem;

    private com.wx.basic.ActionItem actionItem;

    private java.lang.String title;

    public IncludeToolbarDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.navigationButton = (android.widget.ImageView) bindings[1];
        this.navigationButton.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.actionButton = (android.widget.ImageView) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 appears in every mask below, so it forces all three groups.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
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

    /**
     * Only this setter sets bit 0x1, and onFieldChange watches nothing. Later changes made inside
     * the same ActionItem object are therefore not picked up until the item is set again.
     */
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
            // Copied and cleared under the lock, so a setter that runs mid-pass marks its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9 is the navigation bit 0x1 plus full rebind. A null item removes the
            // listener, clears the drawable and makes the button INVISIBLE rather than GONE, so it
            // still takes its space. An item makes the button VISIBLE with that item's icon and
            // listener.
            this.navigationButton.setOnClickListener(navigationItem == null ? null : navigationItem.clickListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.navigationButton, navigationItem == null ? null : navigationItem.icon);
            this.navigationButton.setVisibility(navigationItem == null ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Same steps for the action button under mask 0xa, its bit 0x2 plus full rebind.
            this.actionButton.setOnClickListener(actionItem == null ? null : actionItem.clickListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actionButton, actionItem == null ? null : actionItem.icon);
            this.actionButton.setVisibility(actionItem == null ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs under mask 0xc, the title bit 0x4 plus full rebind, and a null title shows no
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    public static IncludeToolbarDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for include_toolbar_details. Any other tag throws a
        // RuntimeException that shows the tag found.
        if (!"layout/include_toolbar_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeToolbarDetailsBinding(bindingComponent, view);
    }
}
