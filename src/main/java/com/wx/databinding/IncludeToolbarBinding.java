/*
 * Binds the include_toolbar layout: a Toolbar holding a title TextView and two ImageView buttons,
 * navigation and action. Each button is driven by an ActionItem that supplies an icon and a click
 * listener. Setting either item or the title records a dirty bit and requests a rebind.
 * executeBindings takes the bits, reads the icon and listener from each non-null item, and writes
 * only the button or title whose input changed.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class IncludeToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 is navigationItem, 0x2 actionItem, 0x4 title and 0x8 everything. 0x10 to 0x80 are
     * null and non-null markers added only to executeBindings' local copy.
     */
    private long mDirtyFlags = -1;

    private com.wx.basic.ActionItem navigationItem;

    private com.wx.basic.ActionItem actionItem;

    private String title;

    private final android.support.v7.widget.Toolbar toolbar;

    private final TextView titleView;

    public final android.widget.ImageView actionButton;

    public final android.widget.ImageView navigationButton;

    public IncludeToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: 0 is the toolbar root, 1 the action button, 2 the title and 3 the
        // navigation button. All carry binding tags, which are cleared here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.actionButton = (android.widget.ImageView) bindings[1];
        this.actionButton.setTag(null);
        this.navigationButton = (android.widget.ImageView) bindings[3];
        this.navigationButton.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
             mDirtyFlags = 0x8l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes each known variable id to its typed setter. An unknown id returns false, and a value
     * of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch(variableId) {
            case 444 :
                setNavigationItem((com.wx.basic.ActionItem) variable);
            break;
            case 290 :
                setActionItem((com.wx.basic.ActionItem) variable);
            break;
            case 527 :
                setTitle((String) variable);
            break;
            default:
            result = false;
        }
        return result;
    }


    public void setNavigationItem(com.wx.basic.ActionItem navigationItem) {
        this.navigationItem = navigationItem;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setActionItem(com.wx.basic.ActionItem actionItem) {
        this.actionItem = actionItem;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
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
        boolean actionItemNull = false;
        android.view.View.OnClickListener actionItemClickListener = null;
        android.graphics.drawable.Drawable actionItemIcon = null;
        int actionButtonVisibility = 0;
        com.wx.basic.ActionItem navigationItem = this.navigationItem;
        com.wx.basic.ActionItem actionItem = this.actionItem;
        int navigationButtonVisibility = 0;
        java.lang.String title = this.title;
        android.view.View.OnClickListener navigationItemClickListener = null;
        android.graphics.drawable.Drawable navigationItemIcon = null;
        boolean navigationItemNull = false;

        // 0x9 covers a new navigation item or a full refresh. The listener and icon stay null
        // unless an item is present.
        if ((dirtyFlags & 0x9l) != 0) {
            if (navigationItem != null) {
                    navigationItemClickListener = navigationItem.clickListener;
                    navigationItemIcon = navigationItem.icon;
            }
            navigationItemNull = navigationItem == null;
            if ((dirtyFlags & 0x9l) != 0) {
                if (navigationItemNull) {
                        // 0x80 marks a missing navigation item and 0x40 a present one. The action
                        // item uses 0x20 and 0x10 the same way.
                        dirtyFlags |= 0x80l;
                } else {
                        dirtyFlags |= 0x40l;
                }
            }

            // a missing item hides its button but keeps its space
            navigationButtonVisibility = navigationItemNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xal) != 0) {
            actionItemNull = actionItem == null;
            if ((dirtyFlags & 0xal) != 0) {
                if (actionItemNull) {
                        dirtyFlags |= 0x20l;
                } else {
                        dirtyFlags |= 0x10l;
                }
            }
            if (actionItem != null) {
                    actionItemClickListener = actionItem.clickListener;
                    actionItemIcon = actionItem.icon;
            }

            // Example: setActionItem(null) leaves the bits 0x2|0x20, so the action button below
            // gets a null listener, a null drawable and INVISIBLE.
            actionButtonVisibility = actionItemNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionButton.setOnClickListener(actionItemClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.actionButton, actionItemIcon);
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.navigationButton.setOnClickListener(navigationItemClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.navigationButton, navigationItemIcon);
            this.navigationButton.setVisibility(navigationButtonVisibility);
        }
        // 0xc writes the title when it or everything has changed. A null title is passed to
        // setText as it is.
        if ((dirtyFlags & 0xcl) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    /**
     * Throws a RuntimeException when the view's tag is not the one this layout's root carries.
     */
    public static IncludeToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/include_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeToolbarBinding(bindingComponent, view);
    }
}
